/*
 * Copies the fields of an ActionScript options object into a GoogleIdentityOptions, hands it to
 * the controller's setup and returns the controller's boolean. When ctx.v is false nothing is read
 * and false is returned. Any exception leaves the result null.
 */
package com.elsarix.extension.googleidentity.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.googleidentity.GoogleIdentityContext;
import com.elsarix.extension.googleidentity.controller.GoogleIdentityOptions;
import com.elsarix.extension.googleidentity.utils.Errors;

import java.util.ArrayList;
import java.util.Arrays;

public class SetupFunction implements FREFunction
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
				GoogleIdentityOptions options = new GoogleIdentityOptions();
				// Each property is read with no default, so one missing or mistyped property ends
				// the whole setup in the catch below and no options reach the controller.
				options.defaultOptions = args[0].getProperty( "defaultOptions" ).getAsString();
				options.clientID = args[0].getProperty( "clientID" ).getAsString();
				options.serverClientID = args[0].getProperty( "serverClientID" ).getAsString();
				options.requestProfile = args[0].getProperty( "requestProfile" ).getAsBool();
				options.requestIdToken = args[0].getProperty( "requestIdToken" ).getAsBool();
				options.requestEmail = args[0].getProperty( "requestEmail" ).getAsBool();
				options.requestServerAuthCode = args[0].getProperty( "requestServerAuthCode" ).getAsBool();
				// The scopes property is cast to FREArray and converted to a String array, then
				// copied into a mutable ArrayList so the list is not fixed-size.
				options.scopes = new ArrayList<String>(
						Arrays.asList( FREUtils.GetObjectAsArrayOfStrings( (FREArray) args[0].getProperty( "scopes" ) ) )
				);
				r = ctx.controller().setup( options );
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
