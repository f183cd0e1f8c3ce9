/*
 * Entry point the AIR runtime calls to create the native context; the newest context is held in a
 * static field, cleared again by dispose().
 */
package com.elsarix.extension.admob.unityads;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class UnityAdsExtension
		implements FREExtension
{

	public static UnityAdsContext context;
	public static String          ID = "com.elsarix.UnityAds";


	// FREExtension INTERFACE

	public FREContext createContext( String contextType )
	{
		context = new UnityAdsContext();
		return context;
	}


	public void dispose()
	{
		context = null;
	}


	public void initialize()
	{
	}


}
