/*
 * Entry point the AIR runtime uses for the extension. createContext builds a new ShareContext for
 * any context type and keeps it in a static field, which dispose clears.
 */
package com.elsarix.extension.facebook.share;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ShareExtension implements FREExtension
{
	
	public static String ID = "com.elsarix.facebook.Share";
	
	public static ShareContext context;
	
	
	/**
	 * <p>@inheritDoc</p>
	 */
	@Override
	public FREContext createContext(String contextType) 
	{
		context = new ShareContext();
		return context;
	}

	
	/**
	 * <p>@inheritDoc</p>
	 */
	@Override
	public void dispose() 
	{
		context = null;
	}

	
	/**
	 * <p>@inheritDoc</p>
	 */
	@Override
	public void initialize() 
	{
		
	}

}
