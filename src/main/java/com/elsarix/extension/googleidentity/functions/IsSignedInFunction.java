/*
 * Reports the controller's signed-in state as an ActionScript boolean, or false without asking the
 * controller when ctx.v is false.
 */
package com.elsarix.extension.googleidentity.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.googleidentity.GoogleIdentityContext;
import com.elsarix.extension.googleidentity.utils.Errors;

public class IsSignedInFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			GoogleIdentityContext ctx = (GoogleIdentityContext) context;
			boolean r = false;
			if (ctx.v)
			{
				r = ctx.controller().isSignedIn();
			}

			result = FREObject.newObject( r );
		}
		catch (FREWrongThreadException e)
		{
			// Only FREWrongThreadException is caught here, so a failed cast or an exception from
			// the controller propagates out of call.
			Errors.handleException( context, e );
		}
		return result;
	}

}
