// Plain stand-in for AppLovin's com.applovin.sdk.AppLovinSdkConfiguration (served only as an AAR;
// an ad service): what the SDK hands its initialisation listener; no caller reads it.
package com.applovin.sdk;

public class AppLovinSdkConfiguration
{
}
