/*
 * FREFunction that answers ActionScript's support check with a Boolean object.
 */
package com.elsarix.extension.playservices.identity.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.core.utils.FREUtils;

/**
 * Always reports true on Android.
 */
public class IsSupportedFunction implements FREFunction
{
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
			// If the object cannot be made on this thread, the exception goes to FREUtils and
			// ActionScript receives null.
			FREUtils.handleException( context, e );
		}
		return result;
	}

}
