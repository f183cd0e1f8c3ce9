package com.elsarix.extension.firebase.remoteconfig.util;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ObjectTypeUtils
{
	/**
	 * Converts an ActionScript value to Java. AIR gives no way to list an Object's keys, so an
	 * Object comes as {keys: [...], values: [...]}, paired by index, and becomes a Map of converted
	 * values; an Array becomes a List; a String, Boolean or Number (an int stays Integer, any other
	 * number is a Double) becomes that value; null stays null. Any other value throws.
	 */
	public static Object valueFromValueWithProperties( FREObject value ) throws Exception
	{
		if (value == null)
		{
			return null;
		}
		if (value instanceof FREArray)
		{
			FREArray array = (FREArray) value;
			List<Object> list = new ArrayList<Object>();
			for (long i = 0; i < array.getLength(); i++)
			{
				list.add( valueFromValueWithProperties( array.getObjectAt( i ) ) );
			}
			return list;
		}
		if (value.callMethod( "hasOwnProperty", new FREObject[]{ FREObject.newObject( "keys" ) } ).getAsBool())
		{
			FREArray keys = (FREArray) value.getProperty( "keys" );
			FREArray values = (FREArray) value.getProperty( "values" );
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			for (long i = 0; i < keys.getLength(); i++)
			{
				map.put( keys.getObjectAt( i ).getAsString(), valueFromValueWithProperties( values.getObjectAt( i ) ) );
			}
			return map;
		}
		try { return value.getAsString(); } catch (FRETypeMismatchException e) {}
		try { return value.getAsBool(); } catch (FRETypeMismatchException e) {}
		try { return value.getAsInt(); } catch (FRETypeMismatchException e) {}
		return value.getAsDouble();
	}
}
