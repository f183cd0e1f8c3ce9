/*
 * Reports true on Android API level 14 (Ice Cream Sandwich) or higher and false below it.
 */
package com.elsarix.extension.firebase.dynamiclinks.functions;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.core.utils.FREUtils;

public class IsSupportedFunction implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject r = null;
        try
        {
            // Example: a device at API 13 gives false, and API 14 or any later level gives true.
            r = FREObject.newObject( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH );
		}
		catch (FREWrongThreadException e)
        {
            FREUtils.handleException( context, e );
        }
		return r;
	}
}
