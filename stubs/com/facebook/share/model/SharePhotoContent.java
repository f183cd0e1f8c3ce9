// Plain stand-in for the Facebook SDK's SharePhotoContent (an AAR): a share of photos.
package com.facebook.share.model;

import java.util.List;

public final class SharePhotoContent extends ShareContent<SharePhotoContent, SharePhotoContent.Builder>
{
	private SharePhotoContent( Builder builder ) { super( builder ); }
	public List<SharePhoto> getPhotos() { return get( "photos" ); }

	public static final class Builder extends ShareContent.Builder<SharePhotoContent, Builder>
	{
		public Builder setPhotos( List<SharePhoto> photos ) { return set( "photos", photos ); }

		@Override
		public SharePhotoContent build() { return new SharePhotoContent( this ); }
	}
}
