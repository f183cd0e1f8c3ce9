/*
 * Tests the Google sign-in extension through its function names on a host started without a launch
 * intent. The flow covers setup with OPTIONS, sign-in finished by a faked activity result, token
 * fetch, silent sign-in, sign-out and disconnect. A second test covers what happens after v is set
 * false. Outcomes arrive as status events, and event() idles and returns the newest one as { code,
 * level }.
 */
package com.elsarix.extension.googleidentity;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREObject;
import com.elsarix.extension.googleidentity.controller.GoogleIdentityController;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.elsarix.AirHostExample.*;
import static org.junit.Assert.*;

@RunWith( RobolectricTestRunner.class )
public class GoogleIdentityExtensionTest
{
	/**
	 * Single-quoted JSON, which org.json accepts. serverClientID srv later appears inside the
	 * idToken, and requestServerAuthCode false leaves serverAuthCode null.
	 */
	static final String OPTIONS = "{'defaultOptions':'DEFAULT_SIGN_IN','clientID':'','serverClientID':'srv','requestProfile':true,"
			+ "'requestIdToken':true,'requestEmail':true,'requestServerAuthCode':false,'scopes':['profile']}";

	static GoogleIdentityContext open()
	{
		start( null );
		return (GoogleIdentityContext) load( new GoogleIdentityExtension() );
	}

	/**
	 * Each argument is converted with toFRE; the result must hold a Boolean, or getAsBool throws.
	 */
	static boolean bool( GoogleIdentityContext c, String name, Object... args ) throws Exception
	{
		FREObject[] fre = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) fre[i] = toFRE( args[i] );
		return call( c, name, fre ).getAsBool();
	}

	/**
	 * Idles first so queued dispatches land, then returns the last event. If none was sent, index
	 * -1 throws an IndexOutOfBoundsException.
	 */
	static String[] event( GoogleIdentityContext c ) throws Exception
	{
		idle();
		return c.events.get( c.events.size() - 1 );
	}

	/**
	 * Starts sign-in, then answers it with RESULT_OK and an account in the extras, so the success
	 * event appears on the next idle.
	 */
	static void signIn( GoogleIdentityContext c ) throws Exception
	{
		assertTrue( bool( c, "signIn" ) );
		result( Activity.RESULT_OK, extras( new JSONObject( "{'id':'7','email':'ada@example.com','displayName':'Ada L','photoUrl':'https://example.com/a.png'}" ) ) );
	}

	@Test
	public void signsInFetchesTokenAndSignsOut() throws Exception
	{
		GoogleIdentityContext c = open();
		assertTrue( bool( c, "isSupported" ) );
		assertEquals( "1.0 Android", call( c, "version" ).getAsString() + " " + call( c, "implementation" ).getAsString() );
		c.v = true;
		assertTrue( bool( c, "setup", new JSONObject( OPTIONS ) ) );
		signIn( c );
		String[] e = event( c );
		assertEquals( "googleidentity:signin:success", e[0] );
		assertEquals( "Ada L", new JSONObject( e[1] ).getString( "displayName" ) );
		assertTrue( bool( c, "isSignedIn" ) );

		JSONObject user = new JSONObject( call( c, "getUser" ).getAsString() );
		assertEquals( "ada@example.com", user.getString( "email" ) );
		assertEquals( "https://example.com/a.png", user.getString( "photoUrl" ) );
		// The idToken embeds srv, the server client id from OPTIONS.
		assertTrue( user.getString( "idToken" ).contains( "srv" ) );
		assertTrue( user.isNull( "serverAuthCode" ) );

		assertTrue( bool( c, "getToken", "email" ) );
		// The token arrives as the event level, combining the account email with oauth2: and the
		// requested scope.
		assertArrayEquals( new String[]{ "googleidentity:token:success", "token:ada@example.com:oauth2:email" }, event( c ) );

		assertTrue( bool( c, "signInSilently" ) );
		assertEquals( "googleidentity:signin:success", event( c )[0] );

		assertTrue( bool( c, "signOut" ) );
		assertEquals( "googleidentity:signout:complete", event( c )[0] );
		assertFalse( bool( c, "isSignedIn" ) );
		assertTrue( bool( c, "signInSilently" ) );
		// Once signed out, silent sign-in still returns true, but it then fails with status 4.
		assertArrayEquals( new String[]{ "googleidentity:signin:failed", "4" }, event( c ) );

		signIn( c );
		// The idle lets the sign-in success event land before disconnect is called.
		idle();
		assertTrue( bool( c, "disconnect" ) );
		assertEquals( "googleidentity:disconnect:complete", event( c )[0] );
		assertFalse( bool( c, "isSignedIn" ) );
	}

	@Test
	public void gateSetupAndCancelRules() throws Exception
	{
		GoogleIdentityContext c = open();
		c.v = true;
		// Before setup, the sign-in calls return false and getUser returns an object whose string
		// is null; compare the null object returned later once v is false.
		assertFalse( bool( c, "signIn" ) );
		assertFalse( bool( c, "signInSilently" ) );
		assertFalse( bool( c, "getToken", "email" ) );
		assertNull( call( c, "getUser" ).getAsString() );

		assertTrue( bool( c, "setup", new JSONObject( OPTIONS ) ) );
		assertTrue( bool( c, "signIn" ) );
		result( Activity.RESULT_CANCELED, null );
		// A cancelled activity result ends in signin:failed with 12501.
		assertArrayEquals( new String[]{ "googleidentity:signin:failed", "12501" }, event( c ) );
		assertFalse( bool( c, "isSignedIn" ) );

		// Set up and signed in, then the gate closes: nothing reaches the controller, a sign-in result neither.
		signIn( c );
		idle();
		// Counting events here lets the final check prove that the late result added none.
		int events = c.events.size();
		c.v = false;
		assertFalse( bool( c, "setup", new JSONObject( OPTIONS ) ) );
		for (String name : new String[]{ "signIn", "signInSilently", "signOut", "disconnect", "isSignedIn" })
		{
			assertFalse( name, bool( c, name ) );
		}
		assertFalse( bool( c, "getToken", "email" ) );
		assertNull( call( c, "getUser" ) );
		// The result is delivered straight through the activity wrapper, as the AIR activity would
		// deliver it, yet no event follows.
		AndroidActivityWrapper.GetAndroidActivityWrapper().onActivityResult( GoogleIdentityController.SIGN_IN_REQUEST,
				Activity.RESULT_OK, extras( new JSONObject( "{'id':'8'}" ) ) );
		idle();
		assertEquals( events, c.events.size() );
	}
}
