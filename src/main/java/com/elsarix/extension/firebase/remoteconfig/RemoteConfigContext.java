/*
 * Connects ActionScript calls for Firebase Remote Config to a RemoteConfigController and carries
 * activity callbacks and events between the AIR runtime and that controller. The constructor
 * registers the context with the AIR activity wrapper for activity results and state changes, and
 * dispose removes both registrations and drops the controller. The controller is built lazily by
 * controller(), and callbacks that arrive before it exists are ignored. Events go back through
 * dispatchEvent, which retries on the main thread when the runtime rejects a dispatch.
 */
package com.elsarix.extension.firebase.remoteconfig;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.firebase.remoteconfig.controller.RemoteConfigController;
import com.elsarix.extension.firebase.remoteconfig.functions.FetchAndActivateFunction;
import com.elsarix.extension.firebase.remoteconfig.functions.GetBooleanFunction;
import com.elsarix.extension.firebase.remoteconfig.functions.GetByteArrayFunction;
import com.elsarix.extension.firebase.remoteconfig.functions.GetDoubleFunction;
import com.elsarix.extension.firebase.remoteconfig.functions.GetInfoFunction;
import com.elsarix.extension.firebase.remoteconfig.functions.GetIntFunction;
import com.elsarix.extension.firebase.remoteconfig.functions.GetKeysByPrefixFunction;
import com.elsarix.extension.firebase.remoteconfig.functions.GetStringFunction;
import com.elsarix.extension.firebase.remoteconfig.functions.ImplementationFunction;
import com.elsarix.extension.firebase.remoteconfig.functions.IsSupportedFunction;
import com.elsarix.extension.firebase.remoteconfig.functions.SetConfigSettingsFunction;
import com.elsarix.extension.firebase.remoteconfig.functions.SetDefaultsFunction;
import com.elsarix.extension.firebase.remoteconfig.functions.VersionFunction;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigContext
		extends FREContext
		implements IExtensionContext, ActivityResultCallback, StateChangeCallback
{
	public static final String IMPLEMENTATION = "Android";
	public static final String VERSION = "1.0";
	
	public static final String TAG = "RemoteConfigContext";
	
	
	////////////////////////////////////////////////////////
	//
	// VARIABLES
	//
	private AndroidActivityWrapper _aaw;
	
	/**
	 * Public flag that callers may toggle; this class sets it to true at creation and never reads
	 * it.
	 */
	public boolean enabled = true;
	
	
	////////////////////////////////////////////////////////
	//
	// CONSTRUCTOR
	//
	public RemoteConfigContext()
	{
		// The listeners added here are removed in dispose; until then the wrapper holds this
		// context and keeps calling into it.
		_aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		_aaw.addActivityResultListener( this );
		_aaw.addActivityStateChangeListner( this );
	}
	
	
	////////////////////////////////////////////////////////
	//
	// FRECONTEXT
	//
	@Override
	public void dispose()
	{
		// The controller is disposed before the listeners are removed, and both fields are nulled
		// so a second dispose does nothing. A later controller() call would still build a new
		// controller, because it only checks for null.
		if (_controller != null)
		{
			_controller.dispose();
			_controller = null;
		}
		
		if (_aaw != null)
		{
			_aaw.removeActivityResultListener( this );
			_aaw.removeActivityStateChangeListner( this );
			_aaw = null;
		}
	}
	
	
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// Each call builds a new map with new function instances; the keys are the names the
		// ActionScript side passes when calling into the extension, so a new function needs an
		// entry here.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		functionMap.put( "isSupported", new IsSupportedFunction() );
        functionMap.put( "version", new VersionFunction() );
        functionMap.put( "implementation", new ImplementationFunction() );

        functionMap.put( "setConfigSettings", new SetConfigSettingsFunction() );
        functionMap.put( "setDefaults", new SetDefaultsFunction() );
        functionMap.put( "getKeysByPrefix", new GetKeysByPrefixFunction() );
        functionMap.put( "getBoolean", new GetBooleanFunction() );
        functionMap.put( "getByteArray", new GetByteArrayFunction() );
        functionMap.put( "getDouble", new GetDoubleFunction() );
        functionMap.put( "getInt", new GetIntFunction() );
        functionMap.put( "getString", new GetStringFunction() );
        functionMap.put( "fetchAndActivate", new FetchAndActivateFunction() );
		functionMap.put( "getInfo", new GetInfoFunction() );
		
		return functionMap;
	}
	
	
	////////////////////////////////////////////////////////
	//
	// CONTROLLER
	//
	private RemoteConfigController _controller = null;
	
	public RemoteConfigController controller()
	{
		// Created on first use and reused after that; the controller gets this context so it can
		// dispatch fetch results.
		if (_controller == null)
		{
			_controller = new RemoteConfigController( this );
		}
		return _controller;
	}
	
	
	/////// ActivityResultCallback

	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		// Results that arrive before the first controller() call are dropped, since no controller
		// exists yet.
		if (_controller != null)
		{
			_controller.onActivityResult( requestCode, resultCode, data );
		}
	}
	
	
	/////// StateChangeCallback
	
	public void onActivityStateChanged( AndroidActivityWrapper.ActivityState state )
	{
		if (_controller != null)
		{
			// Six AIR activity states map one-to-one onto the controller's lifecycle hooks; any
			// other state falls to the default and is ignored.
			switch (state)
			{
                case STARTED:
                    _controller.onStart();
                    break;
                case STOPPED:
                    _controller.onStop();
                    break;
                case PAUSED:
                    _controller.onPause();
                    break;
                case RESTARTED:
                    _controller.onRestart();
                    break;
                case DESTROYED:
                    _controller.onDestroy();
                    break;
                case RESUMED:
                    _controller.onResume();
                    break;
                default:
                    break;
			}
		}
	}

	/**
	 * Configuration changes are accepted but not forwarded to the controller.
	 */
	public void onConfigurationChanged(Configuration newConfig)
	{

	}
	
	
	///////////////////////////////////////////////////////
	//
	// DISPATCH EVENT
	//
	@Override
	public void dispatchEvent( final String code, final String data )
	{
		try
		{
			// If this throws, the retry goes through the static context from RemoteConfigExtension
			// rather than this instance. Because that path calls this method again, it repeats
			// every 500 ms until dispatch succeeds, or until the extension is disposed.
			dispatchStatusEventAsync( code, data );
		}
		catch (Exception e)
		{
			// Retry on the main thread after a short delay
			Handler handler = new Handler( Looper.getMainLooper() );
			// code and data are final so the runnable can capture them; the same pair is sent
			// again after 500 ms.
			handler.postDelayed( new Runnable()
			{
				@Override
				public void run()
				{
					// RemoteConfigExtension.dispose sets this static field to null, and that is
					// what ends the retry loop.
					if (RemoteConfigExtension.context != null)
					{
						RemoteConfigExtension.context.dispatchEvent( code, data );
					}
				}
			}, 500 );
		}
	}
	
	
}
