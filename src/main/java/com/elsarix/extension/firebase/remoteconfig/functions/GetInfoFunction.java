/*
 * Builds a plain runtime Object describing the last fetch: its timestamp, its status, and a nested
 * settings object holding the fetch timeout and the minimum fetch interval. When the context is
 * disabled, nothing is built and null is returned.
 */
package com.elsarix.extension.firebase.remoteconfig.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.firebase.remoteconfig.RemoteConfigContext;
import com.elsarix.extension.firebase.remoteconfig.util.Errors;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;

public class GetInfoFunction implements FREFunction
{


    public FREObject call( FREContext context, FREObject[] args )
    {
        FREObject returnValue = null;
        try
        {
            RemoteConfigContext ctx = (RemoteConfigContext) context;
            if (ctx.enabled) {
                FirebaseRemoteConfigInfo info = ctx.controller().getInfo();

                // The settings object is filled first so that it can be attached under the
                // settings property of the result at the end.
                FREObject remoteConfigSettings = FREObject.newObject( "Object", null );
                remoteConfigSettings.setProperty("fetchTimeoutInSeconds", FREObject.newObject( info.getConfigSettings().getFetchTimeoutInSeconds() ));
                remoteConfigSettings.setProperty("minimumFetchInterval", FREObject.newObject( info.getConfigSettings().getMinimumFetchIntervalInSeconds() ));

                returnValue = FREObject.newObject( "Object", null );
                // getFetchTimeMillis gives milliseconds, so fetchTimestamp is in milliseconds
                // while both settings values are in seconds.
                returnValue.setProperty("fetchTimestamp", FREObject.newObject( info.getFetchTimeMillis() ));
                returnValue.setProperty("lastFetchStatus", FREObject.newObject( info.getLastFetchStatus() ));
                returnValue.setProperty("settings", remoteConfigSettings);
            }
        }
        catch ( Exception e )
        {
            Errors.handleException( context, e );
        }
        return returnValue;
    }

}
