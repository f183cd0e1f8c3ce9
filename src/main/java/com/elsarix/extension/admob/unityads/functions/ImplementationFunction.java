/*
 * Answers the ActionScript side's implementation query with the fixed string "Android". If
 * building the result fails, the exception is passed to Errors.handleException and the call
 * returns null.
 */
package com.elsarix.extension.admob.unityads.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.admob.unityads.utils.Errors;

public class ImplementationFunction implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject result = null;

        try
        {
            result = FREObject.newObject( "Android" );
        }
        catch (Exception e) { Errors.handleException( context, e ); }

        return result;
    }


}
