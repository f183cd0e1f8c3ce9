package com.elsarix.extension.googleidentity.controller;

import java.util.ArrayList;

/**
 * What setup asks of Google sign-in. defaultOptions "DEFAULT_GAMES_SIGN_IN" starts from the games
 * sign-in options, anything else from the default sign-in options.
 */
public class GoogleIdentityOptions
{
	public String defaultOptions;
	public String clientID;
	public String serverClientID;
	public boolean requestProfile;
	public boolean requestIdToken;
	public boolean requestEmail;
	public boolean requestServerAuthCode;
	public ArrayList<String> scopes;
}
