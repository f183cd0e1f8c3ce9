/*
 * Returns the native code's version string, fixed at "1.0", as an ActionScript String; a
 * wrong-thread failure is reported and yields null.
 */
package com.elsarix.extension.firebase.dynamiclinks.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.core.utils.FREUtils;

public class VersionFunction implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject r = null;
        try
        {
            r = FREObject.newObject( "1.0" );
		}
		catch (FREWrongThreadException e)
        {
            FREUtils.handleException( context, e );
        }
		return r;
	}
	
}
