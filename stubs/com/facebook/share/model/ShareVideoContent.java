// Plain stand-in for the Facebook SDK's ShareVideoContent (an AAR): a video share.
package com.facebook.share.model;

public final class ShareVideoContent extends ShareContent<ShareVideoContent, ShareVideoContent.Builder>
{
	private ShareVideoContent( Builder builder ) { super( builder ); }
	public ShareVideo getVideo() { return get( "video" ); }
	public SharePhoto getPreviewPhoto() { return get( "previewPhoto" ); }
	public String getContentTitle() { return get( "contentTitle" ); }
	public String getContentDescription() { return get( "contentDescription" ); }

	public static final class Builder extends ShareContent.Builder<ShareVideoContent, Builder>
	{
		public Builder setVideo( ShareVideo video ) { return set( "video", video ); }
		public Builder setPreviewPhoto( SharePhoto previewPhoto ) { return set( "previewPhoto", previewPhoto ); }
		public Builder setContentTitle( String contentTitle ) { return set( "contentTitle", contentTitle ); }
		public Builder setContentDescription( String contentDescription ) { return set( "contentDescription", contentDescription ); }

		@Override
		public ShareVideoContent build() { return new ShareVideoContent( this ); }
	}
}
