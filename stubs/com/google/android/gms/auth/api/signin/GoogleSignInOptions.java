// Plain stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions:
// keeps only the server client IDs that an id token or a server auth code was asked for with.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

public class GoogleSignInOptions
{
	public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();
	public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

	String idTokenFor;
	String authCodeFor;

	public static final class Builder
	{
		private final GoogleSignInOptions options = new GoogleSignInOptions();

		public Builder( GoogleSignInOptions from )
		{
			options.idTokenFor = from.idTokenFor;
			options.authCodeFor = from.authCodeFor;
		}

		public Builder requestIdToken( String serverClientId )
		{
			options.idTokenFor = serverClientId;
			return this;
		}

		public Builder requestServerAuthCode( String serverClientId )
		{
			options.authCodeFor = serverClientId;
			return this;
		}

		public Builder requestEmail()
		{
			return this;
		}

		public Builder requestProfile()
		{
			return this;
		}

		public Builder requestScopes( Scope scope, Scope... scopes )
		{
			return this;
		}

		public GoogleSignInOptions build()
		{
			return options;
		}
	}
}
