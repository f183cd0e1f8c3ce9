package com.elsarix.core.utils;

import android.graphics.Bitmap;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREWrongThreadException;

import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Converts ActionScript BitmapData into Android bitmaps.
 */
public class FREImageUtils
{
	/**
	 * The BitmapData's bits are 32-bit ARGB pixels, the same packing as Bitmap's int colours.
	 */
	public static Bitmap bitmapDataToBitmap( FREBitmapData bitmapData )
			throws FREInvalidObjectException, FREWrongThreadException
	{
		bitmapData.acquire();
		try
		{
			int      width  = bitmapData.getWidth();
			int      height = bitmapData.getHeight();
			int[]    pixels = new int[width * height];
			IntBuffer bits  = bitmapData.getBits().order( ByteOrder.LITTLE_ENDIAN ).asIntBuffer();
			bits.get( pixels );
			return Bitmap.createBitmap( pixels, width, height, Bitmap.Config.ARGB_8888 );
		}
		finally
		{
			bitmapData.release();
		}
	}
}
