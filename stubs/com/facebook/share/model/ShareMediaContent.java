// Plain stand-in for the Facebook SDK's ShareMediaContent (an AAR): a share of photos and videos.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public final class ShareMediaContent extends ShareContent<ShareMediaContent, ShareMediaContent.Builder>
{
	private ShareMediaContent( Builder builder ) { super( builder ); }
	public List<ShareMedia> getMedia() { return get( "media" ); }

	public static final class Builder extends ShareContent.Builder<ShareMediaContent, Builder>
	{
		private final List<ShareMedia> media = new ArrayList<>();

		public Builder addMedium( ShareMedia medium )
		{
			media.add( medium );
			return set( "media", media );
		}

		@Override
		public ShareMediaContent build() { return new ShareMediaContent( this ); }
	}
}
