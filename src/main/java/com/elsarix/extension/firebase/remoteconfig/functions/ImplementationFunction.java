/*
 * Reports the native side's platform by always returning the string Android as an FREObject.
 */
package com.elsarix.extension.firebase.remoteconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.firebase.remoteconfig.util.Errors;

public class ImplementationFunction implements FREFunction
{
	public static String 		TAG 				= "ImplementationFunction";


	public FREObject call( FREContext context, FREObject[] args )
	{
		// Only a wrong-thread failure from creating the object is caught; in that case the result
		// stays null.
		FREObject result 	= null;
		try
		{
			result = FREObject.newObject( "Android" );
		}
		catch( FREWrongThreadException e )
		{
			Errors.handleException( context, e );
		}
		return result;
	}

}
