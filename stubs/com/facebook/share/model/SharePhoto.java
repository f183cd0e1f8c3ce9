// Plain stand-in for the Facebook SDK's SharePhoto (an AAR).
package com.facebook.share.model;

import android.graphics.Bitmap;
import android.net.Uri;

public final class SharePhoto extends ShareMedia
{
	private final Builder built;

	/**
	 * Reads through the builder, so setter calls after build change this photo; the Facebook SDK
	 * copies the fields when built.
	 */
	private SharePhoto( Builder builder ) { built = builder; }

	public Bitmap getBitmap() { return built.bitmap; }
	public Uri getImageUrl() { return built.imageUrl; }
	public String getCaption() { return built.caption; }
	public boolean getUserGenerated() { return built.userGenerated; }

	public static final class Builder
	{
		private Bitmap bitmap;
		private Uri imageUrl;
		private String caption;
		private boolean userGenerated;

		public Builder setBitmap( Bitmap bitmap ) { this.bitmap = bitmap; return this; }
		public Builder setImageUrl( Uri imageUrl ) { this.imageUrl = imageUrl; return this; }
		public Builder setCaption( String caption ) { this.caption = caption; return this; }
		public Builder setUserGenerated( boolean userGenerated ) { this.userGenerated = userGenerated; return this; }
		public SharePhoto build() { return new SharePhoto( this ); }
	}
}
