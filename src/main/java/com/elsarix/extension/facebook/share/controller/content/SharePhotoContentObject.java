/*
 * One Open Graph photo as read from ActionScript.
 */
package com.elsarix.extension.facebook.share.controller.content;

import android.graphics.Bitmap;

public class SharePhotoContentObject
{

	/**
	 * name is held here but not passed to the Facebook photo.
	 */
	public String name, caption;
	public boolean userGenerated;
	public Bitmap image;
	public String url;

}
