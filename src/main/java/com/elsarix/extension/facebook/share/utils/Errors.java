/*
 * Routes share exceptions to FREUtils. The one-argument form only logs, because it sends no event.
 */
package com.elsarix.extension.facebook.share.utils;

import com.adobe.fre.FREContext;
import com.elsarix.core.utils.FREUtils;

/** Both hand on to FREUtils.handleException. */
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
