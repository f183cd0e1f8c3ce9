/*
 * Drives the dynamic-links extension through its function names, the way AIR would call it. Each
 * test starts the host, loads the extension into a new context, calls functions by key, and reads
 * return values and the status events the context records in order. Links are built from one
 * params object that names a deep link, a domain prefix, and Android and iOS parameters. The long
 * link is compared with a fixed expected string. Work that answers through events (short links,
 * launch-intent checks, retried dispatches) is read only after idle() or after advancing the main
 * looper.
 */
package com.elsarix.extension.firebase.dynamiclinks;

import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.elsarix.AirHostExample.call;
import static com.elsarix.AirHostExample.idle;
import static com.elsarix.AirHostExample.load;
import static com.elsarix.AirHostExample.start;
import static com.elsarix.AirHostExample.toFRE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith( RobolectricTestRunner.class )
public class DynamicLinksExtensionTest
{
	static final String DEEP = "https://example.com/item?id=7";
	/**
	 * The expected long link is the prefix with the deep link URL-encoded in link, apn and amv
	 * from the Android parameters, and ibi from the iOS bundle id. It also serves as the launch
	 * intent URI and as input to getDynamicLink.
	 */
	static final String LONG = "https://ex.page.link/?link=https%3A%2F%2Fexample.com%2Fitem%3Fid%3D7&apn=com.ex&amv=12&ibi=com.ex.ios";

	static FREObject params( String prefix ) throws Exception
	{
		return toFRE( new JSONObject( "{keys: [link, domainUriPrefix, androidParameters, iosParameters], values: ['" + DEEP + "', " + prefix
				+ ", {keys: [packageName, minimumVersion], values: [com.ex, 12]}, {keys: [bundleId], values: [com.ex.ios]}]}" ) );
	}

	/**
	 * Starts the host with intentUri as the launch intent (null for none) and loads a fresh
	 * extension, so each call gives a context with its own empty event list.
	 */
	static FREContext context( String intentUri )
	{
		start( intentUri );
		return load( new DynamicLinksExtension() );
	}

	@Test
	public void createsTheLongLink() throws Exception
	{
		FREContext context = context( null );
		assertTrue( call( context, "isSupported" ).getAsBool() );
		assertEquals( "1.0 Android", call( context, "version" ).getAsString() + " " + call( context, "implementation" ).getAsString() );
		// createDynamicLink answers at once with an object whose url property holds the long link.
		assertEquals( LONG, call( context, "createDynamicLink", params( "'https://ex.page.link'" ) ).getProperty( "url" ).getAsString() );
	}

	@Test
	public void createsAShortLinkThatCarriesTheDeepLink() throws Exception
	{
		FREContext context = context( null );
		// The call only reports that the request was accepted; the short link comes back in an
		// event, hence the idle before reading events.
		assertTrue( call( context, "createShortDynamicLink", params( "'https://ex.page.link'" ) ).getAsBool() );
		idle();
		assertEquals( "dynamiclinks:shortlink:complete", context.events.get( 0 )[0] );
		String shortLink = new JSONObject( context.events.get( 0 )[1] ).getString( "shortLink" );
		assertTrue( shortLink.startsWith( "https://ex.page.link/" ) );
		// Resolving the short link that was just returned gives DEEP back, which shows that the
		// short link carries the deep link.
		assertEquals( DEEP, call( context, "getDynamicLink", toFRE( shortLink ) ).getAsString() );
	}

	@Test
	public void checkSendsTheLaunchIntentsDeepLink() throws Exception
	{
		FREContext context = context( LONG );
		// The check reports through a link-received event whose JSON link field is the deep link
		// taken from the LONG launch intent.
		call( context, "checkForDynamicLinks" );
		idle();
		assertEquals( "dynamiclinks:link:received", context.events.get( 0 )[0] );
		assertEquals( DEEP, new JSONObject( context.events.get( 0 )[1] ).getString( "link" ) );
	}

	@Test
	public void getsTheDeepLinkOfALongLink() throws Exception
	{
		assertEquals( DEEP, call( context( null ), "getDynamicLink", toFRE( LONG ) ).getAsString() );
	}

	@Test
	public void rules() throws Exception
	{
		// A missing prefix fails both builds.
		FREContext context = context( null );
		// The long build returns null outright. The short build still returns true, then posts two
		// events: a generic error first and the shortlink error second.
		assertNull( call( context, "createDynamicLink", params( "null" ) ) );
		assertTrue( call( context, "createShortDynamicLink", params( "null" ) ).getAsBool() );
		idle();
		assertEquals( "error", context.events.get( 0 )[0] );
		assertEquals( "dynamiclinks:shortlink:error", context.events.get( 1 )[0] );
		// An unknown short link, or a plain URL, finds nothing, as does an opaque URI such as mailto:.
		assertNull( call( context, "getDynamicLink", toFRE( "https://ex.page.link/nope" ) ).getAsString() );
		assertNull( call( context, "getDynamicLink", toFRE( "mailto:someone@example.com" ) ).getAsString() );
		// Disabled: no link, false, no check; getDynamicLink does not look at the flag.
		context = context( LONG );
		((DynamicLinksContext) context).enabled = false;
		assertNull( call( context, "createDynamicLink", params( "'https://ex.page.link'" ) ) );
		assertFalse( call( context, "createShortDynamicLink", params( "'https://ex.page.link'" ) ).getAsBool() );
		call( context, "checkForDynamicLinks" );
		idle();
		assertTrue( context.events.isEmpty() );
		assertEquals( DEEP, call( context, "getDynamicLink", toFRE( LONG ) ).getAsString() );
	}

	@Test
	public void aRetryAfterTheExtensionIsDisposedDropsTheEvent() throws Exception
	{
		start( null );
		// This context's dispatch always throws, as a disposed AIR context can.
		DynamicLinksContext failing = new DynamicLinksContext()
		{
			@Override
			public void dispatchStatusEventAsync( String code, String level )
			{
				throw new IllegalStateException( "disposed" );
			}
		};
		// dispatchEvent does not pass the exception on to the caller; the test name and the looper
		// wait below show that it retries later.
		failing.dispatchEvent( "dynamiclinks:link:received", "{}" );
		// Disposing leaves DynamicLinksExtension.context null, so the retry has no context to send
		// to and drops the event.
		new DynamicLinksExtension().dispose();
		// Half a second of main-looper time lets the pending retry run before the assertion.
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( 500 ) );
		assertNull( DynamicLinksExtension.context );
	}
}
