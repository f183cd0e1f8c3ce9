/*
 * Forwards exceptions to the core FREUtils handler, with a context to report through, or with null
 * when none is at hand.
 */
package com.elsarix.extension.googleidentity.utils;

import com.adobe.fre.FREContext;
import com.elsarix.core.utils.FREUtils;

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
