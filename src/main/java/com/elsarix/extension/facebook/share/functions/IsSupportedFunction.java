/*
 * Reports whether sharing is supported: true on Android 4.0 (API level 14) and later, false below
 * that. Any failure to build the result is passed to Errors.handleException with the context, and
 * null is returned.
 */
package com.elsarix.extension.facebook.share.functions;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.share.utils.Errors;

public class IsSupportedFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args) 
	{
		FREObject retval = null;
		try 
		{
			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH )
			{
				retval = FREObject.newObject( true );				
			}
			else
			{
				retval = FREObject.newObject( false );
			}
		}
		catch (Exception e)
		{
			Errors.handleException( context, e );
		}
		return retval;
	}
	
}
