package com.elsarix.core.utils;

import android.app.Activity;

/**
 * What a controller sees of its extension context: the AIR activity, and status events to
 * ActionScript.
 */
public interface IExtensionContext
{
	void dispatchEvent( String code, String data );

	Activity getActivity();
}
