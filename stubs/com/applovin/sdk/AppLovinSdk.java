// Plain stand-in for AppLovin's com.applovin.sdk.AppLovinSdk (served only as an AAR; an ad
// service): one instance per app, whose initializeSdk reports back on the main looper.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk
{
	public static final String VERSION = "13.0.1";

	private static AppLovinSdk instance;

	public interface SdkInitializationListener
	{
		void onSdkInitialized( AppLovinSdkConfiguration configuration );
	}

	public static synchronized AppLovinSdk getInstance( Context context )
	{
		if (instance == null) instance = new AppLovinSdk();
		return instance;
	}

	public void initializeSdk( SdkInitializationListener listener )
	{
		new Handler( Looper.getMainLooper() ).post( () -> listener.onSdkInitialized( new AppLovinSdkConfiguration() ) );
	}
}
