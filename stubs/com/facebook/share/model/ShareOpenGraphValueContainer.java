// Plain stand-in for the Facebook SDK's ShareOpenGraphValueContainer (an AAR): the named values
// of an Open Graph action or object.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ShareOpenGraphValueContainer<P extends ShareOpenGraphValueContainer<P, E>, E extends ShareOpenGraphValueContainer.Builder<P, E>>
{
	private final Map<String, Object> values;

	/**
	 * The container keeps the builder's own map, so put calls after build still change it; the
	 * Facebook SDK copies its values when built.
	 */
	protected ShareOpenGraphValueContainer( Builder<P, E> builder ) { values = builder.values; }
	public Object get( String key ) { return values.get( key ); }

	@SuppressWarnings( "unchecked" )
	public abstract static class Builder<P extends ShareOpenGraphValueContainer<P, E>, E extends Builder<P, E>>
	{
		private final Map<String, Object> values = new HashMap<>();

		private E put( String key, Object value )
		{
			values.put( key, value );
			return (E) this;
		}

		public E putString( String key, String value ) { return put( key, value ); }
		public E putInt( String key, int value ) { return put( key, value ); }
		public E putDouble( String key, double value ) { return put( key, value ); }
		public E putBoolean( String key, boolean value ) { return put( key, value ); }
		public E putObject( String key, ShareOpenGraphObject value ) { return put( key, value ); }
		public E putPhotoArrayList( String key, ArrayList<SharePhoto> value ) { return put( key, value ); }

		public abstract P build();
	}
}
