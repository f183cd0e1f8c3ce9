// Stand-in for the AIR runtime's com.adobe.fre.FRETypeMismatchException (AIR is a host program that no registry serves).
package com.adobe.fre;

public class FRETypeMismatchException extends Exception
{
	public FRETypeMismatchException( String message ) { super( message ); }
}
