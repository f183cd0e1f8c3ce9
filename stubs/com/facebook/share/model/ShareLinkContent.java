// Plain stand-in for the Facebook SDK's ShareLinkContent (an AAR): a link share.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent extends ShareContent<ShareLinkContent, ShareLinkContent.Builder>
{
	private ShareLinkContent( Builder builder ) { super( builder ); }
	public String getQuote() { return get( "quote" ); }
	public String getContentTitle() { return get( "contentTitle" ); }
	public String getContentDescription() { return get( "contentDescription" ); }
	public Uri getImageUrl() { return get( "imageUrl" ); }

	public static final class Builder extends ShareContent.Builder<ShareLinkContent, Builder>
	{
		public Builder setQuote( String quote ) { return set( "quote", quote ); }
		public Builder setContentTitle( String contentTitle ) { return set( "contentTitle", contentTitle ); }
		public Builder setContentDescription( String contentDescription ) { return set( "contentDescription", contentDescription ); }
		public Builder setImageUrl( Uri imageUrl ) { return set( "imageUrl", imageUrl ); }

		@Override
		public ShareLinkContent build() { return new ShareLinkContent( this ); }
	}
}
