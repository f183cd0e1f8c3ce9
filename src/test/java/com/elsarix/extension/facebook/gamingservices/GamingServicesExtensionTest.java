package com.elsarix.extension.facebook.gamingservices;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.elsarix.extension.facebook.gamingservices.controller.GameRequestContentObject;
import com.elsarix.extension.facebook.gamingservices.utils.GamingServicesFREUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.elsarix.AirHostExample.*;
import static org.junit.Assert.*;

@RunWith( RobolectricTestRunner.class )
public class GamingServicesExtensionTest
{
	private FREContext context;

	@Before
	public void setUp()
	{
		start( null );
		context = load( new GamingServicesExtension() );
	}

	private boolean call( String name, String content ) throws Exception
	{
		return com.elsarix.AirHostExample.call( context, name, toFRE( new JSONObject( content ) ) ).getAsBool();
	}

	private String lastEvent() throws Exception
	{
		idle();
		String[] event = context.events.get( context.events.size() - 1 );
		return event[0] + " " + event[1];
	}

	@Test
	public void canShowFollowsFacebooksRules() throws Exception
	{
		assertTrue( call( "gamerequestdialog_canShow", "{message: 'Play', actionType: 'Invite'}" ) );
		assertTrue( call( "gamerequestdialog_canShow", "{message: 'Play', objectId: '7', actionType: 'askFor'}" ) );
		assertFalse( call( "gamerequestdialog_canShow", "{message: ''}" ) );
		assertFalse( call( "gamerequestdialog_canShow", "{message: 'Play', objectId: '7'}" ) );
		assertFalse( call( "gamerequestdialog_canShow", "{message: 'Play', actionType: 'SEND'}" ) );
	}

	@Test
	public void showReportsEachOutcome() throws Exception
	{
		assertFalse( call( "gamerequestdialog_show", "{title: 'No message'}" ) );
		assertTrue( call( "gamerequestdialog_show", "{message: 'Life', objectId: '7', actionType: 'send', recipients: ['1', '2']}" ) );
		result( Activity.RESULT_OK, extras( new JSONObject( "{requestId: 'r9', to: ['1', '2']}" ) ) );
		assertEquals( "gamerequestdialog:request:complete {\"requestId\":\"r9\",\"recipients\":[\"1\",\"2\"]}", lastEvent() );
		assertTrue( call( "gamerequestdialog_show", "{message: 'Play'}" ) );
		result( Activity.RESULT_CANCELED, null );
		assertEquals( "gamerequestdialog:request:cancel ", lastEvent() );
		assertTrue( call( "gamerequestdialog_show", "{message: 'Play'}" ) );
		result( Activity.RESULT_OK, extras( new JSONObject( "{error: 'No network'}" ) ) );
		assertEquals( "gamerequestdialog:request:error No network", lastEvent() );
	}

	@Test
	public void friendFinderReportsItsOutcome() throws Exception
	{
		assertTrue( com.elsarix.AirHostExample.call( context, "friendfinderdialog_show" ).getAsBool() );
		result( Activity.RESULT_OK, null );
		assertEquals( "friendfinderdialog:show:complete ", lastEvent() );
	}

	@Test
	public void conversionKeepsDefaultsForMissingProperties() throws Exception
	{
		GameRequestContentObject c = GamingServicesFREUtils.freObjectToContent( toFRE( new JSONObject( "{message: 'm', recipients: ['1', '2']}" ) ) );
		assertEquals( "m", c.message );
		assertEquals( Arrays.asList( "1", "2" ), c.recipients );
		assertNull( c.title );
		assertNull( c.objectId );
		assertNull( c.actionType );
		assertNull( c.data );
	}
}
