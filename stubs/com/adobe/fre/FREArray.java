// Stand-in for the AIR runtime's com.adobe.fre.FREArray: an ActionScript Array.
package com.adobe.fre;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FREArray extends FREObject
{
	private final List<FREObject> items;

	private FREArray( int numElements )
	{
		super( null );
		items = new ArrayList<>( Arrays.asList( new FREObject[numElements] ) );
	}

	public static FREArray newArray( int numElements ) throws FREASErrorException, FREWrongThreadException
	{
		return new FREArray( numElements );
	}

	public long getLength() throws FREInvalidObjectException, FREWrongThreadException
	{
		return items.size();
	}

	public FREObject getObjectAt( long index ) throws FREInvalidObjectException, FREWrongThreadException
	{
		return index < items.size() ? items.get( (int) index ) : null;
	}

	public void setObjectAt( long index, FREObject value ) throws FREInvalidObjectException, FRETypeMismatchException, FREWrongThreadException
	{
		while (items.size() <= index) items.add( null );
		items.set( (int) index, value );
	}

	@Override
	public String toString()
	{
		return items.toString();
	}
}
