// Working replacement for Firebase Dynamic Links' com.google.firebase.dynamiclinks.ShortDynamicLink:
// the short link that DynamicLink.Builder made.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class ShortDynamicLink
{
	private final Uri shortLink;

	ShortDynamicLink( Uri shortLink )
	{
		this.shortLink = shortLink;
	}

	public Uri getShortLink()
	{
		return shortLink;
	}
}
