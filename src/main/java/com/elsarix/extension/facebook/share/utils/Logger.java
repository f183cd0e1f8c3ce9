/*
 * Debug logging prefixed with the share extension's ID.
 */
package com.elsarix.extension.facebook.share.utils;

import com.elsarix.core.utils.LogUtil;
import com.elsarix.extension.facebook.share.ShareExtension;

public class Logger
{

	public static void d( String tag, String format, Object... args )
	{
		LogUtil.d( ShareExtension.ID, tag, format, args );
	}

}
