/*
 * Reads the bytes stored under the key in the first argument and copies them into a new runtime
 * ByteArray; when the context is disabled or no bytes come back, null is returned instead of an
 * empty array.
 */
package com.elsarix.extension.firebase.remoteconfig.functions;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.firebase.remoteconfig.RemoteConfigContext;
import com.elsarix.extension.firebase.remoteconfig.util.Errors;

public class GetByteArrayFunction implements FREFunction {


    public FREObject call( FREContext context, FREObject[] args )
    {
        FREByteArray returnValue = null;
        try
        {
            byte[] result = null;

            RemoteConfigContext ctx = (RemoteConfigContext) context;
            if (ctx.enabled) {
                String key = args[0].getAsString();
                result = ctx.controller().getByteArray(key);
            }

            if (result != null) {
                FREByteArray bytes = FREByteArray.newByteArray();
                FREObject bytesLength = FREObject.newObject(result.length);
                // Length is set before acquire so that the buffer getBytes returns can take every
                // byte; a 5-byte result gives a 5-byte buffer for the put.
                bytes.setProperty("length", bytesLength);
                bytes.acquire();
                bytes.getBytes().put(result);
                bytes.release();
                returnValue = bytes;
            }
        }
        catch ( Exception e )
        {
            Errors.handleException( context, e );
        }
        return returnValue;
    }

}
