/*
 * Native function that answers true on every call, built as an ActionScript Boolean.
 */
package com.elsarix.extension.admob.applovin.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.admob.applovin.utils.Errors;

public class IsSupportedFunction
		implements FREFunction
{
	public IsSupportedFunction()
	{
	}

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;

		try
		{
			result = FREObject.newObject( true );
		}
		catch (FREWrongThreadException e)
		{
			// If the Boolean cannot be built on this thread, the error is reported and null is
			// returned.
			Errors.handleException( context, e );
		}
		return result;
	}

}
