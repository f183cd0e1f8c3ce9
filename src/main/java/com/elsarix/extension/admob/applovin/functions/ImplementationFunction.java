/*
 * Native function that returns the context's platform-name constant to ActionScript as a string
 * object.
 */
package com.elsarix.extension.admob.applovin.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.admob.applovin.AppLovinContext;
import com.elsarix.extension.admob.applovin.utils.Errors;

public class ImplementationFunction
		implements FREFunction
{
	public ImplementationFunction()
	{
	}

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;

		try
		{
			result = FREObject.newObject( AppLovinContext.IMPLEMENTATION );
		}
		catch (FREWrongThreadException e)
		{
			// On a wrong-thread failure the error is reported and null, not a string, goes back to
			// the caller.
			Errors.handleException( context, e );
		}
		return result;
	}

}
