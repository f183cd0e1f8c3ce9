/*
 * Wraps Google Play services sign-in for the AIR activity. setup builds a GoogleSignInClient from
 * GoogleIdentityOptions. signIn, signInSilently, signOut and disconnect need that client and
 * return false until it exists. Interactive sign-in leaves through startActivityForResult and
 * comes back through onActivityResult. That path and silent sign-in both hand their Task to
 * signedIn, so both report through the same events. isSignedIn, getUserJSONString and getToken
 * read the last signed-in account instead of the client, so they do not depend on setup.
 */
package com.elsarix.extension.googleidentity.controller;

import android.accounts.Account;
import android.content.Intent;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.googleidentity.GoogleIdentityContext;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Google sign-in for the AIR activity. Outcomes arrive as status events:
 * googleidentity:signin:success (user JSON) / googleidentity:signin:failed (status code),
 * googleidentity:token:success (token) / googleidentity:token:failed (message),
 * googleidentity:signout:complete, googleidentity:disconnect:complete (":failed" with the message).
 */
public class GoogleIdentityController extends ActivityStateListener
{

	/**
	 * Marks the sign-in activity's result. onActivityResult ignores any other request code.
	 */
	public static final int SIGN_IN_REQUEST = 9001;

	private IExtensionContext _extContext;

	private GoogleSignInClient _client = null;


	public GoogleIdentityController( IExtensionContext context )
	{
		_extContext = context;
	}


	public String version()
	{
		return GoogleIdentityContext.VERSION;
	}


	public boolean setup( GoogleIdentityOptions options )
	{
		// Any defaultOptions other than exactly "DEFAULT_GAMES_SIGN_IN", null included, starts
		// from DEFAULT_SIGN_IN, because equals is called on the literal.
		GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder( "DEFAULT_GAMES_SIGN_IN".equals( options.defaultOptions )
				? GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN : GoogleSignInOptions.DEFAULT_SIGN_IN );
		// The ID token and the server auth code are both requested for serverClientID. clientID is
		// not read here.
		if (options.requestIdToken) builder.requestIdToken( options.serverClientID );
		if (options.requestServerAuthCode) builder.requestServerAuthCode( options.serverClientID );
		if (options.requestEmail) builder.requestEmail();
		if (options.requestProfile) builder.requestProfile();
		// scopes must be set before setup. An empty list requests no extra scopes.
		for (String scope : options.scopes)
		{
			builder.requestScopes( new Scope( scope ) );
		}
		// Each setup replaces the client, so later sign-in calls use the newest options.
		_client = GoogleSignIn.getClient( _extContext.getActivity(), builder.build() );
		return true;
	}


	/**
	 * False before setup. The sign-in activity's result comes back through onActivityResult.
	 */
	public boolean signIn()
	{
		if (_client == null) return false;
		// The result comes back to the AIR activity with SIGN_IN_REQUEST and reaches
		// onActivityResult through the context's forwarding.
		_extContext.getActivity().startActivityForResult( _client.getSignInIntent(), SIGN_IN_REQUEST );
		return true;
	}


	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		if (requestCode == SIGN_IN_REQUEST)
		{
			signedIn( GoogleSignIn.getSignedInAccountFromIntent( data ) );
		}
	}


	public boolean signInSilently()
	{
		if (_client == null) return false;
		// silentSignIn may return a task that is already complete. A listener added to a completed
		// task still runs, so success or failure is still reported as an event.
		signedIn( _client.silentSignIn() );
		return true;
	}


	private void signedIn( Task<GoogleSignInAccount> task )
	{
		task.addOnCompleteListener( new OnCompleteListener<GoogleSignInAccount>()
		{
			@Override
			public void onComplete( Task<GoogleSignInAccount> t )
			{
				if (t.isSuccessful())
				{
					_extContext.dispatchEvent( "googleidentity:signin:success", userJSON( t.getResult() ) );
				}
				else
				{
					// The data is the ApiException status code as a decimal string; for example,
					// status 7 is sent as "7".
					_extContext.dispatchEvent( "googleidentity:signin:failed", String.valueOf( ((ApiException) t.getException()).getStatusCode() ) );
				}
			}
		} );
	}


	public boolean isSignedIn()
	{
		return GoogleSignIn.getLastSignedInAccount( _extContext.getActivity() ) != null;
	}


	/**
	 * Null when nobody is signed in.
	 */
	public String getUserJSONString()
	{
		GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount( _extContext.getActivity() );
		return account == null ? null : userJSON( account );
	}


	private String userJSON( GoogleSignInAccount account )
	{
		// Built into JSONObject from a map. Absent values such as a null email or photo are left
		// out of the JSON rather than written as null.
		Map<String, Object> user = new HashMap<String, Object>();
		user.put( "id", account.getId() );
		user.put( "email", account.getEmail() );
		user.put( "displayName", account.getDisplayName() );
		user.put( "givenName", account.getGivenName() );
		user.put( "familyName", account.getFamilyName() );
		// The Uri is sent as its string form. With no photo the entry is null and is dropped from
		// the JSON.
		user.put( "photoUrl", account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString() );
		user.put( "idToken", account.getIdToken() );
		user.put( "serverAuthCode", account.getServerAuthCode() );
		return new JSONObject( user ).toString();
	}


	/**
	 * Fetches the token off the main thread for the account, or the signed-in one when it is null.
	 * False when there is no account to use.
	 */
	public boolean getToken( final String scope, Account account )
	{
		GoogleSignInAccount user = GoogleSignIn.getLastSignedInAccount( _extContext.getActivity() );
		// An explicit account takes precedence over the signed-in user's account. With neither
		// one, the call returns false and no event follows.
		if (account == null && user != null) account = user.getAccount();
		if (account == null) return false;
		final Account tokenAccount = account;
		// GoogleAuthUtil.getToken blocks and must not run on the main thread, so each call starts
		// its own thread. Both token events are dispatched from that thread.
		new Thread( new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// The scope gets the "oauth2:" prefix; for example, scope "profile" requests
					// "oauth2:profile".
					_extContext.dispatchEvent( "googleidentity:token:success",
							GoogleAuthUtil.getToken( _extContext.getActivity(), tokenAccount, "oauth2:" + scope ) );
				}
				catch (Exception e)
				{
					// String.valueOf turns a null message into the text "null".
					_extContext.dispatchEvent( "googleidentity:token:failed", String.valueOf( e.getMessage() ) );
				}
			}
		} ).start();
		return true;
	}


	public boolean signOut()
	{
		if (_client == null) return false;
		// The outcome is reported as googleidentity:signout plus a suffix chosen by done.
		_client.signOut().addOnCompleteListener( done( "googleidentity:signout" ) );
		return true;
	}


	/**
	 * Revokes the app's access, which also signs out.
	 */
	public boolean disconnect()
	{
		if (_client == null) return false;
		_client.revokeAccess().addOnCompleteListener( done( "googleidentity:disconnect" ) );
		return true;
	}


	private OnCompleteListener<Void> done( final String action )
	{
		return new OnCompleteListener<Void>()
		{
			@Override
			public void onComplete( Task<Void> task )
			{
				// On success the data is an empty string. On failure the event ends in ":failed"
				// and carries the exception message, for example googleidentity:disconnect:failed
				// with that message.
				_extContext.dispatchEvent( action + (task.isSuccessful() ? ":complete" : ":failed"),
						task.isSuccessful() ? "" : String.valueOf( task.getException().getMessage() ) );
			}
		};
	}

}
