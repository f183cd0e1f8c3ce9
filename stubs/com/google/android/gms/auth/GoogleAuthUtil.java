// Plain stand-in for Google Play services' com.google.android.gms.auth.GoogleAuthUtil (served only as
// an AAR): the OAuth token, here a string made from the account and the scope.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil
{
	public static String getToken( Context context, Account account, String scope ) throws IOException
	{
		return "token:" + account.name + ":" + scope;
	}
}
