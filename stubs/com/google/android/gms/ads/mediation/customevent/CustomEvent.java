// Plain stand-in for Google Mobile Ads' custom event type (the SDK is served only as an AAR).
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent
{
}
