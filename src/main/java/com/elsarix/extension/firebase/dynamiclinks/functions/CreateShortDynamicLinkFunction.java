/*
 * Asks the controller for a short dynamic link and returns its boolean result as an ActionScript
 * Boolean; the link itself is not part of the return value.
 */
package com.elsarix.extension.firebase.dynamiclinks.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.firebase.dynamiclinks.DynamicLinksContext;
import com.elsarix.extension.firebase.dynamiclinks.util.ObjectTypeUtils;

import java.util.Map;

public class CreateShortDynamicLinkFunction implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			DynamicLinksContext eContext = (DynamicLinksContext) context;
			
			boolean r = false;
			if (eContext.enabled)
			{
				// This inner catch reports a bad argument or a controller failure and leaves r
				// false, so the caller still gets false rather than null.
				try
				{
					Map<String, Object> parameters = (Map<String, Object>) ObjectTypeUtils.valueFromValueWithProperties( args[0] );
					r = eContext.controller().createShortDynamicLink( parameters );
				}
				catch (Exception e)
                {
                    FREUtils.handleException(context, e);
                }
			}
			
			result = FREObject.newObject( r );
		}
		catch (Exception e)
		{
			// Reached only when the cast fails or the Boolean FREObject cannot be created; null is
			// returned then.
			FREUtils.handleException( context, e );
		}
		
		return result;
	}
}
