/*
 * Builds Facebook share content from the ActionScript content object and shows it in the share
 * dialog. show first checks canShow, which maps contentType through CONTENT_CLASSES. Then build
 * picks the content builder for that type and fills it from the object. common adds the fields
 * that every type shares. The photo, video, uri and Open Graph helpers convert the nested parts.
 * The controller is itself the dialog's callback, and dispatch turns each outcome into a status
 * event.
 */
package com.elsarix.extension.facebook.share.controller;

import android.graphics.Bitmap;
import android.net.Uri;

import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.facebook.share.controller.content.ShareContentObject;
import com.elsarix.extension.facebook.share.controller.content.ShareOpenGraphActionContentObject;
import com.elsarix.extension.facebook.share.controller.content.ShareOpenGraphObjectContentObject;
import com.elsarix.extension.facebook.share.controller.content.SharePhotoContentObject;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the share dialog on the AIR activity; its callback, registered once on the manager it is
 * handed, sends each outcome to ActionScript as a status event.
 */
public class ShareDialogController implements FacebookCallback<Sharer.Result>
{
	
	/**
	 * Event codes sent to ActionScript: success carries the post id, error the message, and cancel
	 * an empty string.
	 */
	public static final String SHARE_SUCCESS	= "sharedialog:share:success";
	public static final String SHARE_CANCEL		= "sharedialog:share:cancel";
	public static final String SHARE_ERROR		= "sharedialog:share:error";
	
	// ActionScript's _contentType values and their Facebook content classes.
	private static final Map<String, Class<? extends ShareContent<?, ?>>> CONTENT_CLASSES = new HashMap<>();
	/**
	 * Fills the type map once, on class load; a type absent here can never be shown.
	 */
	static
	{
		CONTENT_CLASSES.put( "link", ShareLinkContent.class );
		CONTENT_CLASSES.put( "photo", SharePhotoContent.class );
		CONTENT_CLASSES.put( "video", ShareVideoContent.class );
		CONTENT_CLASSES.put( "media", ShareMediaContent.class );
		CONTENT_CLASSES.put( "opengraph", ShareOpenGraphContent.class );
	}
	
	private IExtensionContext	_extContext;
	
	private ShareDialog			_dialog;
	
	/**
	 * Registering this object means only the callbacks below receive share results, and only when
	 * the manager is fed the activity results.
	 */
	public ShareDialogController( IExtensionContext context, CallbackManager callbackManager )
	{
		_extContext = context;
		_dialog = new ShareDialog( context.getActivity() );
		_dialog.registerCallback( callbackManager, this );
	}
	
	/**
	 * Only the dialog is dropped; show needs a live dialog, so it must not be called after this.
	 */
	public void dispose()
	{
		_dialog = null;
	}
	
	public boolean canShow( String contentType )
	{
		// An unknown type such as "story" or a null type finds no class, so canShow returns false
		// without asking the dialog.
		Class<? extends ShareContent<?, ?>> contentClass = CONTENT_CLASSES.get( contentType );
		return contentClass != null && ShareDialog.canShow( contentClass );
	}
	
	/**
	 * Shows the Facebook content built for the content's type; false when the dialog can't show it.
	 */
	public boolean show( ShareContentObject content )
	{
		// This check also guards build: the switch there is reached only for the five known,
		// non-null types.
		if (!canShow( content.contentType ))
		{
			return false;
		}
		_dialog.show( build( content ) );
		return true;
	}
	
	private static ShareContent<?, ?> build( ShareContentObject c )
	{
		switch (c.contentType)
		{
			case "link":
				// A null imageUrl stays null through uri(), so the link is shared with no image.
				return common( new ShareLinkContent.Builder().setQuote( c.quote ).setContentTitle( c.contentTitle ).setContentDescription( c.contentDescription ).setImageUrl( uri( c.imageUrl ) ), c );
				
			case "photo":
				return common( new SharePhotoContent.Builder().setPhotos( photos( c ) ), c );
				
			case "video":
				// The preview bitmap becomes a SharePhoto only when one is given.
				return common( new ShareVideoContent.Builder().setVideo( video( c.videoUrl ) ).setPreviewPhoto( c.previewPhoto == null ? null : new SharePhoto.Builder().setBitmap( c.previewPhoto ).build() )
						.setContentTitle( c.contentTitle ).setContentDescription( c.contentDescription ), c );
				
			case "media":
				// Photos are added before videos, so a content with two bitmaps and one video url
				// gives media in that order.
				ShareMediaContent.Builder media = new ShareMediaContent.Builder();
				for (SharePhoto photo : photos( c )) media.addMedium( photo );
				for (String url : c.videoUrls) media.addMedium( video( url ) );
				return common( media, c );
				
			default: // "opengraph": show() lets only the known types through
				return common( new ShareOpenGraphContent.Builder().setAction( action( c.action ) ).setPreviewPropertyName( c.previewPropertyName ), c );
		}
	}
	
	/**
	 * P is the content type and E its builder, so one method can finish any builder. It sets the
	 * fields every content type shares, wraps a non-null hashtag in ShareHashtag, and builds.
	 */
	private static <P extends ShareContent<P, E>, E extends ShareContent.Builder<P, E>> P common( E builder, ShareContentObject c )
	{
		return builder.setContentUrl( uri( c.contentUrl ) ).setPeopleIds( c.peopleIds ).setPlaceId( c.placeId ).setRef( c.ref )
				.setShareHashtag( c.shareHashTag == null ? null : new ShareHashtag.Builder().setHashtag( c.shareHashTag ).build() ).build();
	}
	
	private static ShareOpenGraphAction action( ShareOpenGraphActionContentObject a )
	{
		// The action's photos go under the "image" property and may form an empty list.
		ShareOpenGraphAction.Builder action = new ShareOpenGraphAction.Builder().setActionType( a.actionType ).putPhotoArrayList( "image", photos( a.photos ) );
		// The object is put under objectName only when an object is present.
		if (a.object != null) action.putObject( a.objectName, object( a.object ) );
		return action.build();
	}
	
	private static ShareOpenGraphObject object( ShareOpenGraphObjectContentObject o )
	{
		// The object's photos go under "og:image", then each typed map adds its properties with
		// the matching typed put.
		ShareOpenGraphObject.Builder object = new ShareOpenGraphObject.Builder().putPhotoArrayList( "og:image", photos( o.photos ) );
		for (Map.Entry<String, String> e : o.stringValues.entrySet()) object.putString( e.getKey(), e.getValue() );
		for (Map.Entry<String, Integer> e : o.intValues.entrySet()) object.putInt( e.getKey(), e.getValue() );
		for (Map.Entry<String, Double> e : o.doubleValues.entrySet()) object.putDouble( e.getKey(), e.getValue() );
		for (Map.Entry<String, Boolean> e : o.boolValues.entrySet()) object.putBoolean( e.getKey(), e.getValue() );
		return object.build();
	}
	
	/** The bitmaps, then the image urls, as photos. */
	private static List<SharePhoto> photos( ShareContentObject c )
	{
		List<SharePhoto> out = new ArrayList<>();
		for (Bitmap bitmap : c.bitmaps) out.add( new SharePhoto.Builder().setBitmap( bitmap ).build() );
		for (String url : c.imageUrls) out.add( new SharePhoto.Builder().setImageUrl( uri( url ) ).build() );
		return out;
	}
	
	/** Open Graph photos. The Facebook photo has no name: the name is not shared. */
	private static ArrayList<SharePhoto> photos( List<SharePhotoContentObject> photos )
	{
		ArrayList<SharePhoto> out = new ArrayList<>();
		for (SharePhotoContentObject p : photos)
		{
			// Both bitmap and url are set; either may be null, and a null url stays null through
			// uri().
			out.add( new SharePhoto.Builder().setBitmap( p.image ).setImageUrl( uri( p.url ) ).setCaption( p.caption )
					.setUserGenerated( p.userGenerated ).build() );
		}
		return out;
	}
	
	private static ShareVideo video( String url )
	{
		// The url is given as the video's local url, so it names a file on the device.
		return new ShareVideo.Builder().setLocalUrl( uri( url ) ).build();
	}
	
	private static Uri uri( String url )
	{
		// Null passes through, so optional url fields simply stay unset on the builders.
		return url == null ? null : Uri.parse( url );
	}
	
	@Override
	public void onSuccess( Sharer.Result result )
	{
		// The post id can be null, and dispatch then sends "".
		dispatch( SHARE_SUCCESS, result.getPostId() );
	}
	
	@Override
	public void onCancel()
	{
		dispatch( SHARE_CANCEL, "" );
	}
	
	@Override
	public void onError( FacebookException error )
	{
		dispatch( SHARE_ERROR, error.getMessage() );
	}
	
	/** A missing post id or message goes as "". */
	private void dispatch( String code, String data )
	{
		// Event data is never null, because a missing value is replaced with an empty string.
		_extContext.dispatchEvent( code, data == null ? "" : data );
	}
	
}
