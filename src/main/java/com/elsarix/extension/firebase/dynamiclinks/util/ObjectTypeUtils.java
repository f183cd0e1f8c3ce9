package com.elsarix.extension.firebase.dynamiclinks.util;

import com.adobe.fre.FREObject;

/**
 * Hands on to the one implementation, remote config's ObjectTypeUtils.
 */
public class ObjectTypeUtils
{
	public static Object valueFromValueWithProperties( FREObject value ) throws Exception
	{
		return com.elsarix.extension.firebase.remoteconfig.util.ObjectTypeUtils.valueFromValueWithProperties( value );
	}
}
