package com.qualetra.hangman.lite;

public final class R$styleable
{
	/**
	 * Attribute id arrays, one per styleable; primaryAttrs and secondaryAttrs list the same two
	 * ids.
	 */
	public static final int[] primaryAttrs =
	{
		2130771968,
		2130771969
	};

	public static final int[] singleAttr =
	{
		2130771970
	};

	public static final int[] secondaryAttrs =
	{
		2130771968,
		2130771969
	};

	// Platform (android) attribute
	public static final int[] platformAttrs =
	{
		16843168
	};
	
	private static int[] extendedAttrs =
	{
		2130771971,
		2130771972,
		2130771973,
		2130771974,
		2130771975,
		2130771976,
		2130771977,
		2130771978,
		2130771979,
		2130771980
	};
}
