/*
 * Returns ShareContext.VERSION to ActionScript as a string, so the reported version follows that
 * constant. On failure the exception goes to Errors.handleException and the caller gets null.
 */
package com.elsarix.extension.facebook.share.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.facebook.share.ShareContext;
import com.elsarix.extension.facebook.share.utils.Errors;

public class VersionFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args) 
	{
		FREObject retval = null;
		try 
		{
			retval = FREObject.newObject( ShareContext.VERSION );
		}
		catch (Exception e)
		{
			Errors.handleException( context, e );
		}
		return retval;
	}
	
}
