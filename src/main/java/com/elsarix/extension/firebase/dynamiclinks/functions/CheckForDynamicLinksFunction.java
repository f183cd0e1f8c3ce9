/*
 * Asks the context's controller to check for dynamic links while the context is enabled, and hands
 * nothing back to the caller.
 */
package com.elsarix.extension.firebase.dynamiclinks.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.firebase.dynamiclinks.DynamicLinksContext;

public class CheckForDynamicLinksFunction implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		try
		{
			// A context of another type throws ClassCastException here, which the catch reports;
			// the method returns null either way.
			DynamicLinksContext eContext = (DynamicLinksContext) context;
			if (eContext.enabled)
			{
				eContext.controller().checkForDynamicLinks();
			}
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}
		
		return null;
	}
	
}
