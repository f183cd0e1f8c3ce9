/*
 * Native side of the gaming services extension: it exposes named functions to ActionScript, lazily
 * owns one GamingServicesController, and forwards Android activity results, lifecycle states and
 * configuration changes from the AIR activity wrapper to that controller. Listeners are registered
 * in the constructor and removed in dispose, which also disposes the controller. Until
 * controller() is first called, every forwarded callback is dropped, so a controller never sees
 * lifecycle events from before its creation. Events go back to ActionScript through dispatchEvent
 * as asynchronous status events.
 */
package com.elsarix.extension.facebook.gamingservices;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebook.gamingservices.controller.GamingServicesController;
import com.elsarix.extension.facebook.gamingservices.functions.ImplementationFunction;
import com.elsarix.extension.facebook.gamingservices.functions.IsSupportedFunction;
import com.elsarix.extension.facebook.gamingservices.functions.VersionFunction;
import com.elsarix.extension.facebook.gamingservices.functions.gamerequestdialog.CanShowFunction;
import com.elsarix.extension.facebook.gamingservices.functions.gamerequestdialog.ShowFunction;

import java.util.HashMap;
import java.util.Map;

public class GamingServicesContext
        extends FREContext
        implements IExtensionContext, ActivityResultCallback, StateChangeCallback
{
    public static final String TAG              = "GamingServicesContext";
    /**
     * Returned to ActionScript by the implementation function.
     */
    public static final String IMPLEMENTATION   = "Android";
    /**
     * Reported by the version function; it is a fixed string held by this context.
     */
    public static final String VERSION          = "1.0";

    /**
     * Built on the first call to controller() and released in dispose; null means no controller
     * has been created yet or it was disposed.
     */
    private GamingServicesController _controller    = null;
    private AndroidActivityWrapper _aaw;


    /**
     * Registers this context for activity results and state changes as soon as it is created, so
     * the wrapper holds a reference to it until dispose removes both listeners.
     */
    public GamingServicesContext()
    {
        _aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        _aaw.addActivityResultListener( this );
        _aaw.addActivityStateChangeListner( this );
    }


    //
    //  IExtensionContext
    //


    @Override
    public void dispose()
    {
        // The null checks make a second dispose call do nothing; clearing _aaw stops the listeners
        // from being removed twice.
        if ( _aaw != null )
        {
            _aaw.removeActivityResultListener( this );
            _aaw.removeActivityStateChangeListner( this );
            _aaw = null;
        }

        if ( _controller != null )
        {
            _controller.dispose();
            _controller = null;
        }
    }


    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // The keys are the names the ActionScript side calls. The friend finder show function is
        // written with its full package name because its simple name clashes with the imported
        // game request ShowFunction.
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

        functions.put( "isSupported", new IsSupportedFunction() );
        functions.put( "version", new VersionFunction() );
        functions.put( "implementation", new ImplementationFunction() );

        functions.put( "gamerequestdialog_canShow", new CanShowFunction() );
        functions.put( "gamerequestdialog_show", new ShowFunction() );

        functions.put( "friendfinderdialog_show", new com.elsarix.extension.facebook.gamingservices.functions.friendfinderdialog.ShowFunction() );

        return functions;
    }


    public GamingServicesController controller()
    {
        // Lazy creation: the first function that needs the controller builds it with this context,
        // and later calls reuse the same instance.
        if (_controller == null)
        {
            _controller = new GamingServicesController( this );
        }
        return _controller;
    }


    //
    //  Activity Result Handling
    //

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // Results that arrive before any controller exists are ignored.
        if ( _controller != null )
            _controller.onActivityResult( requestCode, resultCode, data );
    }


    @Override
    public void onActivityStateChanged( AndroidActivityWrapper.ActivityState state )
    {
        if ( _controller != null )
        {
            // Each wrapper state is passed to the controller method for the same lifecycle step;
            // any state without a case here is ignored.
            switch ( state )
            {
                case RESUMED:
                    _controller.onResume();
                    break;
                case DESTROYED:
                    _controller.onDestroy();
                    break;
                case RESTARTED:
                    _controller.onRestart();
                    break;
                case PAUSED:
                    _controller.onPause();
                    break;
                case STOPPED:
                    _controller.onStop();
                    break;
                case STARTED:
                    _controller.onStart();
                    break;
            }
        }
    }


    @Override
    public void onConfigurationChanged( Configuration newConfig )
    {
        if ( _controller != null )
            _controller.onConfigurationChanged( newConfig );
    }


    //
    //  Events
    //

    @Override
    public void dispatchEvent( String event, String data )
    {
        // Any exception from sending is swallowed, so dispatching an event never throws into the
        // controller that called it.
        try
        {
            dispatchStatusEventAsync( event, data );
        }
        catch (Exception e) {}
    }


}
