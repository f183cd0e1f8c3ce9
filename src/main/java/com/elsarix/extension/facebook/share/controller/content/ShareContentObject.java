package com.elsarix.extension.facebook.share.controller.content;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The share content as ShareFREUtils reads it from ActionScript. contentType picks the Facebook
 * content; the lists start empty.
 */
public class ShareContentObject
{

	public String contentType, contentDescription, contentTitle, imageUrl, quote, videoUrl, previewPropertyName;
	public String contentUrl, ref, placeId, shareHashTag;
	public List<String> imageUrls = new ArrayList<>(), videoUrls = new ArrayList<>(), peopleIds = new ArrayList<>();
	public List<Bitmap> bitmaps = new ArrayList<>();
	public Bitmap previewPhoto;
	public ShareOpenGraphActionContentObject action;

}
