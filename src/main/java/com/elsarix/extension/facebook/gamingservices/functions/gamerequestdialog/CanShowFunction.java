/*
 * Checks whether a game request dialog can be shown for content described by an ActionScript
 * object, returning the controller's Boolean answer. The object in args[0] is turned into a
 * GameRequestContentObject field by field. Properties it lacks stay at their defaults, so a
 * partial object is still checked rather than rejected. A failed cast, a missing argument or a
 * controller error goes to Errors.handleException and gives null.
 */
package com.elsarix.extension.facebook.gamingservices.functions.gamerequestdialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.gamingservices.GamingServicesContext;
import com.elsarix.extension.facebook.gamingservices.controller.GameRequestContentObject;
import com.elsarix.extension.facebook.gamingservices.utils.Errors;
import com.elsarix.extension.facebook.gamingservices.utils.GamingServicesFREUtils;

public class CanShowFunction implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {

        FREObject result = null;

        try
        {
            GamingServicesContext gsContext = (GamingServicesContext)context;

            //
            //  Get the content
            //
            GameRequestContentObject content = GamingServicesFREUtils.freObjectToContent( args[0] );

            //
            //  Can we create the dialog ?
            //
            boolean b = gsContext.controller().canShow( content );

            result = FREObject.newObject( b );
        }
        catch (Exception e) { Errors.handleException( context, e ); }

        return result;
    }


}
