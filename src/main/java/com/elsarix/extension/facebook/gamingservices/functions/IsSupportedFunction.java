/*
 * Tells ActionScript whether the device runs API level 14 (Ice Cream Sandwich) or newer, returning
 * a wrapped Boolean. A device on level 13 gets false, and an exception while wrapping yields null
 * after Errors.handleException.
 */
package com.elsarix.extension.facebook.gamingservices.functions;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.gamingservices.utils.Errors;

public class IsSupportedFunction implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {


        FREObject result = null;

        try
        {
            boolean supported = false;

            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH )
            {
                supported = true;
            }

            result = FREObject.newObject( supported );
        }
        catch (Exception e) { Errors.handleException( context, e ); }

        return result;
    }


}
