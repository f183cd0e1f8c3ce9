// Plain stand-in for Unity Ads' com.unity3d.ads.metadata.MetaData (not served by any registry; an
// ad service): values set on it are kept per app once committed, where get reads them back.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class MetaData
{
	private static final Map<Context, Map<String, Object>> committed = new WeakHashMap<>();

	private final Context app;
	private final Map<String, Object> values = new HashMap<>();

	public MetaData( Context context )
	{
		app = context.getApplicationContext();
	}

	public boolean set( String key, Object value )
	{
		values.put( key, value );
		return true;
	}

	public void commit()
	{
		synchronized (committed)
		{
			committed.computeIfAbsent( app, a -> new HashMap<>() ).putAll( values );
		}
	}

	/** The value last committed for the key in this app, or null. */
	public Object get( String key )
	{
		synchronized (committed)
		{
			Map<String, Object> kept = committed.get( app );
			return kept == null ? null : kept.get( key );
		}
	}
}
