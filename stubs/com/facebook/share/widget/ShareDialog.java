// Plain stand-in for the Facebook SDK's ShareDialog (an AAR): it can show every content class; show()
// keeps the content in `shown` for the host and starts an activity for result. Its result: an
// "error" extra gives onError, RESULT_OK onSuccess with the "postId" extra, any other onCancel.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog
{
	private static final int REQUEST_CODE = 0xface + 2;

	public static ShareContent<?, ?> shown;

	private final Activity activity;

	public ShareDialog( Activity activity ) { this.activity = activity; }
	public static boolean canShow( Class<? extends ShareContent<?, ?>> contentType ) { return true; }

	public void registerCallback( CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback )
	{
		callbackManager.registerCallback( REQUEST_CODE, ( resultCode, data ) -> {
			Intent result = data == null ? new Intent() : data;
			if (result.hasExtra( "error" )) callback.onError( new FacebookException( result.getStringExtra( "error" ) ) );
			else if (resultCode == Activity.RESULT_OK) callback.onSuccess( new Sharer.Result( result.getStringExtra( "postId" ) ) );
			else callback.onCancel();
		} );
	}

	public void show( ShareContent<?, ?> content )
	{
		shown = content;
		activity.startActivityForResult( new Intent( "com.facebook.platform.PLATFORM_ACTIVITY" ), REQUEST_CODE );
	}
}
