/*
 * Collects the config keys that start with the prefix in the first argument and returns them as a
 * runtime array of strings, or an empty array when the context is disabled.
 */
package com.elsarix.extension.firebase.remoteconfig.functions;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.firebase.remoteconfig.RemoteConfigContext;
import com.elsarix.extension.firebase.remoteconfig.util.Errors;

import java.util.HashSet;
import java.util.Set;

public class GetKeysByPrefixFunction implements FREFunction {


    public FREObject call( FREContext context, FREObject[] args )
    {
        FREArray returnValue = null;
        try
        {
            Set<String> keyset = new HashSet<>();

            RemoteConfigContext ctx = (RemoteConfigContext) context;
            if (ctx.enabled) {
                String prefix = args[0].getAsString();
                keyset = ctx.controller().getKeysByPrefix(prefix);
            }

            // The array is sized to the set up front and filled by a running index, so a three-key
            // set fills indices 0 to 2 in the set's iteration order.
            returnValue = FREArray.newArray(keyset.size());
            int i = 0;
            for (String key: keyset) {
                returnValue.setObjectAt(i, FREObject.newObject(key));
                i++;
            }
        }
        catch ( Exception e )
        {
            Errors.handleException( context, e );
        }
        return returnValue;
    }

}
