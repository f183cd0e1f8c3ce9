/*
 * Returns the controller's user JSON string to ActionScript.
 */
package com.elsarix.extension.googleidentity.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.googleidentity.GoogleIdentityContext;
import com.elsarix.extension.googleidentity.utils.Errors;

public class GetUserFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			GoogleIdentityContext ctx = (GoogleIdentityContext) context;

			// When ctx.v is false nothing is built, so the caller receives null rather than an
			// empty string. Null also comes back when an exception is caught.
			if (ctx.v)
			{
				String r = ctx.controller().getUserJSONString();
				result = FREObject.newObject( r );
			}
		}
		catch (Exception e)
		{
			Errors.handleException( e );
		}
		return result;
	}

}
