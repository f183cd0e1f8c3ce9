/*
 * Tests the Facebook share extension through the host steps. It checks which content types the
 * share dialog accepts and that show starts an activity for result only for content it accepts. It
 * also checks that results become success, cancel and error events on the context that showed the
 * dialog, and that each type's JSON fields arrive in the built share content. _contentType picks
 * the type, and {BitmapData:[w,h]} values become bitmaps of that size.
 */
package com.elsarix.extension.facebook.share;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.facebook.share.model.*;
import com.facebook.share.widget.ShareDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.elsarix.AirHostExample.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith( RobolectricTestRunner.class )
public class ShareExtensionTest
{
	private Activity activity;
	private FREContext context;

	@Before
	public void setUp()
	{
		// Each test gets a new activity and context.
		activity = start( null );
		context = load( new ShareExtension() );
	}

	private FREObject show( String content ) throws Exception
	{
		return call( context, "shareDialog_show", toFRE( new JSONObject( content ) ) );
	}

	private String events( FREContext context )
	{
		// Joins every recorded event as "code data;", so empty data shows as "code ;".
		StringBuilder out = new StringBuilder();
		for (String[] event : context.events) out.append( event[0] ).append( ' ' ).append( event[1] ).append( ';' );
		return out.toString();
	}

	@Test
	public void canShowAnswersForEachContentType() throws Exception
	{
		assertTrue( call( context, "isSupported" ).getAsBool() );
		assertEquals( "1.0 Android", call( context, "version" ).getAsString() + " " + call( context, "implementation" ).getAsString() );
		for (String type : new String[]{ "link", "photo", "video", "media", "opengraph" })
		{
			assertTrue( type, call( context, "shareDialog_canShow", toFRE( type ) ).getAsBool() );
		}
		// An unknown type, story, is refused.
		assertFalse( call( context, "shareDialog_canShow", toFRE( "story" ) ).getAsBool() );
	}

	@Test
	public void showStartsTheDialogOnlyForContentItCanShow() throws Exception
	{
		assertFalse( show( "{_contentType:'story'}" ).getAsBool() );
		// A null argument also gives false.
		assertFalse( call( context, "shareDialog_show", (FREObject) null ).getAsBool() );
		// Neither refused call started an activity.
		assertNull( shadowOf( activity ).getNextStartedActivityForResult() );

		// Two bitmaps become two photos in the shown content.
		assertTrue( show( "{_contentType:'photo',bitmaps:[{BitmapData:[2,3]},{BitmapData:[4,5]}]}" ).getAsBool() );
		assertNotNull( shadowOf( activity ).getNextStartedActivityForResult() );
		assertEquals( 2, ((SharePhotoContent) ShareDialog.shown).getPhotos().size() );
	}

	@Test
	public void resultsBecomeEventsOnceShareDialogMadeTheManager() throws Exception
	{
		// A second context is loaded before any show. The last assert checks that it receives none
		// of the three events, which all go to the first context.
		FREContext unused = load( new ShareExtension() );
		String link = "{_contentType:'link',contentUrl:'https://a.b/'}";
		show( link );
		// postId in the extras becomes the success data, p1.
		result( Activity.RESULT_OK, extras( new JSONObject( "{postId:'p1'}" ) ) );
		show( link );
		result( Activity.RESULT_CANCELED, null );
		show( link );
		result( Activity.RESULT_OK, extras( new JSONObject( "{error:'denied'}" ) ) );
		assertEquals( "sharedialog:share:success p1;sharedialog:share:cancel ;sharedialog:share:error denied;", events( context ) );
		assertEquals( "", events( unused ) );
	}

	@Test
	public void eachContentTypeCarriesItsFields() throws Exception
	{
		show( "{_contentType:'link',contentUrl:'https://a.b/c',peopleIds:['f1'],placeId:'pl',ref:'r',shareHashTag:'#t',"
				+ "quote:'q',contentTitle:'t',contentDescription:'d',imageUrl:'https://a.b/i'}" );
		ShareLinkContent link = (ShareLinkContent) ShareDialog.shown;
		// The expected text lists each field in the order of its JSON key. peopleIds prints as a
		// list, [f1].
		assertEquals( "https://a.b/c [f1] pl r #t q t d https://a.b/i", link.getContentUrl() + " " + link.getPeopleIds() + " " + link.getPlaceId() + " "
				+ link.getRef() + " " + link.getShareHashtag().getHashtag() + " " + link.getQuote() + " " + link.getContentTitle() + " "
				+ link.getContentDescription() + " " + link.getImageUrl() );

		show( "{_contentType:'photo',bitmaps:[{BitmapData:[2,3]}],imageUrls:['https://a.b/p']}" );
		List<SharePhoto> photos = ((SharePhotoContent) ShareDialog.shown).getPhotos();
		// Bitmaps come before image URLs, so index 0 is the bitmap 2 wide and index 1 is the URL
		// photo.
		assertEquals( "2 https://a.b/p", photos.get( 0 ).getBitmap().getWidth() + " " + photos.get( 1 ).getImageUrl() );

		show( "{_contentType:'video',videoUrl:'file:///v.mp4',previewPhoto:{BitmapData:[4,5]},contentTitle:'t',contentDescription:'d'}" );
		ShareVideoContent video = (ShareVideoContent) ShareDialog.shown;
		// previewPhoto's BitmapData [4,5] gives a height of 5.
		assertEquals( "file:///v.mp4 5 t d", video.getVideo().getLocalUrl() + " " + video.getPreviewPhoto().getBitmap().getHeight() + " "
				+ video.getContentTitle() + " " + video.getContentDescription() );

		show( "{_contentType:'media',bitmaps:[{BitmapData:[2,3]}],imageUrls:['https://a.b/p'],videoUrls:['file:///v.mp4']}" );
		List<ShareMedia> media = ((ShareMediaContent) ShareDialog.shown).getMedia();
		// Media keep the order bitmaps, image URLs, then video URLs.
		assertEquals( "2 https://a.b/p file:///v.mp4", ((SharePhoto) media.get( 0 )).getBitmap().getWidth() + " "
				+ ((SharePhoto) media.get( 1 )).getImageUrl() + " " + ((ShareVideo) media.get( 2 )).getLocalUrl() );

		// The object gives typed properties as parallel key and value arrays for string, int,
		// double and bool, plus a photos list of URLs.
		show( "{_contentType:'opengraph',previewPropertyName:'book',action:{actionType:'books.reads',objectName:'book',"
				+ "photos:[{caption:'c',userGenerated:true,bitmapData:{BitmapData:[2,3]}}],object:{string_keys:['og:title'],string_values:['T'],"
				+ "int_keys:['pages'],int_values:[3],double_keys:['rating'],double_values:[4.5],bool_keys:['new'],bool_values:[true],"
				+ "photos:[{url:'https://a.b/o'}]}}}" );
		ShareOpenGraphContent story = (ShareOpenGraphContent) ShareDialog.shown;
		ShareOpenGraphAction action = story.getAction();
		// Action photos are read under "image", the object under its objectName "book", and the
		// object's photos under "og:image".
		SharePhoto photo = ((List<SharePhoto>) action.get( "image" )).get( 0 );
		ShareOpenGraphObject object = (ShareOpenGraphObject) action.get( "book" );
		assertEquals( "book books.reads c true 2 T 3 4.5 true https://a.b/o", story.getPreviewPropertyName() + " " + action.getActionType() + " "
				+ photo.getCaption() + " " + photo.getUserGenerated() + " " + photo.getBitmap().getWidth() + " " + object.get( "og:title" ) + " "
				+ object.get( "pages" ) + " " + object.get( "rating" ) + " " + object.get( "new" ) + " "
				+ ((List<SharePhoto>) object.get( "og:image" )).get( 0 ).getImageUrl() );
	}
}
