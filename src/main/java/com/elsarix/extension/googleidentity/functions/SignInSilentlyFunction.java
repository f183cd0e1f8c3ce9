/*
 * Starts the controller's silent sign-in and returns its boolean result to ActionScript. It
 * returns false without calling the controller when ctx.v is false, and null when an exception is
 * caught.
 */
package com.elsarix.extension.googleidentity.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.googleidentity.GoogleIdentityContext;
import com.elsarix.extension.googleidentity.utils.Errors;

public class SignInSilentlyFunction implements FREFunction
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
				r = ctx.controller().signInSilently();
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
