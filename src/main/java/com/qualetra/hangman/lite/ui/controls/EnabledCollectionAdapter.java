/*
 * List adapter whose items are individually enabled or disabled. It reports that not all items are
 * enabled, then casts the item at each position to IEnabled and returns its answer, so every item
 * must implement IEnabled.
 */
package com.qualetra.hangman.lite.ui.controls;

import android.content.Context;

import gueei.binding.IObservableCollection;
import gueei.binding.collections.CollectionAdapter;
import gueei.binding.viewAttributes.templates.Layout;

@SuppressWarnings("rawtypes")
public class EnabledCollectionAdapter extends CollectionAdapter
{

	public EnabledCollectionAdapter(Context context, IObservableCollection data,
			Layout itemLayout, Layout dropDownItemLayout)
	{
		super(context, data, itemLayout, dropDownItemLayout);
	}
	
	@Override
	public boolean areAllItemsEnabled()
	{
		// False tells the list to query isEnabled for each position.
		return false;
	}
	
	@Override
	public boolean isEnabled(int position)
	{
		if (position < a.size()) {
			return ((IEnabled)a.b(position)).isEnabled();
		} else {
			// A position at or past the size throws instead of returning false.
			throw new ArrayIndexOutOfBoundsException("isEnabled: position (" + position + ") >= collection size (" + a.size() + ")");
		}
	}
}
