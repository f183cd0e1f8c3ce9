/*
 * Tests the Facebook gaming services extension through the host steps. Each test starts a fresh
 * activity and context and calls functions with JSON content, converted as ActionScript would pass
 * it. It then feeds activity results and compares the last recorded event, written as code, a
 * space, then data.
 */
package com.elsarix.extension.facebook.gamingservices;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.facebook.gamingservices.GameRequestDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.elsarix.AirHostExample.*;
import static org.junit.Assert.*;

@RunWith( RobolectricTestRunner.class )
public class GamingServicesExtensionTest
{
	private FREContext context;

	@Before
	public void setUp()
	{
		// A new activity per test, so started intents and results do not carry over between tests.
		start( null );
		context = load( new GamingServicesExtension() );
	}

	private boolean call( String name, String content ) throws Exception
	{
		// The content is parsed by org.json, which accepts unquoted keys and single-quoted
		// strings.
		return com.elsarix.AirHostExample.call( context, name, toFRE( new JSONObject( content ) ) ).getAsBool();
	}

	private String lastEvent() throws Exception
	{
		// Idles first so events dispatched asynchronously are recorded. Empty data leaves a
		// trailing space, as in "gamerequestdialog:request:cancel ".
		idle();
		String[] event = context.events.get( context.events.size() - 1 );
		return event[0] + " " + event[1];
	}

	@Test
	public void canShowFollowsFacebooksRules() throws Exception
	{
		assertTrue( com.elsarix.AirHostExample.call( context, "isSupported" ).getAsBool() );
		assertEquals( "1.0 Android", com.elsarix.AirHostExample.call( context, "version" ).getAsString() + " "
				+ com.elsarix.AirHostExample.call( context, "implementation" ).getAsString() );
		// askFor with an objectId gives true, while SEND without one gives false.
		assertTrue( call( "gamerequestdialog_canShow", "{message: 'Play', objectId: '7', actionType: 'askFor'}" ) );
		assertFalse( call( "gamerequestdialog_canShow", "{message: 'Play', actionType: 'SEND'}" ) );
	}

	@Test
	public void showReportsEachOutcome() throws Exception
	{
		// Without a message, show returns false.
		assertFalse( call( "gamerequestdialog_show", "{title: 'No message'}" ) );
		assertTrue( call( "gamerequestdialog_show", "{message: 'Life', title: 'T', data: 'd', objectId: '7', actionType: 'send', recipients: ['1', '2']}" ) );
		assertEquals( "T d [1, 2]", GameRequestDialog.shown.getTitle() + " " + GameRequestDialog.shown.getData() + " " + GameRequestDialog.shown.getRecipients() );
		// The extras requestId and the "to" array come back in the event JSON as requestId and
		// recipients.
		result( Activity.RESULT_OK, extras( new JSONObject( "{requestId: 'r9', to: ['1', '2']}" ) ) );
		assertEquals( "gamerequestdialog:request:complete {\"requestId\":\"r9\",\"recipients\":[\"1\",\"2\"]}", lastEvent() );
		assertTrue( call( "gamerequestdialog_show", "{message: 'Play'}" ) );
		// A cancelled result with no intent gives the cancel event with empty data.
		result( Activity.RESULT_CANCELED, null );
		assertEquals( "gamerequestdialog:request:cancel ", lastEvent() );
		assertTrue( call( "gamerequestdialog_show", "{message: 'Play'}" ) );
		// An OK result carrying an error extra is reported as an error, with that text as the
		// data, not as a completion.
		result( Activity.RESULT_OK, extras( new JSONObject( "{error: 'No network'}" ) ) );
		assertEquals( "gamerequestdialog:request:error No network", lastEvent() );
	}

	@Test
	public void friendFinderReportsItsOutcome() throws Exception
	{
		// The friend finder takes no content. Its three outcomes map to complete, cancel and error
		// in the same way.
		assertTrue( com.elsarix.AirHostExample.call( context, "friendfinderdialog_show" ).getAsBool() );
		result( Activity.RESULT_OK, null );
		assertEquals( "friendfinderdialog:show:complete ", lastEvent() );
		com.elsarix.AirHostExample.call( context, "friendfinderdialog_show" );
		result( Activity.RESULT_CANCELED, null );
		assertEquals( "friendfinderdialog:show:cancel ", lastEvent() );
		com.elsarix.AirHostExample.call( context, "friendfinderdialog_show" );
		result( Activity.RESULT_OK, extras( new JSONObject( "{error: 'No network'}" ) ) );
		assertEquals( "friendfinderdialog:show:error No network", lastEvent() );
	}
}
