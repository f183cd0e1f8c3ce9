/*
 * Builds a long dynamic link from an ActionScript parameter object and returns a plain Object
 * whose url property holds the link's URI as a string. It returns null when the context is
 * disabled, when the controller gives no link, or when any step throws.
 */
package com.elsarix.extension.firebase.dynamiclinks.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.firebase.dynamiclinks.DynamicLinksContext;
import com.elsarix.extension.firebase.dynamiclinks.util.ObjectTypeUtils;
import com.google.firebase.dynamiclinks.DynamicLink;

import java.util.Map;

public class CreateDynamicLinkFunction implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			DynamicLinksContext eContext = (DynamicLinksContext) context;
			if (eContext.enabled)
			{
				// args[0] is converted into Java values and cast unchecked to a map; a call with
				// no argument throws ArrayIndexOutOfBoundsException, which the catch reports.
				Map<String, Object> parameters = (Map<String, Object>) ObjectTypeUtils.valueFromValueWithProperties( args[0] );
				DynamicLink link = eContext.controller().createDynamicLink( parameters );
				if (link != null)
				{
					// Passing "Object" with a null argument array creates an empty ActionScript
					// object to carry the url property.
					FREObject linkObject = FREObject.newObject("Object", null);
					linkObject.setProperty("url", FREObject.newObject(link.getUri().toString()) );
					result = linkObject;
				}
			}
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}
		
		return result;
	}
}
