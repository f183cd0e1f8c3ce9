// Stand-in for the AIR runtime's com.adobe.fre.FREExtension: the class AIR instantiates to load an extension.
package com.adobe.fre;

public interface FREExtension
{
	void initialize();

	FREContext createContext( String contextType );

	void dispose();
}
