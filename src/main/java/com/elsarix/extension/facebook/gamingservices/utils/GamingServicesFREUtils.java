/*
 * Converts ActionScript values received by the gaming services functions into Java types:
 * BitmapData into Android Bitmaps or compressed image bytes, arrays of BitmapData into Bitmap
 * arrays, and a plain object into a GameRequestContentObject. Property reads are guarded by
 * hasOwnProperty, which calls the ActionScript method of that name on the object. Each conversion
 * swallows its own exceptions and returns null, an empty array, false, or a partly filled object
 * instead of throwing.
 */
package com.elsarix.extension.facebook.gamingservices.utils;

import android.graphics.Bitmap;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREImageUtils;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.facebook.gamingservices.controller.GameRequestContentObject;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class GamingServicesFREUtils
{

    //
    //  Conversions
    //

    /**
     * Convert a FREObject (BitmapData) to a Bitmap
     * @param obj
     * @return Bitmap
     */
    public static Bitmap bitmapDataObjectToBitmap( FREObject obj )
    {
        Bitmap bitmap = null;

        try
        {
            // The core conversion reads the bits as ARGB pixels and releases the bitmap data even
            // when it fails.
            bitmap = FREImageUtils.bitmapDataToBitmap( (FREBitmapData) obj );
        }
        catch ( Exception e ) {}

        return bitmap;
    }


    /**
     * Convert a FREObject (BitmapData) to a byte array
     * @param obj
     * @return byte[]
     */
    public static byte[] bitmapDataObjectToImageByteArray( FREObject obj, String format, int quality )
    {
        byte[] imageBytes = null;
        Bitmap bitmap = bitmapDataObjectToBitmap( obj );

        if ( bitmap != null )
        {
            try
            {
                ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
                // Only "png" and "jpg" are matched, ignoring case. Any other format, such as
                // "jpeg", compresses nothing and yields an empty array, not null. Android ignores
                // quality for PNG.
                if ( format.equalsIgnoreCase("png") )
                {
                    bitmap.compress( Bitmap.CompressFormat.PNG, quality, byteOutput );
                }
                else if ( format.equalsIgnoreCase( "jpg" ) )
                {
                    bitmap.compress( Bitmap.CompressFormat.JPEG, quality, byteOutput );
                }
                imageBytes = byteOutput.toByteArray();
                byteOutput.close();
            }
            catch (Exception e)
            {
            }
        }

        return imageBytes;
    }


    public static boolean hasOwnProperty( FREObject obj, String property )
    {
        FREObject hasObjectProperty;
        try
        {
            // Calls hasOwnProperty on the ActionScript object itself, so only its own properties
            // count. A null obj or a failed call is logged and reported as false.
            hasObjectProperty = obj.callMethod( "hasOwnProperty", new FREObject[]{ FREObject.newObject( property ) } );
            return hasObjectProperty.getAsBool();
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Convert an FREArray of BitmapData to an array of Bitmap
     *
     * @param array
     * @return array of Bitmap, empty on failure
     */
    public static Bitmap[] GetObjectAsArrayOfBitmaps( FREArray array )
    {
        try
        {
            // If any element fails to convert, the whole result becomes an empty array rather than
            // a partly filled one; for example, a three-element array whose second item is not
            // BitmapData returns length 0.
            int c = (int) array.getLength();
            Bitmap[] bitmaps = new Bitmap[c];
            for (int i = 0; i<c; ++i)
            {
                bitmaps[i] = FREImageUtils.bitmapDataToBitmap( (FREBitmapData) array.getObjectAt( i ) );
            }
            return bitmaps;
        }
        catch (Exception e)
        {
            return new Bitmap[0];
        }
    }

    public static GameRequestContentObject freObjectToContent( FREObject content )
    {
        // Properties that are missing leave the defaults set by GameRequestContentObject.
        GameRequestContentObject c = new GameRequestContentObject();

        try
        {
            if ( hasOwnProperty( content, "message" ) )
                c.message = content.getProperty("message").getAsString();

            if ( hasOwnProperty( content, "title" ) )
                c.title = content.getProperty("title").getAsString();

            if ( hasOwnProperty( content, "objectId" ) )
                c.objectId = content.getProperty("objectId").getAsString();

            if ( hasOwnProperty( content, "actionType" ) )
                c.actionType = content.getProperty("actionType").getAsString();

            if ( hasOwnProperty( content, "data" ) )
                c.data = content.getProperty("data").getAsString();

            // recipients must be an ActionScript Array of strings. It is wrapped with
            // Arrays.asList, giving a fixed-size list backed by the converted array.
            if ( hasOwnProperty( content, "recipients" ) )
                c.recipients = Arrays.asList( FREUtils.GetObjectAsArrayOfStrings( (FREArray)content.getProperty( "recipients" ) ) );
        }
        catch (Exception e)
        {
            // An exception stops conversion at the failing property. Fields read before it keep
            // their values, later ones stay at their defaults, and the partial object is still
            // returned.
            e.printStackTrace();
        }

        return c;
    }

}
