// Working replacement for Firebase Dynamic Links' com.google.firebase.dynamiclinks.DynamicLink (served
// only as an AAR): builds the long link as Dynamic Links documents it (prefix/?link=...&apn&amv&ibi),
// and short links in-process (a code under the prefix, derived from the long link).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DynamicLink
{
	private final Uri uri;

	DynamicLink( Uri uri )
	{
		this.uri = uri;
	}

	public Uri getUri()
	{
		return uri;
	}

	public static final class Builder
	{
		private Uri link;
		private String prefix, android = "", ios = "";

		Builder() {}

		public Builder setLink( Uri link )
		{
			this.link = link;
			return this;
		}

		public Builder setDomainUriPrefix( String prefix )
		{
			this.prefix = prefix;
			return this;
		}

		public Builder setAndroidParameters( AndroidParameters parameters )
		{
			android = parameters.query;
			return this;
		}

		public Builder setIosParameters( IosParameters parameters )
		{
			ios = parameters.query;
			return this;
		}

		public DynamicLink buildDynamicLink()
		{
			if (link == null || prefix == null) throw new IllegalArgumentException( "Dynamic link needs a link and a domain URI prefix" );
			return new DynamicLink( Uri.parse( prefix + "/?link=" + Uri.encode( link.toString() ) + android + ios ) );
		}

		public Task<ShortDynamicLink> buildShortDynamicLink()
		{
			TaskCompletionSource<ShortDynamicLink> source = new TaskCompletionSource<>();
			try
			{
				// The short code comes from the hash of the long link in this stub, so no network
				// call is made and equal long links give the same short link, unlike Firebase,
				// which gets its short links from the Dynamic Links service.
				String code = Integer.toHexString( buildDynamicLink().getUri().toString().hashCode() );
				Uri shortLink = Uri.parse( prefix + "/" + code );
				FirebaseDynamicLinks.SHORT_LINKS.put( shortLink.toString(), link );
				source.setResult( new ShortDynamicLink( shortLink ) );
			}
			catch (IllegalArgumentException e)
			{
				source.setException( e );
			}
			return source.getTask();
		}
	}

	public static final class AndroidParameters
	{
		final String query;

		AndroidParameters( String query )
		{
			this.query = query;
		}

		public static final class Builder
		{
			private final String packageName;
			private String minimumVersion = "";

			public Builder( String packageName )
			{
				this.packageName = packageName;
			}

			public Builder setMinimumVersion( int minimumVersion )
			{
				this.minimumVersion = "&amv=" + minimumVersion;
				return this;
			}

			public AndroidParameters build()
			{
				return new AndroidParameters( "&apn=" + Uri.encode( packageName ) + minimumVersion );
			}
		}
	}

	public static final class IosParameters
	{
		final String query;

		IosParameters( String query )
		{
			this.query = query;
		}

		public static final class Builder
		{
			private final String bundleId;

			public Builder( String bundleId )
			{
				this.bundleId = bundleId;
			}

			public IosParameters build()
			{
				return new IosParameters( "&ibi=" + Uri.encode( bundleId ) );
			}
		}
	}
}
