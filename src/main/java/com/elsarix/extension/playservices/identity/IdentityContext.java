/*
 * Native context that exposes three functions, isSupported, version and implementation, to
 * ActionScript under those names, and carries static implementation and version strings.
 */
package com.elsarix.extension.playservices.identity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.playservices.identity.functions.ImplementationFunction;
import com.elsarix.extension.playservices.identity.functions.IsSupportedFunction;
import com.elsarix.extension.playservices.identity.functions.VersionFunction;

import java.util.HashMap;
import java.util.Map;

public class IdentityContext extends FREContext
{

	/**
	 * These fields are public and non-final, so other code can reassign them.
	 */
	public static String IMPLEMENTATION = "Android";
	public static String VERSION = "1.0";

	public boolean v = false;

	@Override
	public void dispose()
	{
	}

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// A new map holding new function objects is built on each call.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		functionMap.put( "isSupported", new IsSupportedFunction() );
		functionMap.put( "version", new VersionFunction() );
		functionMap.put( "implementation", new ImplementationFunction() );

		return functionMap;
	}

}
