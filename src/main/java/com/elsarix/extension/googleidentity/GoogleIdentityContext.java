/*
 * Native context of the Google Identity extension. AIR calls getFunctions to bind ActionScript
 * names to function objects. Sign-in work goes to a GoogleIdentityController that is made on first
 * use and given this context as its IExtensionContext, so the controller's results reach
 * ActionScript as status events through dispatchEvent. From construction until dispose the context
 * listens to the shared activity wrapper, so activity results can be passed on to that controller.
 */
package com.elsarix.extension.googleidentity;

import android.content.Intent;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.googleidentity.controller.GoogleIdentityController;
import com.elsarix.extension.googleidentity.functions.DisconnectFunction;
import com.elsarix.extension.googleidentity.functions.GetTokenFunction;
import com.elsarix.extension.googleidentity.functions.GetUserFunction;
import com.elsarix.extension.googleidentity.functions.ImplementationFunction;
import com.elsarix.extension.googleidentity.functions.IsSignedInFunction;
import com.elsarix.extension.googleidentity.functions.IsSupportedFunction;
import com.elsarix.extension.googleidentity.functions.SetupFunction;
import com.elsarix.extension.googleidentity.functions.SignInFunction;
import com.elsarix.extension.googleidentity.functions.SignInSilentlyFunction;
import com.elsarix.extension.googleidentity.functions.SignOutFunction;
import com.elsarix.extension.googleidentity.functions.VersionFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * AIR native context for Google Identity. It registers with the activity wrapper so that the
 * sign-in result reaches the controller, only while the licence gate is open.
 */
public class GoogleIdentityContext extends FREContext implements IExtensionContext, ActivityResultCallback
{

	public static final String VERSION			= "1.0";
	public static final String IMPLEMENTATION	= "Android";

	/**
	 * The licence gate: starts false, and nothing in this project changes it.
	 */
	public boolean v = false;

	/**
	 * The shared wrapper that reports activity results. It is set in the constructor and cleared
	 * by dispose.
	 */
	private AndroidActivityWrapper _aaw;

	private GoogleIdentityController _controller = null;


	public GoogleIdentityContext()
	{
		// Registration happens when the context is built, so each context made by createContext
		// gets activity results until it is disposed.
		_aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		_aaw.addActivityResultListener( this );
	}


	@Override
	public void dispose()
	{
		// After the first dispose _aaw is null, so a second dispose skips removal and only clears
		// the controller again.
		if (_aaw != null)
		{
			_aaw.removeActivityResultListener( this );
			_aaw = null;
		}
		// A later controller() call builds a new controller with no client, so setup has to run
		// again before sign-in calls return true.
		_controller = null;
	}


	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// A new map is built on each call. The keys are the exact names ActionScript passes to
		// call.
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

		functions.put( "isSupported", new IsSupportedFunction() );
		functions.put( "version", new VersionFunction() );
		functions.put( "implementation", new ImplementationFunction() );

		functions.put( "setup", new SetupFunction() );
		functions.put( "signIn", new SignInFunction() );
		functions.put( "signInSilently", new SignInSilentlyFunction() );
		functions.put( "signOut", new SignOutFunction() );
		functions.put( "disconnect", new DisconnectFunction() );
		functions.put( "isSignedIn", new IsSignedInFunction() );
		functions.put( "getUser", new GetUserFunction() );
		functions.put( "getToken", new GetTokenFunction() );

		return functions;
	}


	/**
	 * Returns the controller, creating it on first use.
	 */
	public GoogleIdentityController controller()
	{
		if (_controller == null)
		{
			_controller = new GoogleIdentityController( this );
		}
		return _controller;
	}


	@Override
	public void dispatchEvent( String code, String data )
	{
		// Any exception from dispatching is dropped here. A failure never reaches the caller,
		// including the controller's token thread.
		try
		{
			dispatchStatusEventAsync( code, data );
		}
		catch (Exception e)
		{
		}
	}


	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		// Results arrive for every request code, and the controller checks its own code. A result
		// is passed on only when v is true and a controller already exists.
		if (v && _controller != null)
		{
			_controller.onActivityResult( requestCode, resultCode, data );
		}
	}

}
