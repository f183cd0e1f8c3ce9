/*
 * Returns the static GoogleIdentityContext.IMPLEMENTATION string to ActionScript without touching
 * the context instance or the controller.
 */
package com.elsarix.extension.googleidentity.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.googleidentity.GoogleIdentityContext;
import com.elsarix.extension.googleidentity.utils.Errors;

public class ImplementationFunction implements FREFunction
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
			result = FREObject.newObject( GoogleIdentityContext.IMPLEMENTATION );
		}
		catch (FREWrongThreadException e)
		{
			// Only the wrong-thread failure is caught here. It is reported together with the
			// context, and the method then returns null.
			Errors.handleException( context, e );
		}
		return result;
	}

}
