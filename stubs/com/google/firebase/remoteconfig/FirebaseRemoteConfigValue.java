// Working replacement for Firebase Remote Config's FirebaseRemoteConfigValue (firebase-config is not
// served): one value, read as the UTF-8 bytes of its string.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue
{
	byte[] asByteArray();
}
