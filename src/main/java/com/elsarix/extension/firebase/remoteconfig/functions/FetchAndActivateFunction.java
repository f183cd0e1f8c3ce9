/*
 * Asks the context's controller to fetch and activate remote config values, and hands the boolean
 * outcome back to the runtime as an FREObject.
 */
package com.elsarix.extension.firebase.remoteconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.firebase.remoteconfig.RemoteConfigContext;
import com.elsarix.extension.firebase.remoteconfig.util.Errors;

public class FetchAndActivateFunction implements FREFunction {


    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject returnValue = null;
        try
        {
            boolean result = false;
            RemoteConfigContext ctx = (RemoteConfigContext) context;
            // When the context is disabled, the controller is never touched and false is returned.
            if (ctx.enabled) {
                result = ctx.controller().fetchAndActivate();
            }

            returnValue = FREObject.newObject( result );
        }
        catch ( Exception e )
        {
            Errors.handleException( context, e );
        }
        return returnValue;
    }

}
