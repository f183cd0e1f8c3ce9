/*
 * Asks the share dialog whether it can show content of the type named by the first argument, and
 * returns the answer as a boolean.
 */
package com.elsarix.extension.facebook.share.functions.sharedialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.share.ShareContext;
import com.elsarix.extension.facebook.share.utils.Errors;

public class CanShowFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args) 
	{
		FREObject retval = null;
		try 
		{
			ShareContext ctx = (ShareContext)context;
			boolean canShow	 = false;
			
			// A null first argument gives false without creating the controller. A missing
			// argument throws, is passed to Errors.handleException and yields null.
			if (args[0] != null)
			{
				String shareContentType = args[0].getAsString();
				canShow = ctx.controller().shareDialog().canShow( shareContentType );
			}
			
			retval = FREObject.newObject( canShow );
		}
		catch (Exception e)
		{
			Errors.handleException( e );
		}
		return retval;
	}
	
}
