package com.elsarix.extension.firebase.remoteconfig.events;

public class FirebaseRemoteConfigEvent
{
	/**
	 * The event data: a JSON object string carrying the result code, e.g. {"result":1}.
	 */
	public static String formatForEvent( int result )
	{
		return "{\"result\":" + result + "}";
	}
}
