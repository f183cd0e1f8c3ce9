/*
 * Converts ActionScript objects passed through the AIR native interface into the Java content
 * objects used for sharing, and turns BitmapData into Android bitmaps or PNG/JPEG bytes.
 * objectToShareContent reads each optional field only when hasOwnProperty reports it on the
 * object. It descends into objectToShareOpenGraphActionContent and then
 * objectToShareOpenGraphObjectContent for nested Open Graph data. Each method wraps its conversion
 * in a try block and returns a default or partly filled result instead of throwing.
 */
package com.elsarix.extension.facebook.share.utils;

import android.graphics.Bitmap;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREObject;
import com.elsarix.core.utils.FREImageUtils;
import com.elsarix.core.utils.FREUtils;
import com.elsarix.extension.facebook.share.controller.content.ShareContentObject;
import com.elsarix.extension.facebook.share.controller.content.ShareOpenGraphActionContentObject;
import com.elsarix.extension.facebook.share.controller.content.ShareOpenGraphObjectContentObject;
import com.elsarix.extension.facebook.share.controller.content.SharePhotoContentObject;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class ShareFREUtils 
{

	
	/**
	 * Returns null when data is not BitmapData, since the failed cast is caught along with any
	 * conversion error.
	 */
	public static Bitmap bitmapDataObjectToBitmap( FREObject data )
	{
		Bitmap img = null;
		
		try {
			// The core conversion reads the bits as ARGB pixels and releases the bitmap data even
			// when it fails. Any failure returns null.
			img = FREImageUtils.bitmapDataToBitmap( (FREBitmapData) data );
        }		
		catch (Exception e) {}
		
		return img;
	}
	
	
	
	/**
	 * Returns null if no bitmap can be made. Otherwise format picks the encoder
	 * case-insensitively, so PNG and jpg both match, and quality goes to Bitmap.compress, which
	 * takes 0 to 100 and ignores it for PNG. Any other format writes nothing and returns an empty
	 * array, while a null format throws inside the try and returns null.
	 */
	public static byte[] bitmapDataObjectToImageByteArray( FREObject data, final String format, final int quality )
	{
		Bitmap img = bitmapDataObjectToBitmap( data );
		byte[] output = null;
		if (img != null)
		{
			try {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				
				if (format.equalsIgnoreCase( "png" ))
					img.compress( Bitmap.CompressFormat.PNG, quality, stream );
				else if (format.equalsIgnoreCase( "jpg" ))
					img.compress( Bitmap.CompressFormat.JPEG, quality, stream );
					
				output = stream.toByteArray();
				stream.close();
			} catch (Exception e) {}
		}
		return output;
	}
	
	
	/**
	 * Calls the ActionScript hasOwnProperty method on the object. Any failure, including a null
	 * item or a result that is not a boolean, prints the stack trace and answers false, so callers
	 * treat the property as absent.
	 */
	public static boolean hasOwnProperty( FREObject item, String property ) 
	{
		try {
			FREObject[] args = new FREObject[1];
			args[0] = FREObject.newObject( property );
			FREObject r = item.callMethod( "hasOwnProperty", args );
			return r.getAsBool();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	
	
    /**
     * If any element fails to convert, the whole result is discarded and an empty array is
     * returned. For example, three entries whose second is not BitmapData give length 0, not 2.
     */
    public static Bitmap[] GetObjectAsArrayOfBitmaps( FREArray array ) 
    {
        try {
            long count = array.getLength();
            Bitmap[] r = new Bitmap[(int) count];
            for (int i=0; i<count; ++i) {
                FREBitmapData fo = (FREBitmapData) array.getObjectAt( i );
                r[i] = FREImageUtils.bitmapDataToBitmap( fo );
             }
            return r;
        } catch (Exception e) {    	
        }
        return new Bitmap[0];
    }	
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * _contentType is read unconditionally first, so an object without it throws at once and comes
	 * back with none of the fields assigned here. The remaining properties are optional and read
	 * in this order. An exception in any of them stops the rest, so earlier fields stay set and
	 * later ones keep their defaults.
	 */
	public static ShareContentObject objectToShareContent( FREObject content )
	{
		ShareContentObject out = new ShareContentObject();
		
		try 
		{
			out.contentType			= content.getProperty( "_contentType" ).getAsString();
			
			if (hasOwnProperty( content, "contentDescription" ))		out.contentDescription	= content.getProperty( "contentDescription" ).getAsString();
			if (hasOwnProperty( content, "contentTitle" ))				out.contentTitle		= content.getProperty( "contentTitle" ).getAsString();
			if (hasOwnProperty( content, "imageUrl" ))					out.imageUrl			= content.getProperty( "imageUrl" ).getAsString();
			if (hasOwnProperty( content, "quote" ))						out.quote				= content.getProperty( "quote" ).getAsString();

			// Arrays.asList returns a fixed-size list backed by the converted array, so imageUrls,
			// bitmaps, videoUrls and peopleIds reject add and remove with
			// UnsupportedOperationException.
			if (hasOwnProperty( content, "imageUrls" )) 			    out.imageUrls 			= Arrays.asList( FREUtils.GetObjectAsArrayOfStrings( (FREArray) content.getProperty( "imageUrls" ) ) );
			// A bitmaps array with any bad element yields an empty list rather than an exception,
			// because GetObjectAsArrayOfBitmaps catches its own failures.
			if (hasOwnProperty( content, "bitmaps" )) 			        out.bitmaps 			= Arrays.asList( GetObjectAsArrayOfBitmaps( (FREArray) content.getProperty( "bitmaps" ) ) );
			if (hasOwnProperty( content, "videoUrl" )) 					out.videoUrl 			= content.getProperty( "videoUrl" ).getAsString();
			// Unlike bitmaps, previewPhoto is converted without a guard, so a value that is not
			// BitmapData throws here and stops reading of every later property.
			if (hasOwnProperty( content, "previewPhoto" ))				out.previewPhoto		= FREImageUtils.bitmapDataToBitmap( (FREBitmapData) content.getProperty( "previewPhoto" ) );

			if (hasOwnProperty( content, "videoUrls" )) 			    out.videoUrls 			= Arrays.asList( FREUtils.GetObjectAsArrayOfStrings( (FREArray) content.getProperty( "videoUrls" ) ) );
			if (hasOwnProperty( content, "previewPropertyName" ))		out.previewPropertyName = content.getProperty( "previewPropertyName" ).getAsString();

			// objectToShareOpenGraphActionContent catches its own errors, so a bad action leaves a
			// partly filled action and reading continues with contentUrl.
			if (hasOwnProperty( content, "action" ))					out.action				= objectToShareOpenGraphActionContent( content.getProperty( "action" ) );
			
			
			if (hasOwnProperty( content, "contentUrl" )) 				out.contentUrl 			= content.getProperty( "contentUrl" ).getAsString();
			if (hasOwnProperty( content, "ref" )) 						out.ref 				= content.getProperty( "ref" ).getAsString();
			
			if (hasOwnProperty( content, "placeId" )) 					out.placeId				= content.getProperty( "placeId" ).getAsString();
			if (hasOwnProperty( content, "shareHashTag" ))				out.shareHashTag		= content.getProperty( "shareHashTag" ).getAsString();

			if (hasOwnProperty( content, "peopleIds" )) 			    out.peopleIds 			= Arrays.asList( FREUtils.GetObjectAsArrayOfStrings( (FREArray) content.getProperty( "peopleIds" ) ) );
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return out;
	}
	
	
	
	
	/**
	 * Reads actionType, objectName, the nested object and a photos array, each only when present.
	 * An exception stops the remaining fields, and photos already built are kept.
	 */
	public static ShareOpenGraphActionContentObject objectToShareOpenGraphActionContent( FREObject action )
	{
		ShareOpenGraphActionContentObject out = new ShareOpenGraphActionContentObject();
		
		try 
		{
			if (hasOwnProperty( action, "actionType" )) 				out.actionType 			= action.getProperty( "actionType" ).getAsString();
			if (hasOwnProperty( action, "objectName" )) 				out.objectName 			= action.getProperty( "objectName" ).getAsString();
			// The nested object conversion catches its own failures, so a bad object never stops
			// the reading of photos.
			if (hasOwnProperty( action, "object" )) 				    out.object 				= objectToShareOpenGraphObjectContent( action.getProperty( "object" ) );

			if ( hasOwnProperty( action, "photos" ) )
			{
	        	FREArray photos = (FREArray) action.getProperty( "photos" );
	        	// Each element becomes a SharePhotoContentObject with only the fields present on
	        	// it. If a field fails, that photo is not added and later photos are skipped,
	        	// while earlier ones stay in out.photos.
	        	for (int i=0; i<photos.getLength(); ++i)
	        	{
	        		FREObject p = photos.getObjectAt( i );
	        		SharePhotoContentObject photo = new SharePhotoContentObject();

					if (hasOwnProperty( p, "name" ))			            photo.name			= p.getProperty( "name" ).getAsString();
					if (hasOwnProperty( p, "caption" ))			            photo.caption		= p.getProperty( "caption" ).getAsString();
					if (hasOwnProperty( p, "userGenerated" ))	            photo.userGenerated	= p.getProperty( "userGenerated" ).getAsBool();
					if (hasOwnProperty( p, "bitmapData" ))		            photo.image			= FREImageUtils.bitmapDataToBitmap( (FREBitmapData) p.getProperty( "bitmapData" ) );
					if (hasOwnProperty( p, "url" ))				            photo.url			= p.getProperty( "url" ).getAsString();
					
	        		out.photos.add( photo );
	        	}
			}			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return out;
	}
	
	
	
	/**
	 * Open Graph properties arrive as a key array and a value array per type. A pair of arrays is
	 * read only when both exist, and index i of the keys goes with index i of the values.
	 */
	public static ShareOpenGraphObjectContentObject objectToShareOpenGraphObjectContent( FREObject obj )
	{
		ShareOpenGraphObjectContentObject out = new ShareOpenGraphObjectContentObject();
		
		try 
		{
			if (hasOwnProperty( obj, "string_keys" ) && hasOwnProperty( obj, "string_values" ))
			{
	        	String[] keys = FREUtils.GetObjectAsArrayOfStrings( (FREArray) obj.getProperty( "string_keys" ) );
	        	String[] vals = FREUtils.GetObjectAsArrayOfStrings( (FREArray) obj.getProperty( "string_values" ) );
	        	// Only the shorter length is used, so extra entries are dropped: keys a, b, c with
	        	// values x, y give a to x and b to y, and c is ignored.
	        	for (int i=0; i<Math.min(keys.length, vals.length); ++i)
	        	{
	        		out.stringValues.put( keys[i], vals[i] );
	        	}
			}

			// Int, double and boolean values are paired the same way. A failure in one type stops
			// the later types and the photos.
			if (hasOwnProperty( obj, "int_keys" ) && hasOwnProperty( obj, "int_values" ))
			{
	        	String[] keys = FREUtils.GetObjectAsArrayOfStrings( (FREArray) obj.getProperty( "int_keys" ) );
	        	int[] 	 vals = FREUtils.GetObjectAsArrayOfNumbers( (FREArray) obj.getProperty( "int_values" ) );
	        	for (int i=0; i<Math.min(keys.length, vals.length); ++i)
	        	{
	        		out.intValues.put( keys[i], vals[i] );
	        	}
			}

			if (hasOwnProperty( obj, "double_keys" ) && hasOwnProperty( obj, "double_values" ))
			{
	        	String[] keys = FREUtils.GetObjectAsArrayOfStrings( (FREArray) obj.getProperty( "double_keys" ) );
	        	double[] vals = FREUtils.GetObjectAsArrayOfDoubles( (FREArray) obj.getProperty( "double_values" ) );
	        	for (int i=0; i<Math.min(keys.length, vals.length); ++i)
	        	{
	        		out.doubleValues.put( keys[i], vals[i] );
	        	}
			}
			
			if (hasOwnProperty( obj, "bool_keys" ) && hasOwnProperty( obj, "bool_values" ))
			{
	        	String[] keys = FREUtils.GetObjectAsArrayOfStrings( (FREArray) obj.getProperty( "bool_keys" ) );
	        	boolean[] vals = FREUtils.GetObjectAsArrayOfBooleans( (FREArray) obj.getProperty( "bool_values" ) );
	        	for (int i=0; i<Math.min(keys.length, vals.length); ++i)
	        	{
	        		out.boolValues.put( keys[i], vals[i] );
	        	}
			}			
			
			// Photos are read exactly as in objectToShareOpenGraphActionContent, with the same
			// rule that a failing photo ends the loop.
			if ( hasOwnProperty( obj, "photos" ) )
			{
	        	FREArray photos = (FREArray) obj.getProperty( "photos" );
	        	for (int i=0; i<photos.getLength(); ++i)
	        	{
	        		FREObject p = photos.getObjectAt( i );
	        		SharePhotoContentObject photo = new SharePhotoContentObject();

					if (hasOwnProperty( p, "name" ))			            photo.name			= p.getProperty( "name" ).getAsString();
					if (hasOwnProperty( p, "caption" ))			            photo.caption		= p.getProperty( "caption" ).getAsString();
					if (hasOwnProperty( p, "userGenerated" ))	            photo.userGenerated	= p.getProperty( "userGenerated" ).getAsBool();
					if (hasOwnProperty( p, "bitmapData" ))		            photo.image			= FREImageUtils.bitmapDataToBitmap( (FREBitmapData) p.getProperty( "bitmapData" ) );
					if (hasOwnProperty( p, "url" ))				            photo.url			= p.getProperty( "url" ).getAsString();
					
	        		out.photos.add( photo );
	        	}
			}			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return out;
	}
	
	
	
}
