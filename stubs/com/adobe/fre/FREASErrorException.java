// Stand-in for the AIR runtime's com.adobe.fre.FREASErrorException (AIR is a host program that no registry serves).
package com.adobe.fre;

public class FREASErrorException extends Exception
{
	public FREASErrorException( String message ) { super( message ); }
}
