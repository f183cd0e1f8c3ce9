/*
 * The FRE context for the dynamic links extension. getFunctions maps the ActionScript function
 * names to their Java implementations. controller() creates and caches one DynamicLinksController,
 * which gets this context as its IExtensionContext. Events from that controller come back through
 * dispatchEvent, which retries later on the main thread when the immediate send throws.
 */
package com.elsarix.extension.firebase.dynamiclinks;

import android.os.Handler;
import android.os.Looper;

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
 * Runtime context for dynamic links. It hands the functions the controller and sends events back
 * to ActionScript.
 */
public class DynamicLinksContext
		extends FREContext
		implements IExtensionContext
{
	public boolean enabled = true;

	private DynamicLinksController _controller = null;


	@Override
	public void dispose()
	{
		// Clears the cached controller; a later controller() call creates a new one.
		_controller = null;
	}


	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// The keys are the names ActionScript uses when calling into the extension; a new function
		// must be added here to be reachable.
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
	 * Creates the controller on first use.
	 */
	public DynamicLinksController controller()
	{
		if (_controller == null)
		{
			// The controller gets this context, so its events and activity come from here.
			_controller = new DynamicLinksController( this );
		}
		return _controller;
	}


	@Override
	public void dispatchEvent( final String code, final String data )
	{
		try
		{
			// The event goes out at once when possible; only an exception from this call triggers
			// the delayed path below.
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
					// The retry goes through the extension's static context, not this object, so
					// it is dropped once the extension's dispose has cleared it. A retry that
					// throws again schedules another one, 500 ms later.
					if (DynamicLinksExtension.context != null)
					{
						DynamicLinksExtension.context.dispatchEvent( code, data );
					}
				}
			}, 500 );
		}
	}

}
