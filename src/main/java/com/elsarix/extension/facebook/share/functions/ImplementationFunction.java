/*
 * Answers the implementation query from ActionScript with the text Android, the same value as
 * ShareContext.IMPLEMENTATION. If the object cannot be created, the error goes to
 * Errors.handleException and null is returned.
 */
package com.elsarix.extension.facebook.share.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.share.utils.Errors;

public class ImplementationFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args) 
	{
		FREObject retval = null;
		try 
		{
			retval = FREObject.newObject( "Android" );
		}
		catch (Exception e)
		{
			Errors.handleException( context, e );
		}
		return retval;
	}
	
}
