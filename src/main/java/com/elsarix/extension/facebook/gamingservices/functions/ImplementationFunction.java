/*
 * Returns GamingServicesContext.IMPLEMENTATION, the string "Android", to ActionScript as an
 * FREObject. If wrapping it throws, the exception is handed to this extension's
 * Errors.handleException and the call returns null.
 */
package com.elsarix.extension.facebook.gamingservices.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.gamingservices.GamingServicesContext;
import com.elsarix.extension.facebook.gamingservices.utils.Errors;

public class ImplementationFunction implements FREFunction {

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {

        FREObject result = null;

        try
        {
            result = FREObject.newObject( GamingServicesContext.IMPLEMENTATION );
        }
        catch (Exception e) { Errors.handleException( context, e ); }

        return result;
    }


}
