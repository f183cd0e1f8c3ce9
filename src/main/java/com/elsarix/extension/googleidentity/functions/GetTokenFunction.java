/*
 * Asks the controller for a token for one scope and returns its boolean result, or false without
 * asking when ctx.v is false.
 */
package com.elsarix.extension.googleidentity.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.googleidentity.GoogleIdentityContext;
import com.elsarix.extension.googleidentity.utils.Errors;

public class GetTokenFunction implements FREFunction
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
				// With no arguments this index throws, the exception is caught below, and null is
				// returned instead of a boolean.
				String scope = args[0].getAsString();
				r = ctx.controller().getToken( scope, null );
			}

			result = FREObject.newObject( r );
		}
		catch (Exception e)
		{
			Errors.handleException( e );
		}
		return result;
	}

}
