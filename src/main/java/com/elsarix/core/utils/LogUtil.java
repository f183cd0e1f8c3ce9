package com.elsarix.core.utils;

import android.util.Log;

public class LogUtil
{
	/**
	 * Logs at debug level under the tag, prefixed with the extension's id.
	 */
	public static void d( String extensionId, String tag, String format, Object... args )
	{
		Log.d( tag, extensionId + ": " + String.format( format, args ) );
	}
}
