// Working replacement for Firebase Remote Config's FirebaseRemoteConfigInfo (firebase-config is not
// served): the settings, the last successful fetch time and the last fetch status, as
// FirebaseRemoteConfig keeps them.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigInfo
{
	private final FirebaseRemoteConfigSettings configSettings;
	private final long fetchTimeMillis;
	private final int lastFetchStatus;

	FirebaseRemoteConfigInfo( FirebaseRemoteConfigSettings configSettings, long fetchTimeMillis, int lastFetchStatus )
	{
		this.configSettings = configSettings;
		this.fetchTimeMillis = fetchTimeMillis;
		this.lastFetchStatus = lastFetchStatus;
	}

	public FirebaseRemoteConfigSettings getConfigSettings()
	{
		return configSettings;
	}

	public long getFetchTimeMillis()
	{
		return fetchTimeMillis;
	}

	public int getLastFetchStatus()
	{
		return lastFetchStatus;
	}
}
