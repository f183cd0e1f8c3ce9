package com.elsarix.extension.firebase.dynamiclinks;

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
import com.elsarix.extension.firebase.dynamiclinks.controller.DynamicLinksController;
import com.elsarix.extension.firebase.dynamiclinks.functions.CheckForDynamicLinksFunction;
import com.elsarix.extension.firebase.dynamiclinks.functions.CreateDynamicLinkFunction;
import com.elsarix.extension.firebase.dynamiclinks.functions.CreateShortDynamicLinkFunction;
import com.elsarix.extension.firebase.dynamiclinks.functions.GetDynamicLinkFunction;
import com.elsarix.extension.firebase.dynamiclinks.functions.ImplementationFunction;
import com.elsarix.extension.firebase.dynamiclinks.functions.IsSupportedFunction;
import com.elsarix.extension.firebase.dynamiclinks.functions.VersionFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime context for dynamic links. It forwards activity results and lifecycle changes to the
 * controller and sends events back to ActionScript.
 */
public class DynamicLinksContext
		extends FREContext
		implements IExtensionContext, ActivityResultCallback, StateChangeCallback
{
	public static final String TAG = "DynamicLinksContext";

	private AndroidActivityWrapper _aaw;

	public boolean enabled = true;

	private DynamicLinksController _controller = null;


	public DynamicLinksContext()
	{
		_aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
		_aaw.addActivityResultListener( this );
		_aaw.addActivityStateChangeListner( this );
	}


	@Override
	public void dispose()
	{
		_controller = null;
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
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		functionMap.put( "isSupported", new IsSupportedFunction() );
		functionMap.put( "version", new VersionFunction() );
		functionMap.put( "implementation", new ImplementationFunction() );

		functionMap.put( "checkForDynamicLinks", new CheckForDynamicLinksFunction() );
		functionMap.put( "createDynamicLink", new CreateDynamicLinkFunction() );
		functionMap.put( "createShortDynamicLink", new CreateShortDynamicLinkFunction() );
		functionMap.put( "getDynamicLink", new GetDynamicLinkFunction() );

		return functionMap;
	}


	/**
	 * Creates the controller on first use. Until then, activity callbacks are dropped.
	 */
	public DynamicLinksController controller()
	{
		if (_controller == null)
		{
			_controller = new DynamicLinksController( this );
		}
		return _controller;
	}


	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		if (_controller != null)
		{
			_controller.onActivityResult( requestCode, resultCode, data );
		}
	}


	public void onActivityStateChanged( AndroidActivityWrapper.ActivityState state )
	{
		if (_controller != null)
		{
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

	public void onConfigurationChanged( Configuration paramConfiguration )
	{
		if (_controller != null)
		{
			_controller.onConfigurationChanged( paramConfiguration );
		}
	}


	@Override
	public void dispatchEvent( final String code, final String data )
	{
		try
		{
			dispatchStatusEventAsync( code, data );
		}
		catch (Exception e)
		{
			// Retry on the main thread after a short delay
			Handler handler = new Handler( Looper.getMainLooper() );
			handler.postDelayed( new Runnable()
			{
				@Override
				public void run()
				{
					DynamicLinksExtension.context.dispatchEvent( code, data );
				}
			}, 500 );
		}
	}

}
