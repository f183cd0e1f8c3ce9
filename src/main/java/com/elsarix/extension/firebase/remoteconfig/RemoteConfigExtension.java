/*
 * Entry point the AIR runtime uses to create the Remote Config context. Each createContext call
 * builds a new context and keeps the latest one in the static field that event retries use.
 */
package com.elsarix.extension.firebase.remoteconfig;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class RemoteConfigExtension implements FREExtension
{
    public static String ID = "com.elsarix.firebase.RemoteConfig";
    public static RemoteConfigContext context;

    public void initialize()
    {
    }

    public FREContext createContext( String typeId )
    {
        context = new RemoteConfigContext();
        return context;
    }

    public void dispose()
    {
        context = null;
    }

}
