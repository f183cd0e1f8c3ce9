/*
 * Shows a game request dialog for content from the ActionScript object in args[0] and returns the
 * controller's Boolean result. It converts the content the same way as the canShow function, so a
 * caller can check with canShow first and then pass the same object here. Any exception goes to
 * Errors.handleException and the call returns null.
 */
package com.elsarix.extension.facebook.gamingservices.functions.gamerequestdialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.gamingservices.GamingServicesContext;
import com.elsarix.extension.facebook.gamingservices.controller.GameRequestContentObject;
import com.elsarix.extension.facebook.gamingservices.utils.Errors;
import com.elsarix.extension.facebook.gamingservices.utils.GamingServicesFREUtils;

public class ShowFunction implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {

        FREObject result = null;

        try
        {
            GamingServicesContext gsContext = (GamingServicesContext)context;

            GameRequestContentObject content = GamingServicesFREUtils.freObjectToContent( args[0] );

            boolean b = gsContext.controller().show( content );

            result = FREObject.newObject( b );
        }
        catch (Exception e) { Errors.handleException( context, e ); }

        return result;
    }


}
