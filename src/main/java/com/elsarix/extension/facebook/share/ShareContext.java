/*
 * Connects the AIR runtime to the Android share code. Construction registers this context with the
 * activity wrapper for activity results and lifecycle changes. getFunctions maps five names that
 * ActionScript calls to function objects, and controller() builds one ShareController on first
 * use. Activity results, lifecycle states and configuration changes are forwarded to that
 * controller only once it exists. dispose unregisters both listeners and disposes the controller.
 */
package com.elsarix.extension.facebook.share;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebook.share.controller.ShareController;
import com.elsarix.extension.facebook.share.functions.ImplementationFunction;
import com.elsarix.extension.facebook.share.functions.IsSupportedFunction;
import com.elsarix.extension.facebook.share.functions.VersionFunction;
import com.elsarix.extension.facebook.share.functions.sharedialog.CanShowFunction;
import com.elsarix.extension.facebook.share.functions.sharedialog.ShowFunction;

import java.util.HashMap;
import java.util.Map;

public class ShareContext extends FREContext implements IExtensionContext, ActivityResultCallback, StateChangeCallback 
{
	
	public static final String TAG = "ShareContext";
	
	public static final String VERSION		= "1.0";
	public static final String IMPLEMENTATION = "Android";
	
	private AndroidActivityWrapper _aaw;
	
	
	private ShareController	_controller = null;
	
	
	public ShareContext() 
	{
		// Registering in the constructor means results and state changes reach this context from
		// the moment it is created. dispose must run to remove the two listeners again.
		_aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		_aaw.addActivityResultListener( this );
		_aaw.addActivityStateChangeListner( this );
	}
	
	
	/**
	 * <p>@inheritDoc</p>
	 */
	@Override
	public void dispose() 
	{
		// Each field is nulled after it is released, so a second dispose call does nothing.
		if (_aaw != null)
		{
			_aaw.removeActivityResultListener( this );
			_aaw.removeActivityStateChangeListner( this );
			_aaw = null;
		}
		
		if (_controller != null)
		{
			_controller.dispose();
			_controller = null;
		}
	}
	
	
	
	/**
	 * <p>@inheritDoc</p>
	 */
	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		// The keys are the names the ActionScript side calls. Each call builds new function
		// objects, which have no fields and reach the controller through the context passed to
		// them.
		Map<String,FREFunction> functions = new HashMap<String,FREFunction>();
		 
		functions.put( "isSupported", 			new IsSupportedFunction() );
		functions.put( "version", 				new VersionFunction() );
		functions.put( "implementation", 		new ImplementationFunction() );

		functions.put( "shareDialog_canShow", 	new CanShowFunction() );
		functions.put( "shareDialog_show", 		new ShowFunction() );
		
		return functions;
	}
	
	
	/**
	 * Returns the share controller, creating it on first use.
	 */
	public ShareController controller()
	{
		// After dispose, _controller is null again, so a later call builds a fresh controller.
		if (_controller == null)
		{
			_controller = new ShareController( this );
		}
		return _controller;
	}
	
	
	
	
	/**
	 * <p>@inheritDoc</p>
	 */
	@Override
	public void dispatchEvent( String code, String level )
	{
		// Any exception from the asynchronous dispatch is dropped, so callers never see a failure
		// to send an event.
		try
		{
			this.dispatchStatusEventAsync( code, level );
		}
		catch (Exception e)
		{
			
		}
	}
	
	
	
	
	///
	///
	///  HANDLE ACTIVITY RESULT AND STATE CHANGE
	///
	///
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Results that arrive before controller() was first called are ignored.
		if (_controller != null)
		{
			_controller.onActivityResult( requestCode, resultCode, data );
		}
	}


	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state) 
	{
		if (_controller == null)
		{
			return;
		}
		
		// Only these six states are forwarded; any other state falls to default and is ignored.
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
				
			case RESUMED:
				_controller.onResume();
				break;
				
			case RESTARTED:
				_controller.onRestart();
				break;
				
			case DESTROYED:
				_controller.onDestroy();
				break;
				
			default:
				break;
		}
	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		if (_controller != null)
		{
			_controller.onConfigurationChanged( newConfig );
		}
	}
	
	
}
