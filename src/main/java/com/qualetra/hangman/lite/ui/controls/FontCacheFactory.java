/*
 * Holds one shared IFontCache in a static field. setCache must run before getCache, which asserts
 * the cache is not null.
 */
package com.qualetra.hangman.lite.ui.controls;

/**
 * Proxy per ottenere l'istanza del font cache.
 */
public abstract class FontCacheFactory
{
	private static IFontCache cache;

	public static IFontCache getCache()
	{
		assert cache != null : "La font cache non è stata creata!";
		
		return cache;
	}
	
	public static void setCache(IFontCache cache)
	{
		FontCacheFactory.cache = cache;
	}
}
