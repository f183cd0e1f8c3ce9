/*
 * Passes a consent flag from ActionScript to the Unity Ads controller held by the extension
 * context, and returns null in every case, so callers get no success value.
 */
package com.elsarix.extension.admob.unityads.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.admob.unityads.UnityAdsContext;
import com.elsarix.extension.admob.unityads.utils.Errors;

public class SetConsentFunction implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject result = null;

        try
        {
            // The cast fails unless the function was registered on a UnityAdsContext; that
            // ClassCastException, like a missing args[0], goes to Errors.handleException.
            UnityAdsContext uaContext = (UnityAdsContext)context;
            boolean consent = args[0].getAsBool();

            uaContext.controller().setConsent( consent );
        }
        catch (Exception e) { Errors.handleException( context, e ); }

        return result;
    }


}
