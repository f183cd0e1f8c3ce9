// Plain stand-in for the Facebook SDK's ShareOpenGraphObject (an AAR).
package com.facebook.share.model;

public final class ShareOpenGraphObject extends ShareOpenGraphValueContainer<ShareOpenGraphObject, ShareOpenGraphObject.Builder>
{
	private ShareOpenGraphObject( Builder builder ) { super( builder ); }

	public static final class Builder extends ShareOpenGraphValueContainer.Builder<ShareOpenGraphObject, Builder>
	{
		@Override
		public ShareOpenGraphObject build() { return new ShareOpenGraphObject( this ); }
	}
}
