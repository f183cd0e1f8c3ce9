// Stand-in for the AIR runtime's com.adobe.fre.FREBitmapData: an ActionScript BitmapData whose bits,
// while acquired, are 32-bit ARGB pixels in little-endian order, row by row.
package com.adobe.fre;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FREBitmapData extends FREObject
{
	private final int width, height;
	private final ByteBuffer bits;
	private boolean acquired;

	private FREBitmapData( int width, int height, int argb )
	{
		super( null );
		this.width = width;
		this.height = height;
		bits = ByteBuffer.allocate( width * height * 4 ).order( ByteOrder.LITTLE_ENDIAN );
		for (int i = 0; i < width * height; i++) bits.putInt( argb );
		bits.rewind();
	}

	/** fillColor holds the alpha, red, green and blue bytes of the colour every pixel starts with. */
	public static FREBitmapData newBitmapData( int width, int height, boolean transparent, Byte[] fillColor )
			throws FREASErrorException, FREWrongThreadException
	{
		int argb = 0;
		for (Byte b : fillColor) argb = (argb << 8) | (b & 0xff);
		return new FREBitmapData( width, height, transparent ? argb : argb | 0xff000000 );
	}

	public void acquire() throws FREInvalidObjectException, FREWrongThreadException
	{
		acquired = true;
	}

	public void release() throws FREInvalidObjectException, FREWrongThreadException
	{
		acquired = false;
	}

	public int getWidth() throws FREInvalidObjectException, FREWrongThreadException
	{
		return width;
	}

	public int getHeight() throws FREInvalidObjectException, FREWrongThreadException
	{
		return height;
	}

	public ByteBuffer getBits() throws FREInvalidObjectException, FREWrongThreadException
	{
		if (!acquired) throw new FREInvalidObjectException( "BitmapData not acquired" );
		return bits.duplicate().order( ByteOrder.LITTLE_ENDIAN );
	}

	@Override
	public String toString()
	{
		return "BitmapData(" + width + "x" + height + ")";
	}
}
