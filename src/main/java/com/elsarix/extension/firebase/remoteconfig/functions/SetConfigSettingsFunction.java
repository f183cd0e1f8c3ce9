/*
 * Parses a JSON string from the first argument into a JSONObject, passes it to the controller's
 * setConfigSettings, and returns that call's result as an FREObject.
 */
package com.elsarix.extension.firebase.remoteconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.firebase.remoteconfig.RemoteConfigContext;
import com.elsarix.extension.firebase.remoteconfig.util.Errors;

import org.json.JSONObject;

public class SetConfigSettingsFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args )
    {
        FREObject returnValue = null;
        try
        {
            // There is no enabled check here, so the controller is called whatever the context's
            // state; malformed JSON throws into the catch, leaving null.
            RemoteConfigContext ctx = (RemoteConfigContext) context;
            String settingsJsonString = args[0].getAsString();
            JSONObject settings = new JSONObject(settingsJsonString);
            returnValue = FREObject.newObject(ctx.controller().setConfigSettings(settings));
        }
        catch ( Exception e )
        {
            Errors.handleException( context, e );
        }

        return returnValue;
    }

}
