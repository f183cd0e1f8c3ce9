/*
 * Opens the friend finder dialog through the context's controller, creating the controller on
 * first use, and returns the Boolean from show() to ActionScript. The context must be a
 * GamingServicesContext; otherwise the cast fails, Errors.handleException gets the exception, and
 * the call returns null.
 */
package com.elsarix.extension.facebook.gamingservices.functions.friendfinderdialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.gamingservices.GamingServicesContext;
import com.elsarix.extension.facebook.gamingservices.utils.Errors;

public class ShowFunction implements FREFunction
{

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {

        FREObject result = null;

        try
        {
            GamingServicesContext gsContext = (GamingServicesContext)context;

            boolean b = gsContext.controller().friendFinderDialog().show();

            result = FREObject.newObject( b );
        }
        catch (Exception e) { Errors.handleException( context, e ); }

        return result;
    }


}
