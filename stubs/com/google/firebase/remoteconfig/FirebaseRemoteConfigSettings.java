// Working replacement for Firebase Remote Config's FirebaseRemoteConfigSettings (firebase-config is
// not served): the fetch time-out and the minimum fetch interval, in seconds, with Firebase's defaults.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings
{
	private final long fetchTimeoutInSeconds;
	private final long minimumFetchIntervalInSeconds;

	private FirebaseRemoteConfigSettings( Builder builder )
	{
		fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
		minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
	}

	public long getFetchTimeoutInSeconds()
	{
		return fetchTimeoutInSeconds;
	}

	public long getMinimumFetchIntervalInSeconds()
	{
		return minimumFetchIntervalInSeconds;
	}

	public static class Builder
	{
		private long fetchTimeoutInSeconds = 60;
		private long minimumFetchIntervalInSeconds = 12 * 60 * 60;

		public Builder setFetchTimeoutInSeconds( long duration )
		{
			fetchTimeoutInSeconds = duration;
			return this;
		}

		public Builder setMinimumFetchIntervalInSeconds( long duration )
		{
			minimumFetchIntervalInSeconds = duration;
			return this;
		}

		public FirebaseRemoteConfigSettings build()
		{
			return new FirebaseRemoteConfigSettings( this );
		}
	}
}
