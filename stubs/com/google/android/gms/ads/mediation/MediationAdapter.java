// Plain stand-in for Google Mobile Ads' mediation adapter type (the SDK is served only as an AAR).
package com.google.android.gms.ads.mediation;

public interface MediationAdapter
{
}
