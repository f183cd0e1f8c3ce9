// Stand-in for the AIR runtime's com.adobe.fre.FREContext. The host (example, tests) reads the
// status events that the context dispatches, in order, from `events`.
package com.adobe.fre;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class FREContext
{
	/** Each dispatched status event as { code, level }. */
	public final List<String[]> events = new CopyOnWriteArrayList<>();

	public abstract java.util.Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}

	public void dispatchStatusEventAsync( String code, String level )
	{
		events.add( new String[]{ code, level } );
	}
}
