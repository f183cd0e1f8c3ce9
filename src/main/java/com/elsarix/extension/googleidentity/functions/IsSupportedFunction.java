/*
 * Reports whether the device runs Android API level 14 (Ice Cream Sandwich) or later, as an
 * ActionScript boolean.
 */
package com.elsarix.extension.googleidentity.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.googleidentity.utils.Errors;

public class IsSupportedFunction implements FREFunction
{

	/*
	 * (non-Javadoc)
	 * @see com.adobe.fre.FREFunction#call(com.adobe.fre.FREContext, com.adobe.fre.FREObject[])
	 */
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			// The check needs no context or controller, so it can be called before any setup. For
			// example, SDK_INT 13 gives false and 14 gives true.
			result = FREObject.newObject( (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) );
		}
		catch (FREWrongThreadException e)
		{
			Errors.handleException( context, e );
		}
		return result;
	}

}
