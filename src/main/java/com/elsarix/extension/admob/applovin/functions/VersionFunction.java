/*
 * Returns the version string reported by the controller rather than the context's VERSION
 * constant; asking for it creates the controller if needed, which also subscribes it to lifecycle
 * callbacks.
 */
package com.elsarix.extension.admob.applovin.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.admob.applovin.AppLovinContext;
import com.elsarix.extension.admob.applovin.utils.Errors;

/**
 *  Returns the version String for the native android extension
 */
public class VersionFunction
		implements FREFunction
{
	public VersionFunction()
	{
	}

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		// The cast sits outside the try and the catch handles only wrong-thread errors, so a
		// context of another type throws straight to the caller.
		AppLovinContext c      = (AppLovinContext) context;
		FREObject       result = null;

		try
		{
			result = FREObject.newObject( c.controller().version() );
		}
		catch (FREWrongThreadException e)
		{
			Errors.handleException( context, e );
		}
		return result;
	}

}
