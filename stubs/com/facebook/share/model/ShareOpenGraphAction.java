// Plain stand-in for the Facebook SDK's ShareOpenGraphAction (an AAR); its type is the "og:type".
package com.facebook.share.model;

public final class ShareOpenGraphAction extends ShareOpenGraphValueContainer<ShareOpenGraphAction, ShareOpenGraphAction.Builder>
{
	private ShareOpenGraphAction( Builder builder ) { super( builder ); }
	public String getActionType() { return (String) get( "og:type" ); }

	public static final class Builder extends ShareOpenGraphValueContainer.Builder<ShareOpenGraphAction, Builder>
	{
		public Builder setActionType( String actionType ) { return putString( "og:type", actionType ); }

		@Override
		public ShareOpenGraphAction build() { return new ShareOpenGraphAction( this ); }
	}
}
