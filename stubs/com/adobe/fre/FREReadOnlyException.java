// Stand-in for the AIR runtime's com.adobe.fre.FREReadOnlyException (AIR is a host program that no registry serves).
package com.adobe.fre;

public class FREReadOnlyException extends Exception
{
	public FREReadOnlyException( String message ) { super( message ); }
}
