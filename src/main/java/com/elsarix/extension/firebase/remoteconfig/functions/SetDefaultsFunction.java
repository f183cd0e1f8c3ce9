/*
 * Converts the first argument from a runtime object into a Map via ObjectTypeUtils and hands it to
 * the controller as default values, returning the controller's boolean result, or false when the
 * context is disabled.
 */
package com.elsarix.extension.firebase.remoteconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.firebase.remoteconfig.RemoteConfigContext;
import com.elsarix.extension.firebase.remoteconfig.util.Errors;
import com.elsarix.extension.firebase.remoteconfig.util.ObjectTypeUtils;

import java.util.Map;

public class SetDefaultsFunction implements FREFunction {


    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject returnValue = null;
        try
        {
            boolean result = false;
            RemoteConfigContext ctx = (RemoteConfigContext) context;
            if (ctx.enabled) {
                // The cast assumes the argument converts to a Map; anything else throws into the
                // catch and null is returned.
                Map parameters = (Map) ObjectTypeUtils.valueFromValueWithProperties(args[0]);
                result = ctx.controller().setDefaults(parameters);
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
