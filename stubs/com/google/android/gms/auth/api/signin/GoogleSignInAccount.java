// Plain stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount:
// the signed-in user, read from the sign-in result's extras; an id token and a server auth code
// (made from the server client ID and the user's id) only where the options asked for them.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Bundle;

public class GoogleSignInAccount
{
	private final Bundle extras;
	private final GoogleSignInOptions options;

	GoogleSignInAccount( Bundle extras, GoogleSignInOptions options )
	{
		this.extras = extras;
		this.options = options;
	}

	public String getId()
	{
		return extras.getString( "id" );
	}

	public String getEmail()
	{
		return extras.getString( "email" );
	}

	public String getDisplayName()
	{
		return extras.getString( "displayName" );
	}

	public String getGivenName()
	{
		return extras.getString( "givenName" );
	}

	public String getFamilyName()
	{
		return extras.getString( "familyName" );
	}

	public Uri getPhotoUrl()
	{
		return extras.getString( "photoUrl" ) == null ? null : Uri.parse( extras.getString( "photoUrl" ) );
	}

	public String getIdToken()
	{
		return options.idTokenFor == null ? null : "idToken:" + options.idTokenFor + ":" + getId();
	}

	public String getServerAuthCode()
	{
		return options.authCodeFor == null ? null : "authCode:" + options.authCodeFor + ":" + getId();
	}

	public Account getAccount()
	{
		return getEmail() == null ? null : new Account( getEmail(), "com.google" );
	}
}
