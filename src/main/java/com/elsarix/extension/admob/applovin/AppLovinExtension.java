/*
 * Entry point the AIR runtime uses to create the native context; the newest context is kept in a
 * static field, which dispose() clears.
 */
package com.elsarix.extension.admob.applovin;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AppLovinExtension
		implements FREExtension
{

	public static AppLovinContext context;
	public static String          ID = "com.elsarix.admob.AppLovin";


	public FREContext createContext( String contextType )
	{
		context = new AppLovinContext();
		return context;
	}


	public void dispose()
	{
		context = null;
	}


	public void initialize()
	{
	}


}
