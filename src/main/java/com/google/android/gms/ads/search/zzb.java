/*
 * Fluent builder that forwards network extras, mediation adapter extras and custom event extras to
 * a zzbhi it owns, and stores a query string. Each setter returns the same builder for chaining.
 * The two static access methods hand the stored zzbhi and query to other code in the package.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.android.gms.internal.ads.zzbhi;

public final class zzb {
    private String zzb;
    private final zzbhi zza;

    public zzb() {
        this.zza = new zzbhi();
    }

    public final zzb zzc(NetworkExtras networkExtras) {
        this.zza.zzt(networkExtras);
        return this;
    }

    public final zzb zzd(Class<? extends MediationAdapter> adapterClass, Bundle networkExtras) {
        this.zza.zzu(adapterClass, networkExtras);
        return this;
    }

    public final zzb zze(Class<? extends CustomEvent> adapterClass, Bundle customEventExtras) {
        this.zza.zzv(adapterClass, customEventExtras);
        return this;
    }

    static zzbhi access$2200(zzb builder) {
        return builder.zza;
    }

    static String access$2300(zzb builder) {
        return builder.zzb;
    }

    /**
     * Each call replaces the stored query, so only the last value is kept.
     */
    public final zzb zzf(String query) {
        this.zzb = query;
        return this;
    }
}
