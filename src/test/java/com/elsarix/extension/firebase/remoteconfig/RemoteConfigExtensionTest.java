/*
 * Exercises the remote-config extension through its function names: defaults and typed getters,
 * fetching a template from the file URL held in the remoteconfig.url system property, fetch
 * throttling, and event retry after a failed dispatch. Arguments are JSON turned into FRE objects
 * by fre(). Results are compared through FREObject.toString, so strings show quoted and objects as
 * {key: value}. fetch() calls fetchAndActivate, waits for the next event and returns its code and
 * level joined by a space.
 */
package com.elsarix.extension.firebase.remoteconfig;

import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static com.elsarix.AirHostExample.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

// The replacement is one per process: each test keeps to keys and template files of its own.
@RunWith( RobolectricTestRunner.class )
public class RemoteConfigExtensionTest
{
	/**
	 * Wraps json as the value of v so that a bare scalar or a quoted string also parses; for
	 * example, fre("'d_x'") converts the string d_x.
	 */
	private static FREObject fre( String json ) throws Exception
	{
		return toFRE( new JSONObject( "{v: " + json + "}" ).get( "v" ) );
	}

	private static FREContext begin() throws Exception
	{
		start( null );
		FREContext context = load( new RemoteConfigExtension() );
		return context;
	}

	/**
	 * Writes json to a new temp file and returns its file: URI for fetch(). The content need not
	 * be valid JSON, and the failing-fetch test relies on that.
	 */
	private static String template( String json ) throws Exception
	{
		File file = File.createTempFile( "template", ".json" );
		Files.writeString( file.toPath(), json );
		return file.toURI().toString();
	}

	/** Fetches from url and returns the event that came back. */
	private static String fetch( FREContext context, String url ) throws Exception
	{
		System.setProperty( "remoteconfig.url", url );
		// Counting the events first makes the loop wait for the one this fetch adds rather than an
		// earlier one.
		int before = context.events.size();
		assertTrue( call( context, "fetchAndActivate" ).getAsBool() );
		// The loop makes at most 100 idle passes; if no event arrives, get(before) throws
		// IndexOutOfBoundsException and the test fails.
		for (int i = 0; i < 100 && context.events.size() == before; i++) idle();
		return context.events.get( before )[0] + " " + context.events.get( before )[1];
	}

	/**
	 * The key is wrapped in quotes so fre reads it as a string. The result's toString is returned,
	 * so a string reads "abc" and an int reads 7.
	 */
	private static String get( FREContext context, String function, String key ) throws Exception
	{
		return call( context, function, fre( "'" + key + "'" ) ).toString();
	}

	@Test
	public void setsDefaultsAndReadsThemTyped() throws Exception
	{
		FREContext context = begin();
		assertTrue( call( context, "isSupported" ).getAsBool() );
		assertEquals( "21.0.1 Android", call( context, "version" ).getAsString() + " " + call( context, "implementation" ).getAsString() );
		assertTrue( call( context, "setDefaults", fre( "{keys: ['d_s', 'd_i', 'd_n', 'd_y', 'd_t', 'd_off', 'd_o'], values: ['abc', 7, 1.5, 'YES', true, 'Off', "
				+ "{keys: ['k'], values: ['v']}]}" ) ).getAsBool() );
		// getBoolean reads 'YES' and true as true and 'Off' as false. getByteArray of abc gives
		// this stub's ByteArray(abc) form.
		assertEquals( "\"abc\" 7 1.5 true true false ByteArray(abc)", get( context, "getString", "d_s" ) + " " + get( context, "getInt", "d_i" ) + " "
				+ get( context, "getDouble", "d_n" ) + " " + get( context, "getBoolean", "d_y" ) + " " + get( context, "getBoolean", "d_t" ) + " "
				+ get( context, "getBoolean", "d_off" ) + " " + get( context, "getByteArray", "d_s" ) );
		// The prefix d_o matches both d_o and d_off, listed in sorted rather than insertion order.
		// The object default reads back as the string {k=v}.
		assertEquals( "[\"d_o\", \"d_off\"] \"{k=v}\"", get( context, "getKeysByPrefix", "d_o" ) + " " + get( context, "getString", "d_o" ) );
		// A key in neither, or a value that is no such number, reads as "", false, 0.
		assertEquals( "\"\" false 0 0.0", get( context, "getString", "d_x" ) + " " + get( context, "getBoolean", "d_x" ) + " "
				+ get( context, "getInt", "d_x" ) + " " + get( context, "getDouble", "d_x" ) );
		// For example, 1.5 read with getInt gives 0, and abc gives 0 with getInt and 0.0 with
		// getDouble.
		assertEquals( "0 0 0.0", get( context, "getInt", "d_s" ) + " " + get( context, "getInt", "d_n" ) + " " + get( context, "getDouble", "d_s" ) );
	}

	@Test
	public void fetchesRemoteOverDefaultsThenThrottles() throws Exception
	{
		FREContext context = begin();
		// The settings go in as a JSON string (note the inner quotes); an interval of 0 keeps this
		// first fetch from being throttled.
		assertTrue( call( context, "setConfigSettings", fre( "'{fetchTimeoutInSeconds: 5, minimumFetchInterval: 0}'" ) ).getAsBool() );
		call( context, "setDefaults", fre( "{keys: ['f_a', 'f_b', 'f_n', 'f_t'], values: ['default', 'kept', 4, true]}" ) );
		// In the template, f_a overrides its default, f_c is remote only, and f_n 'four' and f_t
		// 'maybe' cannot be read as int or boolean.
		String url = template( "{f_a: 'remote', f_c: 3, f_n: 'four', f_t: 'maybe'}" );
		// Result 1 marks a fetch that ran. Below, the throttled fetch reports 2 and the failed one
		// 0.
		assertEquals( "firebaseconfig:fetch:complete {\"result\":1}", fetch( context, url ) );
		assertEquals( "\"remote\" \"kept\" 3", get( context, "getString", "f_a" ) + " " + get( context, "getString", "f_b" ) + " " + get( context, "getInt", "f_c" ) );
		// A remote value that does not read as the type gives way to the default.
		assertEquals( "4 4.0 true", get( context, "getInt", "f_n" ) + " " + get( context, "getDouble", "f_n" ) + " " + get( context, "getBoolean", "f_t" ) );
		assertEquals( "[\"f_a\", \"f_b\", \"f_c\", \"f_n\", \"f_t\"]", get( context, "getKeysByPrefix", "f_" ) );
		// fetchTimestamp is in epoch milliseconds (about 1.x E12), lastFetchStatus reads -1 after
		// this fetch, and the settings come back as doubles.
		assertTrue( call( context, "getInfo" ).toString().matches( "\\{fetchTimestamp: 1\\.\\d+E12, lastFetchStatus: -1, settings: \\{fetchTimeoutInSeconds: 5.0, minimumFetchInterval: 0.0}}" ) );

		// Within the interval nothing is fetched: the cached template stays, unchanged, and so does the last status.
		call( context, "setConfigSettings", fre( "'{minimumFetchInterval: 3600}'" ) );
		Files.writeString( new File( new java.net.URI( url ) ).toPath(), "{f_a: 'newer'}" );
		// A throttled fetch is still reported as complete, told apart only by result 2.
		assertEquals( "firebaseconfig:fetch:complete {\"result\":2}", fetch( context, url ) );
		assertEquals( "\"remote\"", get( context, "getString", "f_a" ) );
		assertTrue( call( context, "getInfo" ).toString().contains( "lastFetchStatus: -1," ) );
	}

	@Test
	public void fetchFailsWithoutAReadableTemplate() throws Exception
	{
		FREContext context = begin();
		call( context, "setConfigSettings", fre( "'{minimumFetchInterval: 0}'" ) );
		// A truncated template still lets fetchAndActivate return true, but it reports fetch:error
		// with result 0, and getInfo then shows lastFetchStatus 1.
		assertEquals( "firebaseconfig:fetch:error {\"result\":0}", fetch( context, template( "{e_a: " ) ) );
		assertTrue( call( context, "getInfo" ).toString().contains( "lastFetchStatus: 1," ) );
	}

	@Test
	public void aFailedDispatchIsRetriedThroughTheExtensionsContext() throws Exception
	{
		start( null );
		RemoteConfigExtension extension = new RemoteConfigExtension();
		// This context always fails to dispatch; its event is retried, and the assertion below
		// finds the retry on the context the extension loads afterwards.
		RemoteConfigContext failing = new RemoteConfigContext()
		{
			@Override
			public void dispatchStatusEventAsync( String code, String level )
			{
				throw new IllegalStateException( "disposed" );
			}
		};
		failing.dispatchEvent( "firebaseconfig:fetch:complete", "{\"result\":1}" );
		// The context is loaded after the failed dispatch, yet it still receives the event, so the
		// retry goes to the extension's current context.
		FREContext context = load( extension );
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( 500 ) );
		assertEquals( "firebaseconfig:fetch:complete", context.events.get( 0 )[0] );
		// Once the extension is disposed, a retry finds no context and drops the event.
		failing.dispatchEvent( "firebaseconfig:fetch:complete", "{\"result\":2}" );
		extension.dispose();
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( 500 ) );
		assertEquals( 1, context.events.size() );
		failing.dispose();
	}
}
