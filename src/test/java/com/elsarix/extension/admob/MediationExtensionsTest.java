/*
 * Checks the AppLovin and Unity Ads extensions through the host steps. It covers four points: SDK
 * initialization reports one event; consent and age-restriction calls reach each SDK's own
 * settings; version and implementation give the SDK's version and "Android"; and a call missing
 * its argument adds an error event while the earlier setting stays.
 */
package com.elsarix.extension.admob;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.applovin.sdk.AppLovinSdk;
import com.elsarix.extension.admob.applovin.AppLovinExtension;
import com.elsarix.extension.admob.unityads.UnityAdsExtension;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.applovin.sdk.AppLovinPrivacySettings.hasUserConsent;
import static com.applovin.sdk.AppLovinPrivacySettings.isAgeRestrictedUser;
import static com.elsarix.AirHostExample.*;
import static org.junit.Assert.*;

@RunWith( RobolectricTestRunner.class )
public class MediationExtensionsTest
{
	@Test
	public void initializeSdkReportsOnce() throws Exception
	{
		start( null );
		FREContext c = load( new AppLovinExtension() );
		call( c, "initializeSdk" );
		idle();
		// Exactly one event after idling, so completion is not reported twice.
		assertEquals( 1, c.events.size() );
		assertEquals( "applovin:initialize:complete", c.events.get( 0 )[0] );
	}

	@Test
	public void consentReachesTheSdks() throws Exception
	{
		Activity activity = start( null );
		FREContext c = load( new AppLovinExtension() );
		call( c, "setHasUserConsent", toFRE( true ) );
		assertTrue( hasUserConsent( activity ) );
		// Age restriction stays false until its own call, so setting consent does not change it.
		assertFalse( isAgeRestrictedUser( activity ) );
		call( c, "setIsAgeRestrictedUser", toFRE( true ) );
		assertTrue( isAgeRestrictedUser( activity ) );
		// The Unity Ads setting is read back from MetaData under the key gdpr.consent.
		call( load( new UnityAdsExtension() ), "setConsent", toFRE( true ) );
		assertEquals( true, new MetaData( activity ).get( "gdpr.consent" ) );
	}

	@Test
	public void supportedVersionsAreTheSdks() throws Exception
	{
		start( null );
		FREContext a = load( new AppLovinExtension() ), u = load( new UnityAdsExtension() );
		assertTrue( call( a, "isSupported" ).getAsBool() && call( u, "isSupported" ).getAsBool() );
		assertEquals( AppLovinSdk.VERSION + " Android", call( a, "version" ).getAsString() + " " + call( a, "implementation" ).getAsString() );
		assertEquals( UnityAds.getVersion() + " Android", call( u, "version" ).getAsString() + " " + call( u, "implementation" ).getAsString() );
	}

	@Test
	public void aMissingArgumentIsReportedAndNotApplied() throws Exception
	{
		Activity activity = start( null );
		FREContext a = load( new AppLovinExtension() ), u = load( new UnityAdsExtension() );
		for (String name : new String[]{ "setHasUserConsent", "setIsAgeRestrictedUser" })
		{
			call( a, name, toFRE( true ) );
			// Each call without an argument follows one that passed true, so the later asserts
			// show the true values survived.
			call( a, name );
		}
		call( u, "setConsent", toFRE( true ) );
		call( u, "setConsent" );
		assertTrue( hasUserConsent( activity ) && isAgeRestrictedUser( activity ) );
		assertEquals( true, new MetaData( activity ).get( "gdpr.consent" ) );
		// The AppLovin context holds two events and the second is an error. Unity Ads' first event
		// is also an error.
		assertEquals( 2, a.events.size() );
		assertEquals( "error", a.events.get( 1 )[0] );
		assertEquals( "error", u.events.get( 0 )[0] );
	}
}
