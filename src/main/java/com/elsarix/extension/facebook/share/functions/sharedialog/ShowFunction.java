/*
 * Converts the first argument into a ShareContentObject and asks the share dialog to show it,
 * returning the boolean the dialog reports.
 */
package com.elsarix.extension.facebook.share.functions.sharedialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.share.ShareContext;
import com.elsarix.extension.facebook.share.controller.content.ShareContentObject;
import com.elsarix.extension.facebook.share.utils.Errors;
import com.elsarix.extension.facebook.share.utils.ShareFREUtils;

public class ShowFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args) 
	{
		FREObject retval = null;
		try 
		{
			ShareContext ctx 	= (ShareContext)context;
			boolean showResult	= false;
			
			// A null argument returns false without creating the controller, and a missing
			// argument ends in Errors.handleException and a null result. Conversion failures
			// inside objectToShareContent do not throw here: they leave a partly filled content
			// object that is still passed to show.
			if (args[0] != null)
			{
				ShareContentObject content = ShareFREUtils.objectToShareContent( args[0] );
				showResult = ctx.controller().shareDialog().show( content );
			}
			
			retval = FREObject.newObject( showResult );
		}
		catch (Exception e)
		{
			Errors.handleException( e );
		}
		return retval;
	}
	
}
