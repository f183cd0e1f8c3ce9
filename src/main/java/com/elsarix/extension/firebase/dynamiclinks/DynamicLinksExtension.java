/*
 * Entry point that AIR loads; createContext makes a DynamicLinksContext and keeps it in the static
 * field until the next call or dispose.
 */
package com.elsarix.extension.firebase.dynamiclinks;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DynamicLinksExtension implements FREExtension
{
	public static String ID = "com.elsarix.firebase.DynamicLinks";
	public static DynamicLinksContext context;

	public void initialize()
	{
	}

	public FREContext createContext( String typeId )
	{
		context = new DynamicLinksContext();
		return context;
	}

	public void dispose()
	{
		context = null;
	}

}
