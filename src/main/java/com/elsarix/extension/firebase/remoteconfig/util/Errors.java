package com.elsarix.extension.firebase.remoteconfig.util;

import com.adobe.fre.FREContext;
import com.elsarix.core.utils.FREUtils;

/**
 * Reports exceptions through the core library: logged, and sent as the "error" event where there
 * is a context.
 */
public class Errors
{
	public static void handleException( FREContext context, Exception e )
	{
		FREUtils.handleException( context, e );
	}


	public static void handleException( Exception e )
	{
		FREUtils.handleException( null, e );
	}
}
