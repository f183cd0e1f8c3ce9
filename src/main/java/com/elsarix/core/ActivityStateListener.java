package com.elsarix.core;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * Receives the AIR activity's results, lifecycle changes and configuration changes that a context
 * forwards. Each callback does nothing unless a controller overrides it.
 */
public abstract class ActivityStateListener
{
	public void onActivityResult( int requestCode, int resultCode, Intent data ) {}

	public void onRestart() {}

	public void onStart() {}

	public void onResume() {}

	public void onPause() {}

	public void onStop() {}

	public void onDestroy() {}

	public void onConfigurationChanged( Configuration newConfig ) {}
}
