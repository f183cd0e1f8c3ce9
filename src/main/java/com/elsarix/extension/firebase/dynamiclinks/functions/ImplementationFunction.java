/*
 * Returns the constant "Android" as an ActionScript String on every call, and null only when the
 * FREObject cannot be created on the calling thread.
 */
package com.elsarix.extension.firebase.dynamiclinks.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.core.utils.FREUtils;

/**
 * Provides details of the current platform for API routing within ANE
 */
public class ImplementationFunction implements FREFunction
{
	
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject r = null;
		
		try
		{
			r = FREObject.newObject( "Android" );
		}
		catch (FREWrongThreadException e)
		{
			// FREWrongThreadException is the only checked exception newObject(String) declares, so
			// this catch covers it.
			FREUtils.handleException( context, e );
		}
		
		return r;
	}
	
}
