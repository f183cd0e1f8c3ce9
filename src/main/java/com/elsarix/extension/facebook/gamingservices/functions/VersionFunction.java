/*
 * Returns the fixed string GamingServicesContext.VERSION to ActionScript, so the result changes
 * only when that constant does. Any exception during wrapping is passed to Errors.handleException
 * and the call returns null.
 */
package com.elsarix.extension.facebook.gamingservices.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.gamingservices.GamingServicesContext;
import com.elsarix.extension.facebook.gamingservices.utils.Errors;

public class VersionFunction implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject result = null;

        try
        {
            result = FREObject.newObject( GamingServicesContext.VERSION );
        }
        catch (Exception e) { Errors.handleException( context, e ); }

        return result;
    }


}
