/*
 * Answers whether the extension is supported by always returning true, without checking the
 * context or the arguments.
 */
package com.elsarix.extension.firebase.remoteconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.firebase.remoteconfig.util.Errors;

public class IsSupportedFunction implements FREFunction {


    public FREObject call( FREContext context, FREObject[] args )
    {
        // Stays null only if creating the boolean fails on the wrong thread.
        FREObject returnValue = null;
        try
        {
            returnValue = FREObject.newObject(true);
        }
        catch ( FREWrongThreadException e )
        {
            Errors.handleException( context, e );
        }
        return returnValue;
    }

}
