// Plain stand-in for Unity Ads' com.unity3d.ads.UnityAds (not served by any registry; an ad
// service): only the SDK's version.
package com.unity3d.ads;

public class UnityAds
{
	public static String getVersion()
	{
		return "4.12.2";
	}
}
