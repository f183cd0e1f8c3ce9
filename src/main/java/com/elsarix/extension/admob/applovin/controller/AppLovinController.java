package com.elsarix.extension.admob.applovin.controller;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;

/**
 * Initialises the AppLovin SDK with the AIR activity and hands it the user's privacy flags.
 */
public class AppLovinController
		extends ActivityStateListener
{
	public static final String INITIALIZE_COMPLETE = "applovin:initialize:complete";

	private IExtensionContext _extContext;


	public AppLovinController( IExtensionContext context )
	{
		_extContext = context;
	}


	public void dispose()
	{
		// A report that arrives after this is dropped.
		_extContext = null;
	}


	/**
	 * Sends INITIALIZE_COMPLETE once the SDK reports that it is initialised.
	 */
	public void initializeSdk()
	{
		AppLovinSdk.getInstance( _extContext.getActivity() ).initializeSdk( new AppLovinSdk.SdkInitializationListener()
		{
			@Override
			public void onSdkInitialized( AppLovinSdkConfiguration configuration )
			{
				if (_extContext != null)
				{
					_extContext.dispatchEvent( INITIALIZE_COMPLETE, "" );
				}
			}
		} );
	}


	public void setHasUserConsent( boolean hasUserConsent )
	{
		AppLovinPrivacySettings.setHasUserConsent( hasUserConsent, _extContext.getActivity() );
	}


	public void setIsAgeRestrictedUser( boolean isAgeRestrictedUser )
	{
		AppLovinPrivacySettings.setIsAgeRestrictedUser( isAgeRestrictedUser, _extContext.getActivity() );
	}


	/**
	 * The AppLovin SDK's version, not the extension's.
	 */
	public String version()
	{
		return AppLovinSdk.VERSION;
	}

}
