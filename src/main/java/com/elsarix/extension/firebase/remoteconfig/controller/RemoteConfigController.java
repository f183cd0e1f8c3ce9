/*
 * Wraps the default FirebaseRemoteConfig instance, taken once at construction, behind plain
 * methods for the extension context. Most methods catch any exception, report it through Errors
 * and return a fallback: false, null, -1 or an empty set. The setters and fetchAndActivate only
 * start SDK tasks and return true once a task is started. Only fetchAndActivate reports an
 * outcome, as an event sent through the context passed to the constructor.
 */
package com.elsarix.extension.firebase.remoteconfig.controller;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.core.utils.LogUtil;
import com.elsarix.extension.firebase.remoteconfig.RemoteConfigExtension;
import com.elsarix.extension.firebase.remoteconfig.events.FirebaseRemoteConfigEvent;
import com.elsarix.extension.firebase.remoteconfig.util.Errors;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class RemoteConfigController
        extends ActivityStateListener
{

    private static final String TAG = "RemoteConfigController";

    /**
     * Set by the constructor and used only to send fetch results back to ActionScript.
     */
    private IExtensionContext _extContext = null;

    private FirebaseRemoteConfig _remoteConfig;

    public RemoteConfigController( IExtensionContext context )
    {
        this._extContext = context;
        this._remoteConfig = FirebaseRemoteConfig.getInstance();
    }


    public boolean setConfigSettings( JSONObject settings )
    {
        try
        {
            // Only keys that are present with a value of zero or more are applied; the others keep
            // the builder's defaults. Example: {fetchTimeoutInSeconds: 30, minimumFetchInterval:
            // -1} sets only the 30-second timeout.
            FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
            if (settings.has( "fetchTimeoutInSeconds" ))
            {
                // getInt throws JSONException when the value cannot be read as a number, and the
                // catch turns that into false.
                int value = settings.getInt( "fetchTimeoutInSeconds" );
                if (value >= 0)
                {
                    configSettings.setFetchTimeoutInSeconds( value );
                }
            }
            if (settings.has( "minimumFetchInterval" ))
            {
                int value = settings.getInt( "minimumFetchInterval" );
                if (value >= 0)
                {
                    configSettings.setMinimumFetchIntervalInSeconds( value );
                }
            }
            // The returned task is not observed, so true means the settings were submitted, not
            // that they were applied.
            _remoteConfig.setConfigSettingsAsync( configSettings.build() );
            return true;
        }
        catch (Exception e)
        {
            Errors.handleException( null, e );
        }
        return false;
    }


    public boolean setDefaults( Map<String, Object> defaults )
    {
		LogUtil.d( RemoteConfigExtension.ID, TAG, "setDefaults()" );
        try
        {
			// This loop only logs the keys; a null map fails here with NullPointerException, and
			// the method returns false.
			for (String key : defaults.keySet())
			{
				LogUtil.d( RemoteConfigExtension.ID, TAG, "setDefaults(): key: %s", key );
			}
			// As with the settings, true is returned as soon as the asynchronous defaults update
			// is requested.
			_remoteConfig.setDefaultsAsync( defaults );
            return true;
        }
        catch (Exception e)
        {
            Errors.handleException( null, e );
        }
        return false;
    }


    public Set<String> getKeysByPrefix( String prefix )
    {
		LogUtil.d( RemoteConfigExtension.ID, TAG, "getKeysByPrefix( %s )", prefix );
        try
        {
			return _remoteConfig.getKeysByPrefix( prefix );
        }
        catch (Exception e)
        {
            Errors.handleException( null, e );
        }
		// A new empty set stands for failure, so callers can iterate without a null check.
		return new HashSet<String>();
    }


    public boolean getBoolean( String key )
    {
		LogUtil.d( RemoteConfigExtension.ID, TAG, "getBoolean( %s )", key );
        try
        {
			return _remoteConfig.getBoolean( key );
        }
        catch (Exception e)
        {
            Errors.handleException( null, e );
        }
		return false;
    }


    public String getString( String key )
    {
		LogUtil.d( RemoteConfigExtension.ID, TAG, "getString( %s )", key );
        try
        {
			return _remoteConfig.getString( key );
        }
        catch (Exception e)
        {
            Errors.handleException( null, e );
        }
		return null;
    }


    public double getDouble( String key )
    {
		LogUtil.d( RemoteConfigExtension.ID, TAG, "getDouble( %s )", key );
        try
        {
			return _remoteConfig.getDouble( key );
        }
        catch (Exception e)
        {
            Errors.handleException( null, e );
        }
		// -1 marks failure, so callers cannot tell it apart from a stored value of -1; getInt
		// below does the same.
		return -1;
    }


    public int getInt( String key )
    {
		LogUtil.d( RemoteConfigExtension.ID, TAG, "getInt( %s )", key );
        try
        {
			// The SDK's long is narrowed by a cast that keeps only its low 32 bits, so 3000000000
			// comes back as -1294967296.
			return (int) _remoteConfig.getLong( key );
        }
        catch (Exception e)
        {
            Errors.handleException( null, e );
        }
		return -1;
    }


    public byte[] getByteArray( String key )
    {
		LogUtil.d( RemoteConfigExtension.ID, TAG, "getByteArray( %s )", key );
        try
        {
			// getValue returns the raw config value and asByteArray gives its bytes; a failure
			// returns null.
			return _remoteConfig.getValue( key ).asByteArray();
        }
        catch (Exception e)
        {
            Errors.handleException( e );
        }
		return null;
    }


    public boolean fetchAndActivate()
    {
		LogUtil.d( RemoteConfigExtension.ID, TAG, "fetchAndActivate()" );
        try
        {
			// The call returns before the fetch ends. The listener later sends either a complete
			// or an error event, so true here only means the request was started.
			_remoteConfig.fetchAndActivate().addOnCompleteListener( new OnCompleteListener<Boolean>() {
				@Override
				public void onComplete( Task<Boolean> task )
				{
					LogUtil.d( RemoteConfigExtension.ID, TAG, "fetch: onComplete()" );
					if (task.isSuccessful())
					{
						// getResult is read only after isSuccessful, since a failed task has no
						// result, and the Boolean is unboxed into updated.
						final boolean updated = task.getResult();
						// Result code: 1 when values were updated, 2 otherwise, 0 on failure
						final int resultCode = updated ? 1 : 2;
						LogUtil.d( RemoteConfigExtension.ID, TAG, "fetch: onComplete(): updated=%b", updated );
						_extContext.dispatchEvent( "firebaseconfig:fetch:complete",
								FirebaseRemoteConfigEvent.formatForEvent( resultCode ) );
					}
					else
					{
						// A failure is sent with result code 0 and carries no detail from the
						// task's exception.
						_extContext.dispatchEvent( "firebaseconfig:fetch:error",
								FirebaseRemoteConfigEvent.formatForEvent( 0 ) );
					}
				}
			} );
			return true;
		}
		catch (Exception e)
		{
			Errors.handleException( null, e );
        }
        return false;
    }


    public FirebaseRemoteConfigInfo getInfo()
    {
        LogUtil.d( RemoteConfigExtension.ID, TAG, "getInfo()" );
        try
        {
            // Keys that start with "elsarix" are listed only for logging; they do not change the
            // returned info.
            Set<String> keys = _remoteConfig.getKeysByPrefix( "elsarix" );
            for (String key : keys)
            {
                LogUtil.d( RemoteConfigExtension.ID, TAG, "key: %s", key );
            }
            return _remoteConfig.getInfo();
        }
        catch (Exception e)
        {
        }
        // Exceptions here are not reported, so a null return is the only sign of failure.
        return null;
    }


    /**
     * Nothing is released, since the controller holds only references to the context and the SDK
     * instance.
     */
    public void dispose()
    {

    }


}
