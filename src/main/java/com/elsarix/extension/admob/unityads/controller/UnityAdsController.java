/*
 * Passes the user's GDPR consent to Unity Ads by committing it as metadata through the AIR
 * activity.
 */
package com.elsarix.extension.admob.unityads.controller;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.unity3d.ads.metadata.MetaData;

/**
 * Hands the user's GDPR consent to Unity Ads through its metadata.
 */
public class UnityAdsController
		extends ActivityStateListener
{
	private IExtensionContext _extContext;


	public UnityAdsController( IExtensionContext context )
	{
		_extContext = context;
	}


	public void dispose()
	{
		_extContext = null;
	}


	public void setConsent( boolean consent )
	{
		// Each call builds, sets and commits a new MetaData that holds only the consent key.
		MetaData gdprMetaData = new MetaData( _extContext.getActivity() );
		gdprMetaData.set( "gdpr.consent", consent );
		gdprMetaData.commit();
	}

}
