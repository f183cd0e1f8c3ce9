/*
 * Casts the calling context to the AppLovin context and asks its controller to start the SDK,
 * creating that controller first if none exists yet.
 */
package com.elsarix.extension.admob.applovin.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.admob.applovin.AppLovinContext;
import com.elsarix.extension.admob.applovin.utils.Errors;

/**
 *  Initialises the AppLovin sdk for later use in the app
 */
public class InitializeSDKFunction
		implements FREFunction
{

	public InitializeSDKFunction()
	{
	}


	public FREObject call( FREContext context, FREObject[] args )
	{
		try
		{
			AppLovinContext c = (AppLovinContext) context;
			c.controller().initializeSdk();
		}
		catch (Exception e)
		{
			Errors.handleException( context, e );
		}

		return null;
	}

}
