package com.elsarix.extension.admob.unityads.utils;

import com.adobe.fre.FREContext;
import com.elsarix.core.utils.FREUtils;

/**
 * Hands an exception to the core library, which logs it and reports it to the context as the
 * "error" status event.
 */
public class Errors
{
	public static void handleException( FREContext context, Exception e )
	{
		FREUtils.handleException( context, e );
	}
}
