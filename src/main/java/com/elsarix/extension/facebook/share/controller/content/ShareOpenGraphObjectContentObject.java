/*
 * The Open Graph object as ActionScript gives it. Its properties are split by value type into four
 * maps, all of which start empty, as does the photos list.
 */
package com.elsarix.extension.facebook.share.controller.content;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareOpenGraphObjectContentObject
{

	public Map<String, String> stringValues = new HashMap<>();
	public Map<String, Integer> intValues = new HashMap<>();
	public Map<String, Double> doubleValues = new HashMap<>();
	public Map<String, Boolean> boolValues = new HashMap<>();
	public List<SharePhotoContentObject> photos = new ArrayList<>();

}
