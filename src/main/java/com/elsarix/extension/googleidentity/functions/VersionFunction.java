/*
 * Returns the controller's version string to ActionScript.
 */
package com.elsarix.extension.googleidentity.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.googleidentity.GoogleIdentityContext;
import com.elsarix.extension.googleidentity.utils.Errors;

public class VersionFunction implements FREFunction
{

	/*
	 * (non-Javadoc)
	 * @see com.adobe.fre.FREFunction#call(com.adobe.fre.FREContext, com.adobe.fre.FREObject[])
	 */
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			// No ctx.v check guards this controller call, and only FREWrongThreadException is
			// caught, so a failed cast or a controller exception propagates out of call.
			result = FREObject.newObject( ((GoogleIdentityContext)context).controller().version() );
		}
		catch (FREWrongThreadException e)
		{
			Errors.handleException( context, e );
		}
		return result;
	}

}
