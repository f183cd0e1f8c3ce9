/*
 * Creates a new IdentityContext for every request regardless of the context type, keeping the
 * latest one in the static context field until dispose clears it.
 */
package com.elsarix.extension.playservices.identity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class IdentityExtension implements FREExtension
{

	public static String ID = "com.elsarix.Identity";

	public static FREContext context;

	@Override
	public FREContext createContext( String contextType )
	{
		return context = new IdentityContext();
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
