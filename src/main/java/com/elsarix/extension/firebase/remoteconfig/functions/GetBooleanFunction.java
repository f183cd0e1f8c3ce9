/*
 * Reads one boolean config value for the key in the first argument and returns it as an FREObject,
 * or false when the context is disabled.
 */
package com.elsarix.extension.firebase.remoteconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.firebase.remoteconfig.RemoteConfigContext;
import com.elsarix.extension.firebase.remoteconfig.util.Errors;

public class GetBooleanFunction implements FREFunction {


    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject returnValue = null;
        try
        {
            boolean result = false;

            RemoteConfigContext ctx = (RemoteConfigContext) context;
            if (ctx.enabled) {
                // The key is read only when enabled; a missing or unreadable argument throws into
                // the catch, which leaves null as the result.
                String key = args[0].getAsString();
                result = ctx.controller().getBoolean(key);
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
