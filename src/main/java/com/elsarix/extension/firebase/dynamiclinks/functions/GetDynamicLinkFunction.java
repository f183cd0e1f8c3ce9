/*
 * Passes the string in args[0] to the controller's getDynamicLink and wraps whatever it returns
 * with FREObject.newObject.
 */
package com.elsarix.extension.firebase.dynamiclinks.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.firebase.dynamiclinks.DynamicLinksContext;

public class GetDynamicLinkFunction implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			DynamicLinksContext eContext = (DynamicLinksContext) context;
			// Unlike the other calls here, this one runs whether or not the context is enabled; a
			// missing, null or non-string argument ends in the catch.
			String uri = args[0].getAsString();
			result = FREObject.newObject( eContext.controller().getDynamicLink( uri ) );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}
		
		return result;
	}
}
