// Plain stand-in for the Facebook SDK's com.facebook.CallbackManager (served only as an AAR; a
// sign-in and sharing service): it hands each activity result to the callback that a dialog
// registered for that request code.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager
{
	boolean onActivityResult( int requestCode, int resultCode, Intent data );

	/** The dialogs' side: results with this request code go to the callback. */
	void registerCallback( int requestCode, Callback callback );

	interface Callback
	{
		void onActivityResult( int resultCode, Intent data );
	}

	class Factory
	{
		public static CallbackManager create()
		{
			return new CallbackManager()
			{
				private final Map<Integer, Callback> callbacks = new HashMap<>();

				@Override
				public boolean onActivityResult( int requestCode, int resultCode, Intent data )
				{
					Callback callback = callbacks.get( requestCode );
					if (callback != null) callback.onActivityResult( resultCode, data );
					return callback != null;
				}

				@Override
				public void registerCallback( int requestCode, Callback callback )
				{
					callbacks.put( requestCode, callback );
				}
			};
		}
	}
}
