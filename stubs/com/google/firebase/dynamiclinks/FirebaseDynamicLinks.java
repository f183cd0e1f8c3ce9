// Working replacement for Firebase Dynamic Links' com.google.firebase.dynamiclinks.FirebaseDynamicLinks
// (served only as an AAR). The short-link server is replaced in-process: the short links built here
// are remembered with their deep links.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDynamicLinks
{
	/** Short link → deep link. */
	static final Map<String, Uri> SHORT_LINKS = new ConcurrentHashMap<>();

	private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

	public static FirebaseDynamicLinks getInstance()
	{
		return INSTANCE;
	}

	public DynamicLink.Builder createDynamicLink()
	{
		return new DynamicLink.Builder();
	}

	/** The deep link of a long link (its "link" parameter) or of a remembered short link in the intent's data; else a null result. */
	public Task<PendingDynamicLinkData> getDynamicLink( Intent intent )
	{
		TaskCompletionSource<PendingDynamicLinkData> source = new TaskCompletionSource<>();
		Uri data = intent.getData();
		String link = data == null || data.isOpaque() ? null : data.getQueryParameter( "link" );
		Uri deepLink = link != null ? Uri.parse( link ) : data == null ? null : SHORT_LINKS.get( data.toString() );
		source.setResult( deepLink == null ? null : new PendingDynamicLinkData( deepLink ) );
		return source.getTask();
	}
}
