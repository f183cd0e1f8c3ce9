// Plain stand-in for the Facebook SDK's com.facebook.gamingservices.GameRequestDialog. canShow
// refuses content without a message, and content that gives only one of an objectId and a SEND or
// ASKFOR action type, as Facebook documents. show keeps the content in `shown` for the host and
// starts an activity for result with the dialog's request code; its result reaches the callback
// through the CallbackManager: an "error" extra errs, RESULT_OK succeeds with the extras
// "requestId" (String) and "to" (String[], the recipients), anything else cancels.
package com.facebook.gamingservices;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.GameRequestContent.ActionType;

import java.util.Arrays;
import java.util.List;

public class GameRequestDialog
{
	public static final int REQUEST_CODE = 0xface + 4;

	public static GameRequestContent shown;

	private final Activity activity;

	public GameRequestDialog( Activity activity )
	{
		this.activity = activity;
	}

	public boolean canShow( GameRequestContent content )
	{
		boolean needsObject = content.getActionType() == ActionType.SEND || content.getActionType() == ActionType.ASKFOR;
		return content.getMessage() != null && !content.getMessage().isEmpty() && needsObject == (content.getObjectId() != null);
	}

	public void registerCallback( CallbackManager callbackManager, FacebookCallback<Result> callback )
	{
		callbackManager.registerCallback( REQUEST_CODE, ( resultCode, data ) -> {
			if (data != null && data.hasExtra( "error" )) callback.onError( new FacebookException( data.getStringExtra( "error" ) ) );
			else if (resultCode == Activity.RESULT_OK) callback.onSuccess( new Result( data.getStringExtra( "requestId" ), data.getStringArrayExtra( "to" ) ) );
			else callback.onCancel();
		} );
	}

	public void show( GameRequestContent content )
	{
		shown = content;
		activity.startActivityForResult( new Intent( "com.facebook.gamingservices.GAME_REQUEST" ), REQUEST_CODE );
	}

	public static class Result
	{
		private final String requestId;
		private final List<String> recipients;

		Result( String requestId, String[] to )
		{
			this.requestId = requestId;
			this.recipients = Arrays.asList( to != null ? to : new String[0] );
		}

		public String getRequestId() { return requestId; }

		public List<String> getRequestRecipients() { return recipients; }
	}
}
