// Stand-in for the AIR runtime's com.adobe.fre.FRENoSuchNameException (AIR is a host program that no registry serves).
package com.adobe.fre;

public class FRENoSuchNameException extends Exception
{
	public FRENoSuchNameException( String message ) { super( message ); }
}
