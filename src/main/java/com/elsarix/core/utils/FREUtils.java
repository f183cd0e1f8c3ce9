/*
 * Static helpers for native code that works with AIR objects. Four readers copy an ActionScript
 * array, element by element, into a Java array of strings, ints, doubles or booleans.
 * handleException logs a caught exception and, given a context, forwards it to ActionScript. None
 * of them keeps state between calls.
 */
package com.elsarix.core.utils;

import android.util.Log;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

/**
 * Reads ActionScript arrays into Java arrays, and reports exceptions to ActionScript.
 */
public class FREUtils
{
	/**
	 * Log tag under which handleException writes its stack traces.
	 */
	public static final String TAG = "FREUtils";


	public static String[] GetObjectAsArrayOfStrings( FREArray array )
			throws FREInvalidObjectException, FRETypeMismatchException, FREWrongThreadException
	{
		// The runtime gives the length as a long, and it is narrowed to int to size the result. An
		// empty ActionScript array gives an empty Java array. An element that can't be read as the
		// wanted type ends the copy by throwing, so no partial array is returned; the three
		// readers below follow the same pattern.
		String[] out = new String[(int) array.getLength()];
		for (int i = 0; i < out.length; i++)
		{
			out[i] = array.getObjectAt( i ).getAsString();
		}
		return out;
	}


	public static int[] GetObjectAsArrayOfNumbers( FREArray array )
			throws FREInvalidObjectException, FRETypeMismatchException, FREWrongThreadException
	{
		int[] out = new int[(int) array.getLength()];
		for (int i = 0; i < out.length; i++)
		{
			out[i] = array.getObjectAt( i ).getAsInt();
		}
		return out;
	}


	public static double[] GetObjectAsArrayOfDoubles( FREArray array )
			throws FREInvalidObjectException, FRETypeMismatchException, FREWrongThreadException
	{
		double[] out = new double[(int) array.getLength()];
		for (int i = 0; i < out.length; i++)
		{
			out[i] = array.getObjectAt( i ).getAsDouble();
		}
		return out;
	}


	public static boolean[] GetObjectAsArrayOfBooleans( FREArray array )
			throws FREInvalidObjectException, FRETypeMismatchException, FREWrongThreadException
	{
		boolean[] out = new boolean[(int) array.getLength()];
		for (int i = 0; i < out.length; i++)
		{
			out[i] = array.getObjectAt( i ).getAsBool();
		}
		return out;
	}


	/**
	 * Logs the stack trace and, where there is a context, sends it the "error" status event with
	 * the exception's message, or its class name when it has none.
	 */
	public static void handleException( FREContext context, Exception e )
	{
		Log.e( TAG, "handleException", e );
		if (context != null)
		{
			// Falls back to the class name because getMessage can be null, so ActionScript always
			// gets a non-null message.
			String message = e.getMessage() != null ? e.getMessage() : e.getClass().getName();
			context.dispatchStatusEventAsync( "error", message );
		}
	}
}
