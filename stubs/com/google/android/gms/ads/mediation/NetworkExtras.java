// Plain stand-in for Google Mobile Ads' network extras type (the SDK is served only as an AAR).
package com.google.android.gms.ads.mediation;

public interface NetworkExtras
{
}
