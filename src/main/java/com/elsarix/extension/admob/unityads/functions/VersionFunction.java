/*
 * Returns the version string reported by the Unity Ads SDK through UnityAds.getVersion, not a
 * version of this extension; failures go to Errors.handleException and yield null.
 */
package com.elsarix.extension.admob.unityads.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.admob.unityads.utils.Errors;
import com.unity3d.ads.UnityAds;

public class VersionFunction implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject result = null;

        try
        {
            result = FREObject.newObject( UnityAds.getVersion() );
        }
        catch (Exception e) { Errors.handleException( context, e ); }

        return result;
    }


}
