// Stand-in for the AIR runtime's com.adobe.fre.FREByteArray: an ActionScript ByteArray, sized by its
// "length" property, whose bytes are reachable while acquired.
package com.adobe.fre;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FREByteArray extends FREObject
{
	private ByteBuffer bytes = ByteBuffer.allocate( 0 );
	private boolean acquired;

	private FREByteArray()
	{
		super( null );
	}

	public static FREByteArray newByteArray() throws FREASErrorException, FREWrongThreadException
	{
		return new FREByteArray();
	}

	@Override
	public void setProperty( String name, FREObject propertyValue )
			throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREReadOnlyException, FREWrongThreadException
	{
		// Only length can be set here; any other name throws FRENoSuchNameException, whereas an
		// AIR ByteArray also accepts properties such as position and endian.
		if (!name.equals( "length" )) throw new FRENoSuchNameException( name );
		ByteBuffer resized = ByteBuffer.allocate( propertyValue.getAsInt() );
		bytes.rewind();
		while (bytes.hasRemaining() && resized.hasRemaining()) resized.put( bytes.get() );
		bytes = resized.rewind();
	}

	public void acquire() throws FREInvalidObjectException, FREWrongThreadException
	{
		acquired = true;
	}

	public void release() throws FREInvalidObjectException, FREWrongThreadException
	{
		acquired = false;
	}

	public ByteBuffer getBytes() throws FREInvalidObjectException, FREWrongThreadException
	{
		if (!acquired) throw new FREInvalidObjectException( "ByteArray not acquired" );
		return bytes.duplicate();
	}

	@Override
	public String toString()
	{
		return "ByteArray(" + new String( bytes.array(), StandardCharsets.UTF_8 ) + ")";
	}
}
