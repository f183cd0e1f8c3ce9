// Plain stand-in for Google Play services' com.google.android.gms.common.api.CommonStatusCodes.
package com.google.android.gms.common.api;

public class CommonStatusCodes
{
	public static final int SIGN_IN_REQUIRED = 4;
}
