// Plain stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient:
// silent sign-in answers with the kept account; sign-out and revoking access drop it.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignInClient
{
	private final GoogleSignInOptions options;

	GoogleSignInClient( GoogleSignInOptions options )
	{
		this.options = options;
	}

	public Intent getSignInIntent()
	{
		GoogleSignIn.signingIn = options;
		return new Intent( "com.google.android.gms.auth.GOOGLE_SIGN_IN" );
	}

	public Task<GoogleSignInAccount> silentSignIn()
	{
		TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
		if (GoogleSignIn.last == null) source.setException( new ApiException( CommonStatusCodes.SIGN_IN_REQUIRED ) );
		else source.setResult( GoogleSignIn.last );
		return source.getTask();
	}

	public Task<Void> signOut()
	{
		GoogleSignIn.last = null;
		TaskCompletionSource<Void> source = new TaskCompletionSource<>();
		source.setResult( null );
		return source.getTask();
	}

	/**
	 * Only drops the kept account, as signOut does; Play services also revokes the access the app
	 * was granted for the account.
	 */
	public Task<Void> revokeAccess()
	{
		return signOut();
	}
}
