/*
 * Entry point the AIR runtime uses to create the extension context. Each createContext call
 * replaces the static context reference with a new GamingServicesContext, and dispose clears it.
 */
package com.elsarix.extension.facebook.gamingservices;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class GamingServicesExtension implements FREExtension
{
    public static String ID = "com.elsarix.facebook.GamingServices";

    public static GamingServicesContext context;

    @Override
    public void initialize() {}


    @Override
    public FREContext createContext( String contextType )
    {
        context = new GamingServicesContext();
        return context;
    }


    @Override
    public void dispose()
    {
        context = null;
    }

}
