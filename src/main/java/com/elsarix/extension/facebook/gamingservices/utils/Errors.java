package com.elsarix.extension.facebook.gamingservices.utils;

import com.adobe.fre.FREContext;
import com.elsarix.core.utils.FREUtils;

/**
 * Reports an exception: logged, and sent as the "error" status event when there is a context.
 */
public class Errors
{

    public static void handleException( FREContext context, Exception e )
    {
        FREUtils.handleException( context, e );
    }

}
