/*
 * Reads a Boolean from the first argument and hands it to the controller's consent setter,
 * creating the controller if needed.
 */
package com.elsarix.extension.admob.applovin.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.admob.applovin.AppLovinContext;
import com.elsarix.extension.admob.applovin.utils.Errors;

public class SetHasUserConsentFunction
		implements FREFunction
{

	public SetHasUserConsentFunction()
	{
	}


	public FREObject call( FREContext context, FREObject[] args )
	{
		try
		{
			AppLovinContext c = (AppLovinContext) context;
			// With no arguments this line throws an index exception, which the catch below reports
			// instead of changing consent.
			boolean hasUserConsent = args[0].getAsBool();
			c.controller().setHasUserConsent( hasUserConsent );
		}
		catch (Exception e)
		{
			Errors.handleException( context, e );
		}

		return null;
	}

}
