// Plain stand-in for the Facebook SDK's com.facebook.gamingservices.FriendFinderDialog. show starts
// an activity for result with the dialog's request code; its result reaches the callback through
// the CallbackManager: an "error" extra errs, RESULT_OK succeeds, anything else cancels.
package com.facebook.gamingservices;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

public class FriendFinderDialog
{
	public static final int REQUEST_CODE = 0xface + 9;

	private final Activity activity;

	public FriendFinderDialog( Activity activity )
	{
		this.activity = activity;
	}

	public void registerCallback( CallbackManager callbackManager, FacebookCallback<Result> callback )
	{
		callbackManager.registerCallback( REQUEST_CODE, ( resultCode, data ) -> {
			if (data != null && data.hasExtra( "error" )) callback.onError( new FacebookException( data.getStringExtra( "error" ) ) );
			else if (resultCode == Activity.RESULT_OK) callback.onSuccess( new Result() );
			else callback.onCancel();
		} );
	}

	public void show()
	{
		activity.startActivityForResult( new Intent( "com.facebook.gamingservices.FRIEND_FINDER" ), REQUEST_CODE );
	}

	public static class Result {}
}
