// Plain stand-in for the Facebook SDK's ShareOpenGraphContent (an AAR): an Open Graph story.
package com.facebook.share.model;

public final class ShareOpenGraphContent extends ShareContent<ShareOpenGraphContent, ShareOpenGraphContent.Builder>
{
	private ShareOpenGraphContent( Builder builder ) { super( builder ); }
	public ShareOpenGraphAction getAction() { return get( "action" ); }
	public String getPreviewPropertyName() { return get( "previewPropertyName" ); }

	public static final class Builder extends ShareContent.Builder<ShareOpenGraphContent, Builder>
	{
		public Builder setAction( ShareOpenGraphAction action ) { return set( "action", action ); }
		public Builder setPreviewPropertyName( String previewPropertyName ) { return set( "previewPropertyName", previewPropertyName ); }

		@Override
		public ShareOpenGraphContent build() { return new ShareOpenGraphContent( this ); }
	}
}
