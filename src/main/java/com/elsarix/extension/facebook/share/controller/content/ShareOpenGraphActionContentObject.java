/*
 * The Open Graph action as ActionScript gives it; its photos list starts empty.
 */
package com.elsarix.extension.facebook.share.controller.content;

import java.util.ArrayList;
import java.util.List;

public class ShareOpenGraphActionContentObject
{

	public String actionType;
	public String objectName;
	/**
	 * Put on the action under objectName only when not null.
	 */
	public ShareOpenGraphObjectContentObject object;
	public List<SharePhotoContentObject> photos = new ArrayList<>();

}
