/*
 * Returns a fixed version string as an FREObject, without consulting the context or the arguments.
 */
package com.elsarix.extension.firebase.remoteconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.firebase.remoteconfig.util.Errors;

public class VersionFunction implements FREFunction {


    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject returnValue = null;
        try
        {
            // The string is a literal here and is not read from any library at runtime.
            returnValue = FREObject.newObject("21.0.1");
        }
        catch ( FREWrongThreadException e )
        {
            Errors.handleException( context, e );
        }
        return returnValue;
    }

}
