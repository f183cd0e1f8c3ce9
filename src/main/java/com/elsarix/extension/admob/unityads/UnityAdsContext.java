/*
 * Bridges the AIR runtime to the Unity Ads controller and exposes the native functions that
 * ActionScript calls by name. The context registers itself with the activity wrapper and forwards
 * activity results, lifecycle states and configuration changes directly to its single controller.
 * That controller exists only after the first controller() call; until then every callback is
 * dropped. dispose() unregisters from the wrapper and disposes and drops the controller.
 */
package com.elsarix.extension.admob.unityads;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.admob.unityads.controller.UnityAdsController;
import com.elsarix.extension.admob.unityads.functions.ImplementationFunction;
import com.elsarix.extension.admob.unityads.functions.IsSupportedFunction;
import com.elsarix.extension.admob.unityads.functions.SetConsentFunction;
import com.elsarix.extension.admob.unityads.functions.VersionFunction;

import java.util.HashMap;
import java.util.Map;

public class UnityAdsContext
		extends FREContext
		implements IExtensionContext, ActivityResultCallback, StateChangeCallback
{
	private AndroidActivityWrapper aaw;
	/**
	 * Stays null until controller() is first called; every callback below checks it and discards
	 * the event while it is null.
	 */
	private UnityAdsController     _controller  = null;

	public static final String VERSION        = "1.0";
	public static final String IMPLEMENTATION = "Android";
	public static final String TAG            = "UnityAdsContext";


	public UnityAdsContext()
	{
		aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		aaw.addActivityResultListener( this );
		aaw.addActivityStateChangeListner( this );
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
	}


	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// Four entries; setConsent is the only one that changes controller state.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		// Add all the extension functions
		functionMap.put( "isSupported", new IsSupportedFunction() );
		functionMap.put( "version", new VersionFunction() );
		functionMap.put( "implementation", new ImplementationFunction() );
		functionMap.put( "setConsent", new SetConsentFunction() );

		return functionMap;
	}


	/**
	 * The first call builds the controller with this context; later calls return the same
	 * instance, and after dispose() a call would build a new one.
	 */
	public UnityAdsController controller()
	{
		if (_controller == null)
		{
			_controller = new UnityAdsController( this );
		}
		return _controller;
	}


	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		if( _controller != null )
			_controller.onActivityResult( requestCode, resultCode, data );
	}


	public void onActivityStateChanged( AndroidActivityWrapper.ActivityState state )
	{
		// Lifecycle states that arrive before the controller exists are lost, so the controller
		// cannot assume it saw an earlier start or resume.
		if (_controller != null)
		{
			switch (state)
			{
				case RESTARTED:
					_controller.onRestart();
					break;

				case STARTED:
					_controller.onStart();
					break;

				case RESUMED:
					_controller.onResume();
					break;

				case PAUSED:
					_controller.onPause();
					break;

				case STOPPED:
					_controller.onStop();
					break;

				case DESTROYED:
					_controller.onDestroy();
					break;
			}
		}
	}


	public void onConfigurationChanged( Configuration newConfig )
	{
		if( _controller != null )
			_controller.onConfigurationChanged( newConfig );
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
