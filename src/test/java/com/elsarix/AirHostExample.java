/*
 * Plays the AIR runtime's part for an extension under Robolectric. An activity is built and
 * registered with the wrapper. The extension is then loaded so its context can be reached by
 * function name. Activity results and lifecycle states are fed back through the same wrapper, and
 * the main looper is drained so posted events land. The run test drives this from a JSON steps
 * file, applying each call, state or result step in order. After each step it prints the events
 * the context recorded since the previous step. The tests import these static steps to check
 * single extensions.
 */
package com.elsarix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does AIR's part for one extension: mvn -q test -Dtest=AirHostExample -Dsteps=FILE
 * (FILE's format: README). Its static methods are the host's steps, which the tests use too.
 */
@RunWith( RobolectricTestRunner.class )
public class AirHostExample
{
	/** Builds the AIR activity (launched with the intent data URI, where given) and hands it to the wrapper. */
	public static Activity start( String intentUri )
	{
		Intent launch = new Intent( Intent.ACTION_MAIN );
		// A given URI replaces the plain MAIN intent with a VIEW intent that carries the URI as
		// its data.
		if (intentUri != null) launch = new Intent( Intent.ACTION_VIEW, Uri.parse( intentUri ) );
		Activity activity = Robolectric.buildActivity( Activity.class, launch ).setup().get();
		// Registering the activity is how extension code and result() find it through the wrapper.
		AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity( activity );
		return activity;
	}

	/** Loads the extension as AIR does and returns its context. */
	public static FREContext load( FREExtension extension )
	{
		extension.initialize();
		// The context type is null, so the extension's default context is created.
		return extension.createContext( null );
	}

	public static FREObject call( FREContext context, String name, FREObject... args )
	{
		// An unknown name finds no function and throws a NullPointerException here.
		return context.getFunctions().get( name ).call( context, args );
	}

	/** Hands a result to the activity last started for result, with its request code. */
	public static void result( int resultCode, Intent data )
	{
		Activity activity = AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
		// Takes the next intent started for result from the shadow, so each result answers one
		// start in order. The result goes to the wrapper with that intent's request code, as AIR
		// would deliver it.
		ShadowActivity.IntentForResult started = shadowOf( activity ).getNextStartedActivityForResult();
		if (started == null) System.out.println( "(no activity was started for result)" );
		else AndroidActivityWrapper.GetAndroidActivityWrapper().onActivityResult( started.requestCode, resultCode, data );
	}

	/** Runs the main looper until idle, giving work on other threads a moment to post to it. */
	public static void idle() throws InterruptedException
	{
		// Stops after three rounds that find the looper idle, with a 20 ms pause in each round. A
		// busy round resets the count. Trace: busy, then idle, idle gives quiet 1, 2, 3, so two
		// quiet rounds always follow any work. This lets a background thread that posts within
		// those pauses have its work run.
		for (int quiet = 0; quiet < 3; quiet++)
		{
			if (!shadowOf( Looper.getMainLooper() ).isIdle()) quiet = 0;
			shadowOf( Looper.getMainLooper() ).idle();
			Thread.sleep( 20 );
		}
	}

	/** A JSON value as the FREObject ActionScript would pass. */
	public static FREObject toFRE( Object json ) throws Exception
	{
		// JSON null and a Java null both become an ActionScript null argument.
		if (json == null || json == JSONObject.NULL) return null;
		if (json instanceof String) return FREObject.newObject( (String) json );
		if (json instanceof Boolean) return FREObject.newObject( (Boolean) json );
		// Integers stay int. Any other number, a long or a decimal such as 4.5, becomes a double.
		if (json instanceof Integer) return FREObject.newObject( (Integer) json );
		if (json instanceof Number) return FREObject.newObject( ((Number) json).doubleValue() );
		if (json instanceof JSONArray)
		{
			JSONArray array = (JSONArray) json;
			FREArray out = FREArray.newArray( array.length() );
			for (int i = 0; i < array.length(); i++) out.setObjectAt( i, toFRE( array.get( i ) ) );
			return out;
		}
		JSONObject object = (JSONObject) json;
		// An object of the form {BitmapData: [w, h]} becomes a transparent bitmap w wide and h
		// high with a fixed fill, instead of a plain Object; for example, [2, 3] gives width 2 and
		// height 3.
		JSONArray size = object.optJSONArray( "BitmapData" );
		if (size != null) return FREBitmapData.newBitmapData( size.getInt( 0 ), size.getInt( 1 ), true, new Byte[]{ -1, 0x20, 0x60, -0x60 } );
		// Any other object becomes an ActionScript Object with each key set as a property, and
		// each value is converted recursively.
		FREObject out = FREObject.newObject( "Object", null );
		for (Iterator<String> keys = object.keys(); keys.hasNext(); )
		{
			String key = keys.next();
			out.setProperty( key, toFRE( object.get( key ) ) );
		}
		return out;
	}

	/** A result intent carrying the JSON object's values as extras. */
	public static Intent extras( JSONObject extras ) throws Exception
	{
		Intent data = new Intent();
		for (Iterator<String> keys = extras.keys(); keys.hasNext(); )
		{
			String key   = keys.next();
			Object value = extras.get( key );
			// Extras keep their JSON types: booleans, ints, other numbers as doubles, arrays as
			// String[] with each item read as a string, and anything else as its string form.
			if (value instanceof Boolean) data.putExtra( key, (Boolean) value );
			else if (value instanceof Integer) data.putExtra( key, (Integer) value );
			else if (value instanceof Number) data.putExtra( key, ((Number) value).doubleValue() );
			else if (value instanceof JSONArray)
			{
				String[] items = new String[((JSONArray) value).length()];
				for (int i = 0; i < items.length; i++) items[i] = ((JSONArray) value).getString( i );
				data.putExtra( key, items );
			}
			else data.putExtra( key, value.toString() );
		}
		return data;
	}

	@Test
	public void run() throws Exception
	{
		// The file path comes from the "steps" system property. The file holds one JSON object
		// with optional intent, required extension, and the steps array.
		JSONObject    file      = new JSONObject( new String( Files.readAllBytes( Paths.get( System.getProperty( "steps" ) ) ) ) );
		start( file.optString( "intent", null ) );
		// The extension class is named in the file and is built through its no-argument
		// constructor, after the activity exists.
		FREExtension  extension = (FREExtension) Class.forName( file.getString( "extension" ) ).getDeclaredConstructor().newInstance();
		FREContext    context   = load( extension );
		JSONArray     steps     = file.getJSONArray( "steps" );
		int           printed   = 0;
		for (int i = 0; i < steps.length(); i++)
		{
			JSONObject step = steps.getJSONObject( i );
			if (step.has( "call" ))
			{
				JSONArray   args   = step.optJSONArray( "args" );
				// A step without args calls the function with an empty array.
				FREObject[] freArgs = new FREObject[args == null ? 0 : args.length()];
				for (int a = 0; a < freArgs.length; a++) freArgs[a] = toFRE( args.get( a ) );
				System.out.println( step.getString( "call" ) + " -> " + call( context, step.getString( "call" ), freArgs ) );
			}
			else if (step.has( "state" ))
			{
				// The name must match an ActivityState constant, or valueOf throws and the run
				// stops.
				AndroidActivityWrapper.GetAndroidActivityWrapper().onStateChanged( AndroidActivityWrapper.ActivityState.valueOf( step.getString( "state" ) ) );
				System.out.println( "state " + step.getString( "state" ) );
			}
			else if (step.has( "result" ))
			{
				JSONObject result = step.getJSONObject( "result" );
				System.out.println( "result " + result );
				// Without extras the result still carries an empty intent, not null.
				result( result.getInt( "resultCode" ), extras( result.optJSONObject( "extras" ) == null ? new JSONObject() : result.getJSONObject( "extras" ) ) );
			}
			// Idling after each step lets asynchronous events arrive before printing. printed
			// carries over between steps, so each event prints once.
			idle();
			for (; printed < context.events.size(); printed++)
			{
				System.out.println( "event " + context.events.get( printed )[0] + " " + context.events.get( printed )[1] );
			}
		}
		// The context is disposed before the extension, in the order AIR unloads them.
		context.dispose();
		extension.dispose();
	}
}
