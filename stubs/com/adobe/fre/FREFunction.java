// Stand-in for the AIR runtime's com.adobe.fre.FREFunction: a native function ActionScript calls by its key.
package com.adobe.fre;

public interface FREFunction
{
	FREObject call( FREContext context, FREObject[] args );
}
