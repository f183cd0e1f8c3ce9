// Stand-in for the AIR runtime's com.adobe.fre.FREObject: one ActionScript value, a String, Boolean,
// Number (int or double) or an Object with named properties.
package com.adobe.fre;

import java.util.LinkedHashMap;
import java.util.Map;

public class FREObject
{
	Object value;
	Map<String, FREObject> properties;

	FREObject( Object value )
	{
		this.value = value;
	}

	public static FREObject newObject( String value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public static FREObject newObject( boolean value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public static FREObject newObject( int value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public static FREObject newObject( double value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	/**
	 * className and constructorArgs are ignored; each call gives an empty property object, unlike
	 * AIR, which constructs an instance of the named ActionScript class.
	 */
	public static FREObject newObject( String className, FREObject[] constructorArgs )
			throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREWrongThreadException
	{
		FREObject object = new FREObject( null );
		object.properties = new LinkedHashMap<>();
		return object;
	}

	private <T> T as( Class<T> type ) throws FRETypeMismatchException
	{
		if (!type.isInstance( value )) throw new FRETypeMismatchException( "not a " + type.getSimpleName() + ": " + this );
		return type.cast( value );
	}

	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		return value == null && properties == null ? null : as( String.class );
	}

	public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		return as( Boolean.class );
	}

	public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		return as( Integer.class );
	}

	public double getAsDouble() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		return as( Number.class ).doubleValue();
	}

	/** A property the object does not hold reads as null (undefined). */
	public FREObject getProperty( String name )
			throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREWrongThreadException
	{
		return properties == null ? null : properties.get( name );
	}

	public void setProperty( String name, FREObject propertyValue )
			throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREReadOnlyException, FREWrongThreadException
	{
		if (properties == null) throw new FRENoSuchNameException( name );
		properties.put( name, propertyValue );
	}

	public FREObject callMethod( String methodName, FREObject[] methodArgs )
			throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREWrongThreadException
	{
		// Only hasOwnProperty is answered; any other name throws, unlike AIR, which calls the
		// named ActionScript method.
		if (!methodName.equals( "hasOwnProperty" )) throw new FRENoSuchNameException( methodName );
		return newObject( properties != null && properties.containsKey( methodArgs[0].getAsString() ) );
	}

	@Override
	public String toString()
	{
		if (properties != null)
		{
			StringBuilder out = new StringBuilder( "{" );
			for (Map.Entry<String, FREObject> p : properties.entrySet())
				out.append( out.length() > 1 ? ", " : "" ).append( p.getKey() ).append( ": " ).append( p.getValue() );
			return out.append( "}" ).toString();
		}
		return value instanceof String ? "\"" + value + "\"" : String.valueOf( value );
	}
}
