package com.elsarix.core.utils;

import android.os.Bundle;

public class DebugUtil
{
	/**
	 * A readable form of a bundle for logs, "null" for none.
	 */
	public static String bundleToString( Bundle bundle )
	{
		if (bundle == null)
		{
			return "null";
		}
		StringBuilder out = new StringBuilder( "{" );
		for (String key : bundle.keySet())
		{
			out.append( out.length() > 1 ? ", " : "" ).append( key ).append( "=" ).append( bundle.get( key ) );
		}
		return out.append( "}" ).toString();
	}
}
