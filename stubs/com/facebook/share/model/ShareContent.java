// Plain stand-in for the Facebook SDK's ShareContent (an AAR): what every share content carries,
// kept by name as its builder sets it.
package com.facebook.share.model;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ShareContent<P extends ShareContent<P, E>, E extends ShareContent.Builder<P, E>>
{
	private final Map<String, Object> values;

	/**
	 * The content keeps the builder's own map, so setter calls after build still change it; the
	 * Facebook SDK copies each field when built.
	 */
	protected ShareContent( Builder<P, E> builder ) { values = builder.values; }

	@SuppressWarnings( "unchecked" )
	<T> T get( String key ) { return (T) values.get( key ); }
	public Uri getContentUrl() { return get( "contentUrl" ); }
	public List<String> getPeopleIds() { return get( "peopleIds" ); }
	public String getPlaceId() { return get( "placeId" ); }
	public String getRef() { return get( "ref" ); }
	public ShareHashtag getShareHashtag() { return get( "shareHashtag" ); }

	public abstract static class Builder<P extends ShareContent<P, E>, E extends Builder<P, E>>
	{
		private final Map<String, Object> values = new HashMap<>();

		@SuppressWarnings( "unchecked" )
		E set( String key, Object value )
		{
			values.put( key, value );
			return (E) this;
		}

		public E setContentUrl( Uri contentUrl ) { return set( "contentUrl", contentUrl ); }
		public E setPeopleIds( List<String> peopleIds ) { return set( "peopleIds", peopleIds ); }
		public E setPlaceId( String placeId ) { return set( "placeId", placeId ); }
		public E setRef( String ref ) { return set( "ref", ref ); }
		public E setShareHashtag( ShareHashtag shareHashtag ) { return set( "shareHashtag", shareHashtag ); }

		public abstract P build();
	}
}
