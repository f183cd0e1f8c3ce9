// Plain stand-in for the Google Mobile Ads request data that the search ad request builder fills
// (the SDK is served only as an AAR). It keeps what each call is handed.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class zzbhi
{
	public final List<NetworkExtras> networkExtras = new ArrayList<>();
	public final Map<Class<? extends MediationAdapter>, Bundle> adapterExtras = new HashMap<>();
	public final Map<Class<? extends CustomEvent>, Bundle> customEventExtras = new HashMap<>();

	public void zzt( NetworkExtras extras )
	{
		networkExtras.add( extras );
	}

	public void zzu( Class<? extends MediationAdapter> adapterClass, Bundle extras )
	{
		adapterExtras.put( adapterClass, extras );
	}

	public void zzv( Class<? extends CustomEvent> adapterClass, Bundle extras )
	{
		customEventExtras.put( adapterClass, extras );
	}
}
