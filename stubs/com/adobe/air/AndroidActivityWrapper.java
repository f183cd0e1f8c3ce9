// Stand-in for the AIR runtime's com.adobe.air.AndroidActivityWrapper: it holds the AIR activity and
// hands activity results and state changes to every registered listener.
// setActivity, onActivityResult and onStateChanged are the host's side.
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AndroidActivityWrapper
{
	public enum ActivityState { STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED }

	private static final AndroidActivityWrapper wrapper = new AndroidActivityWrapper();

	private Activity activity;
	private final List<ActivityResultCallback> resultListeners = new CopyOnWriteArrayList<>();
	private final List<StateChangeCallback> stateListeners = new CopyOnWriteArrayList<>();

	public static AndroidActivityWrapper GetAndroidActivityWrapper()
	{
		return wrapper;
	}

	public Activity getActivity()
	{
		return activity;
	}

	public void addActivityResultListener( ActivityResultCallback listener )
	{
		resultListeners.add( listener );
	}

	public void removeActivityResultListener( ActivityResultCallback listener )
	{
		resultListeners.remove( listener );
	}

	public void addActivityStateChangeListner( StateChangeCallback listener )
	{
		stateListeners.add( listener );
	}

	public void removeActivityStateChangeListner( StateChangeCallback listener )
	{
		stateListeners.remove( listener );
	}

	public void setActivity( Activity activity )
	{
		this.activity = activity;
	}

	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		for (ActivityResultCallback listener : resultListeners) listener.onActivityResult( requestCode, resultCode, data );
	}

	public void onStateChanged( ActivityState state )
	{
		for (StateChangeCallback listener : stateListeners) listener.onActivityStateChanged( state );
	}
}
