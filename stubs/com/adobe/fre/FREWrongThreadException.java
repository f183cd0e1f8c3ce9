// Stand-in for the AIR runtime's com.adobe.fre.FREWrongThreadException (AIR is a host program that no registry serves).
package com.adobe.fre;

public class FREWrongThreadException extends Exception
{
	public FREWrongThreadException( String message ) { super( message ); }
}
