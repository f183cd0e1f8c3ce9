package com.elsarix.extension.googleidentity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * Entry point loaded by AIR. Each createContext call replaces the static context.
 */
public class GoogleIdentityExtension implements FREExtension
{

	public static String ID = "com.elsarix.GoogleIdentity";

	public static GoogleIdentityContext context;


	@Override
	public FREContext createContext( String contextType )
	{
		context = new GoogleIdentityContext();
		return context;
	}


	@Override
	public void dispose()
	{
		context = null;
	}


	@Override
	public void initialize()
	{

	}

}
