package com.elsarix.extension.admob;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.applovin.sdk.AppLovinSdk;
import com.elsarix.core.ActivityStateListener;
import com.elsarix.extension.admob.applovin.AppLovinContext;
import com.elsarix.extension.admob.applovin.AppLovinExtension;
import com.elsarix.extension.admob.unityads.UnityAdsExtension;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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
		assertFalse( isAgeRestrictedUser( activity ) );
		call( c, "setIsAgeRestrictedUser", toFRE( true ) );
		assertTrue( isAgeRestrictedUser( activity ) );
		call( load( new UnityAdsExtension() ), "setConsent", toFRE( true ) );
		assertEquals( true, new MetaData( activity ).get( "gdpr.consent" ) );
	}

	@Test
	public void versionsAreTheSdks() throws Exception
	{
		start( null );
		assertEquals( AppLovinSdk.VERSION, call( load( new AppLovinExtension() ), "version" ).getAsString() );
		assertEquals( UnityAds.getVersion(), call( load( new UnityAdsExtension() ), "version" ).getAsString() );
	}

	@Test
	public void controllerIsMadeOnceAndHearsTheLifecycle() throws Exception
	{
		start( null );
		List<ActivityStateListener> added = new ArrayList<>();
		int[] resumed = { 0 };
		AppLovinContext c = new AppLovinContext()
		{
			@Override
			public void addStateListener( ActivityStateListener listener )
			{
				added.add( listener );
				super.addStateListener( listener );
			}
		};
		call( c, "version" );
		call( c, "initializeSdk" );
		assertEquals( List.of( c.controller() ), added );
		c.addStateListener( new ActivityStateListener()
		{
			@Override
			public void onResume()
			{
				resumed[0]++;
			}
		} );
		AndroidActivityWrapper.GetAndroidActivityWrapper().onStateChanged( AndroidActivityWrapper.ActivityState.RESUMED );
		assertEquals( 1, resumed[0] );
	}

	@Test
	public void aMissingArgumentIsReportedAndNotApplied() throws Exception
	{
		Activity activity = start( null );
		FREContext a = load( new AppLovinExtension() ), u = load( new UnityAdsExtension() );
		for (String name : new String[]{ "setHasUserConsent", "setIsAgeRestrictedUser" })
		{
			call( a, name, toFRE( true ) );
			call( a, name );
		}
		call( u, "setConsent", toFRE( true ) );
		call( u, "setConsent" );
		assertTrue( hasUserConsent( activity ) && isAgeRestrictedUser( activity ) );
		assertEquals( true, new MetaData( activity ).get( "gdpr.consent" ) );
		assertEquals( 2, a.events.size() );
		assertEquals( "error", a.events.get( 1 )[0] );
		assertEquals( "error", u.events.get( 0 )[0] );
	}
}
