/*
 * Returns the integer config value for the key in the first argument as an FREObject.
 */
package com.elsarix.extension.firebase.remoteconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.firebase.remoteconfig.RemoteConfigContext;
import com.elsarix.extension.firebase.remoteconfig.util.Errors;

public class GetIntFunction implements FREFunction {


    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject returnValue = null;
        try
        {
            // A disabled context returns -1, which looks the same to the caller as a stored -1; if
            // anything throws, null is returned instead.
            int result = -1;

            RemoteConfigContext ctx = (RemoteConfigContext) context;
            if (ctx.enabled) {
                String key = args[0].getAsString();
                result = ctx.controller().getInt(key);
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
