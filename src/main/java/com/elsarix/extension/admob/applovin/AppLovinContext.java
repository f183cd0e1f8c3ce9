/*
 * Bridges the AIR runtime to the AppLovin controller and exposes the native functions that the
 * ActionScript side calls by name. The context registers itself with the activity wrapper for
 * activity results, lifecycle states and configuration changes, and forwards each of these to
 * every listener in a list. The controller is created lazily on the first controller() call and
 * joins that list at that moment, so events that arrive before any function touches the controller
 * reach no one. dispose() unregisters from the wrapper, disposes the controller and empties the
 * list.
 */
package com.elsarix.extension.admob.applovin;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.admob.applovin.controller.AppLovinController;
import com.elsarix.extension.admob.applovin.functions.ImplementationFunction;
import com.elsarix.extension.admob.applovin.functions.InitializeSDKFunction;
import com.elsarix.extension.admob.applovin.functions.IsSupportedFunction;
import com.elsarix.extension.admob.applovin.functions.SetHasUserConsentFunction;
import com.elsarix.extension.admob.applovin.functions.SetIsAgeRestrictedUserFunction;
import com.elsarix.extension.admob.applovin.functions.VersionFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppLovinContext
		extends FREContext
		implements IExtensionContext, ActivityResultCallback, StateChangeCallback
{
	private AndroidActivityWrapper aaw;
	private AppLovinController     _controller;

	/**
	 * Receives every forwarded callback in insertion order; duplicates are not filtered, so a
	 * listener added twice is called twice per event.
	 */
	private ArrayList<ActivityStateListener> _stateListeners;

	public static final String VERSION        = "1.0";
	public static final String IMPLEMENTATION = "Android";


	public AppLovinContext()
	{
		// Registration happens in the constructor, so each new context starts receiving callbacks
		// before any native function has run.
		aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		aaw.addActivityResultListener( this );
		aaw.addActivityStateChangeListner( this );

		_stateListeners = new ArrayList<>();
	}

	@Override
	public void dispose()
	{
		if (aaw != null)
		{
			aaw.removeActivityResultListener( this );
			aaw.removeActivityStateChangeListner( this );
		}
		// Set to null even when it already was, so a second dispose() skips the unregister calls.
		aaw = null;

		if (_controller != null)
		{
			_controller.dispose();
		}
		_controller = null;

		// Emptying the list means any callback still delivered after dispose() loops over nothing.
		_stateListeners.clear();
	}


	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// Keys are the names the ActionScript side calls; renaming one here breaks the matching
		// call there.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		// Add all the extension functions
		functionMap.put( "isSupported", new IsSupportedFunction() );
		functionMap.put( "version", new VersionFunction() );
		functionMap.put( "implementation", new ImplementationFunction() );

		functionMap.put( "initializeSdk", new InitializeSDKFunction() );
		functionMap.put( "setHasUserConsent", new SetHasUserConsentFunction() );
		functionMap.put( "setIsAgeRestrictedUser", new SetIsAgeRestrictedUserFunction() );

		return functionMap;
	}


	/**
	 * The first call builds the controller with this context and subscribes it to callbacks; later
	 * calls return the same instance until dispose() nulls it, after which a call would build and
	 * subscribe a fresh one.
	 */
	public AppLovinController controller()
	{
		if (_controller == null)
		{
			_controller = new AppLovinController( this );
			addStateListener( _controller );
		}
		return _controller;
	}


	public void addStateListener( ActivityStateListener listener )
	{
		_stateListeners.add( listener );
	}


	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		for (ActivityStateListener listener : _stateListeners)
		{
			listener.onActivityResult( requestCode, resultCode, data );
		}
	}


	public void onActivityStateChanged( AndroidActivityWrapper.ActivityState state )
	{
		for (ActivityStateListener listener : _stateListeners)
		{
			// States not handled in the switch are ignored for every listener.
			switch (state)
			{
				case RESTARTED:
					listener.onRestart();
					break;

				case STARTED:
					listener.onStart();
					break;

				case RESUMED:
					listener.onResume();
					break;

				case PAUSED:
					listener.onPause();
					break;

				case STOPPED:
					listener.onStop();
					break;

				case DESTROYED:
					listener.onDestroy();
					break;
			}
		}
	}


	public void onConfigurationChanged( Configuration newConfig )
	{
		for (ActivityStateListener listener : _stateListeners)
		{
			listener.onConfigurationChanged( newConfig );
		}
	}


	@Override
	public void dispatchEvent( String name, String message )
	{
		// Any failure while queueing the status event is swallowed, so callers never see an
		// exception from dispatching.
		try
		{
			dispatchStatusEventAsync( name, message );
		}
		catch (Exception e)
		{
		}
	}


}
