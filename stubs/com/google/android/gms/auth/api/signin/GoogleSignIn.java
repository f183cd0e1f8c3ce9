// Plain stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn. The
// host plays the sign-in activity: a result with an "id" extra (RESULT_OK, with the account's extras)
// signs in and is kept as the last signed-in account; one without (RESULT_CANCELED) is cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn
{
	static GoogleSignInAccount last;
	static GoogleSignInOptions signingIn;

	public static GoogleSignInClient getClient( Activity activity, GoogleSignInOptions options )
	{
		return new GoogleSignInClient( options );
	}

	public static GoogleSignInAccount getLastSignedInAccount( Context context )
	{
		return last;
	}

	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent( Intent data )
	{
		TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
		if (data == null || !data.hasExtra( "id" )) source.setException( new ApiException( GoogleSignInStatusCodes.SIGN_IN_CANCELLED ) );
		else source.setResult( last = new GoogleSignInAccount( data.getExtras(), signingIn ) );
		return source.getTask();
	}
}
