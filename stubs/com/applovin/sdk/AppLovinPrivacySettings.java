// Plain stand-in for AppLovin's com.applovin.sdk.AppLovinPrivacySettings (served only as an AAR;
// an ad service): keeps each flag per app, in the app's shared preferences, where the getters read
// it back.
package com.applovin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class AppLovinPrivacySettings
{
	public static void setHasUserConsent( boolean hasUserConsent, Context context )
	{
		prefs( context ).edit().putBoolean( "hasUserConsent", hasUserConsent ).apply();
	}

	public static boolean hasUserConsent( Context context )
	{
		return prefs( context ).getBoolean( "hasUserConsent", false );
	}

	public static void setIsAgeRestrictedUser( boolean isAgeRestrictedUser, Context context )
	{
		prefs( context ).edit().putBoolean( "isAgeRestrictedUser", isAgeRestrictedUser ).apply();
	}

	public static boolean isAgeRestrictedUser( Context context )
	{
		return prefs( context ).getBoolean( "isAgeRestrictedUser", false );
	}

	private static SharedPreferences prefs( Context context )
	{
		return context.getSharedPreferences( "applovin.privacy", Context.MODE_PRIVATE );
	}
}
