/*
 * Calls FirebaseDynamicLinks for the context's activity. checkForDynamicLinks reads the activity's
 * launch intent and reports the result later as an event. createDynamicLink builds a long link and
 * returns it at once. createShortDynamicLink starts a task and reports the short link as an event.
 * getDynamicLink tries to read a link synchronously. The two create methods share builder(), which
 * maps the parameter map onto a DynamicLink.Builder.
 */
package com.elsarix.extension.firebase.dynamiclinks.controller;

import android.content.Intent;
import android.net.Uri;

import com.elsarix.core.utils.IExtensionContext;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * Wraps FirebaseDynamicLinks. Links are built from a parameter map with "link", "domainUriPrefix",
 * "androidParameters" {"packageName", "minimumVersion"} and "iosParameters" {"bundleId"}.
 */
public class DynamicLinksController
{
	private IExtensionContext _extContext = null;

	public DynamicLinksController( IExtensionContext context )
	{
		this._extContext = context;
	}


	/**
	 * A deep link in the launch intent arrives as "dynamiclinks:link:received" {"link"}, a failure
	 * as "error"; no link sends nothing.
	 */
	public void checkForDynamicLinks()
	{
		// The launch intent is read when this runs, so the check looks at the intent the activity
		// currently holds.
		FirebaseDynamicLinks.getInstance().getDynamicLink( _extContext.getActivity().getIntent() )
				.addOnCompleteListener( new OnCompleteListener<PendingDynamicLinkData>()
				{
					@Override
					public void onComplete( Task<PendingDynamicLinkData> task )
					{
						if (!task.isSuccessful())
						{
							// String.valueOf turns a null exception message into the text "null"
							// rather than passing null on.
							_extContext.dispatchEvent( "error", String.valueOf( task.getException().getMessage() ) );
						}
						else if (task.getResult() != null && task.getResult().getLink() != null)
						{
							_extContext.dispatchEvent( "dynamiclinks:link:received", json( "link", task.getResult().getLink() ) );
						}
					}
				} );
	}


	public DynamicLink createDynamicLink( Map<String, Object> parameters )
	{
		// Built locally with no task, so the long link is returned directly.
		return builder( parameters ).buildDynamicLink();
	}


	/**
	 * True once the task is started; the short link arrives as "dynamiclinks:shortlink:complete"
	 * {"shortLink"}, a failure as "dynamiclinks:shortlink:error" with the message.
	 */
	public boolean createShortDynamicLink( Map<String, Object> parameters )
	{
		builder( parameters ).buildShortDynamicLink().addOnCompleteListener( new OnCompleteListener<ShortDynamicLink>()
		{
			@Override
			public void onComplete( Task<ShortDynamicLink> task )
			{
				if (task.isSuccessful())
				{
					// json() wraps the uri under the one key, for example {"shortLink":"<the
					// uri>"}.
					_extContext.dispatchEvent( "dynamiclinks:shortlink:complete", json( "shortLink", task.getResult().getShortLink() ) );
				}
				else
				{
					_extContext.dispatchEvent( "dynamiclinks:shortlink:error", String.valueOf( task.getException().getMessage() ) );
				}
			}
		} );
		// True only means the request was started; the outcome comes later as one of the two
		// events.
		return true;
	}


	/**
	 * The deep link that the dynamic link carries, or null. Reads the task at once: one still
	 * pending gives null.
	 */
	public String getDynamicLink( String uri )
	{
		// Wraps the string in an ACTION_VIEW intent so Firebase can read it as if it had been
		// opened.
		Task<PendingDynamicLinkData> task = FirebaseDynamicLinks.getInstance().getDynamicLink( new Intent( Intent.ACTION_VIEW, Uri.parse( uri ) ) );
		if (task.isSuccessful() && task.getResult() != null && task.getResult().getLink() != null)
		{
			return task.getResult().getLink().toString();
		}
		return null;
	}


	private DynamicLink.Builder builder( Map<String, Object> parameters )
	{
		// Every key is optional; a missing or null key leaves the builder's own default.
		DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
		if (parameters.get( "link" ) != null)
		{
			// Values must be Strings; any other type makes the cast throw ClassCastException.
			builder.setLink( Uri.parse( (String) parameters.get( "link" ) ) );
		}
		if (parameters.get( "domainUriPrefix" ) != null)
		{
			builder.setDomainUriPrefix( (String) parameters.get( "domainUriPrefix" ) );
		}
		Map<String, Object> android = (Map<String, Object>) parameters.get( "androidParameters" );
		if (android != null)
		{
			// A present androidParameters map needs packageName, which is passed straight to the
			// builder.
			DynamicLink.AndroidParameters.Builder androidBuilder = new DynamicLink.AndroidParameters.Builder( (String) android.get( "packageName" ) );
			if (android.get( "minimumVersion" ) != null)
			{
				// Any Number type is accepted and truncated by intValue, so 12.0 from ActionScript
				// becomes 12.
				androidBuilder.setMinimumVersion( ((Number) android.get( "minimumVersion" )).intValue() );
			}
			builder.setAndroidParameters( androidBuilder.build() );
		}
		Map<String, Object> ios = (Map<String, Object>) parameters.get( "iosParameters" );
		if (ios != null)
		{
			builder.setIosParameters( new DynamicLink.IosParameters.Builder( (String) ios.get( "bundleId" ) ).build() );
		}
		return builder;
	}


	private static String json( String key, Uri value )
	{
		// value must be non-null; the callers only call this after checking the link, or on a
		// successful task.
		return new JSONObject( Collections.singletonMap( key, value.toString() ) ).toString();
	}

}
