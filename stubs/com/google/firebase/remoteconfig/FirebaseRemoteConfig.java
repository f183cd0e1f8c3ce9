// Working replacement for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not
// served, nor its server). Values are kept as strings; activated remote values win over defaults.
// fetchAndActivate reads the remote template, a JSON object of key to value, from the URL in the
// system property remoteconfig.url (a file: URL, or http on this machine) on a thread of its own.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig
{
	private static final Pattern TRUE = Pattern.compile( "1|true|t|yes|y|on", Pattern.CASE_INSENSITIVE );
	private static final Pattern FALSE = Pattern.compile( "0|false|f|no|n|off", Pattern.CASE_INSENSITIVE );
	private static FirebaseRemoteConfig instance;

	// Maps are replaced whole, never changed, so the fetch thread and the main thread share them safely.
	private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
	private volatile Map<String, String> defaults = new HashMap<>();
	private volatile Map<String, String> activated = new HashMap<>();
	private volatile Map<String, String> fetched;
	private volatile long fetchTimeMillis = -1;
	// Firebase's LAST_FETCH_STATUS_ values: success -1, no fetch yet 0, failure 1, throttled 2.
	private volatile int lastFetchStatus = 0;

	public static synchronized FirebaseRemoteConfig getInstance()
	{
		if (instance == null) instance = new FirebaseRemoteConfig();
		return instance;
	}

	private static Task<Void> done()
	{
		TaskCompletionSource<Void> source = new TaskCompletionSource<>();
		source.setResult( null );
		return source.getTask();
	}

	public Task<Void> setConfigSettingsAsync( FirebaseRemoteConfigSettings settings )
	{
		this.settings = settings;
		return done();
	}

	public Task<Void> setDefaultsAsync( Map<String, Object> defaults )
	{
		Map<String, String> strings = new HashMap<>();
		for (Map.Entry<String, Object> entry : defaults.entrySet()) strings.put( entry.getKey(), String.valueOf( entry.getValue() ) );
		this.defaults = strings;
		return done();
	}

	/**
	 * The activated value where parse reads it, else the default where it does, else null. parse
	 * answers null, or throws an IllegalArgumentException such as NumberFormatException, for a
	 * value that it can't read.
	 */
	private <T> T value( String key, Function<String, T> parse )
	{
		for (String value : new String[]{ activated.get( key ), defaults.get( key ) })
		{
			try
			{
				T read = value == null ? null : parse.apply( value );
				if (read != null) return read;
			}
			catch (IllegalArgumentException e) {}
		}
		return null;
	}

	public String getString( String key )
	{
		String value = value( key, v -> v );
		return value == null ? "" : value;
	}

	/** A typed read that finds no value of its type gives false or 0. */
	public boolean getBoolean( String key )
	{
		return Boolean.TRUE.equals( value( key, v -> TRUE.matcher( v ).matches() ? Boolean.TRUE : FALSE.matcher( v ).matches() ? Boolean.FALSE : null ) );
	}

	public double getDouble( String key )
	{
		Double value = value( key, Double::valueOf );
		return value == null ? 0 : value;
	}

	public long getLong( String key )
	{
		Long value = value( key, Long::valueOf );
		return value == null ? 0 : value;
	}

	public FirebaseRemoteConfigValue getValue( String key )
	{
		byte[] bytes = getString( key ).getBytes( StandardCharsets.UTF_8 );
		return () -> bytes;
	}

	public Set<String> getKeysByPrefix( String prefix )
	{
		Set<String> keys = new TreeSet<>();
		for (String key : defaults.keySet()) if (key.startsWith( prefix )) keys.add( key );
		for (String key : activated.keySet()) if (key.startsWith( prefix )) keys.add( key );
		return keys;
	}

	public FirebaseRemoteConfigInfo getInfo()
	{
		return new FirebaseRemoteConfigInfo( settings, fetchTimeMillis, lastFetchStatus );
	}

	/**
	 * Fetches the template and activates it; within minimumFetchInterval of the last successful
	 * fetch, activates the cached template instead (the status stays). The result: whether the
	 * activated values changed. No URL, or an unreadable or malformed template: the task fails.
	 */
	public Task<Boolean> fetchAndActivate()
	{
		TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
		new Thread( () -> {
			synchronized (this)
			{
				try
				{
					long now = System.currentTimeMillis();
					if (fetched == null || now - fetchTimeMillis >= settings.getMinimumFetchIntervalInSeconds() * 1000)
					{
						fetched = fetch();
						fetchTimeMillis = now;
						lastFetchStatus = -1;
					}
					boolean changed = !fetched.equals( activated );
					activated = fetched;
					source.setResult( changed );
				}
				catch (Exception e)
				{
					lastFetchStatus = 1;
					source.setException( e );
				}
			}
		} ).start();
		return source.getTask();
	}

	private Map<String, String> fetch() throws Exception
	{
		String url = System.getProperty( "remoteconfig.url" );
		if (url == null) throw new IllegalStateException( "No template URL: set the system property remoteconfig.url" );
		URLConnection connection = new URL( url ).openConnection();
		int timeout = (int) settings.getFetchTimeoutInSeconds() * 1000;
		connection.setConnectTimeout( timeout );
		connection.setReadTimeout( timeout );
		JSONObject template;
		try (InputStream in = connection.getInputStream())
		{
			template = new JSONObject( new String( in.readAllBytes(), StandardCharsets.UTF_8 ) );
		}
		Map<String, String> values = new HashMap<>();
		for (Iterator<String> keys = template.keys(); keys.hasNext(); )
		{
			String key = keys.next();
			values.put( key, template.get( key ).toString() );
		}
		return values;
	}
}
