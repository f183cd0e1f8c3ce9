/*
 * Checks that zzc, zzd, zze and zzf each return the same builder. It also checks where their
 * arguments land: the network extras first in the request's networkExtras list, each bundle under
 * its class in adapterExtras or customEventExtras, and the query string read through access$2300
 * from the builder rather than from the request.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.android.gms.internal.ads.zzbhi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith( RobolectricTestRunner.class )
public class zzbTest
{
	/**
	 * Empty subinterfaces give the two extras maps distinct class keys.
	 */
	interface Adapter extends MediationAdapter {}

	interface Event extends CustomEvent {}

	@Test
	public void extrasReachTheRequestAndTheQueryStaysOnTheBuilder()
	{
		NetworkExtras extras        = new NetworkExtras() {};
		Bundle        adapterExtras = new Bundle();
		Bundle        eventExtras   = new Bundle();
		zzb           builder       = new zzb();

		assertSame( builder, builder.zzc( extras ).zzd( Adapter.class, adapterExtras ).zze( Event.class, eventExtras ).zzf( "shoes" ) );
		zzbhi request = zzb.access$2200( builder );
		assertSame( extras, request.networkExtras.get( 0 ) );
		assertSame( adapterExtras, request.adapterExtras.get( Adapter.class ) );
		assertSame( eventExtras, request.customEventExtras.get( Event.class ) );
		assertEquals( "shoes", zzb.access$2300( builder ) );
	}
}
