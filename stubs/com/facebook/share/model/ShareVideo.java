// Plain stand-in for the Facebook SDK's ShareVideo (an AAR).
package com.facebook.share.model;

import android.net.Uri;

public final class ShareVideo extends ShareMedia
{
	private final Uri localUrl;

	private ShareVideo( Uri localUrl ) { this.localUrl = localUrl; }
	public Uri getLocalUrl() { return localUrl; }

	/**
	 * Keeps only the local URL, unlike the SDK's builder, which also takes media parameters.
	 */
	public static final class Builder
	{
		private Uri localUrl;

		public Builder setLocalUrl( Uri localUrl ) { this.localUrl = localUrl; return this; }
		public ShareVideo build() { return new ShareVideo( localUrl ); }
	}
}
