// Stand-in for the AIR runtime's com.adobe.fre.FREInvalidObjectException (AIR is a host program that no registry serves).
package com.adobe.fre;

public class FREInvalidObjectException extends Exception
{
	public FREInvalidObjectException( String message ) { super( message ); }
}
