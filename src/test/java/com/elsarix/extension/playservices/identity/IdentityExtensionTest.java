/*
 * Loads the identity extension without starting a host and checks its three answers: supported,
 * the context's VERSION constant, and the Android implementation.
 */
package com.elsarix.extension.playservices.identity;

import com.adobe.fre.FREContext;

import org.junit.Test;

import static com.elsarix.AirHostExample.call;
import static com.elsarix.AirHostExample.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IdentityExtensionTest
{
	@Test
	public void answersFromTheContext() throws Exception
	{
		FREContext context = load( new IdentityExtension() );
		assertTrue( call( context, "isSupported" ).getAsBool() );
		assertEquals( IdentityContext.VERSION, call( context, "version" ).getAsString() );
		assertEquals( "Android", call( context, "implementation" ).getAsString() );
	}
}
