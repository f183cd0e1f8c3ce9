// Plain stand-in for the Facebook SDK's ShareMedia (an AAR): a photo or video of a media share.
package com.facebook.share.model;

public abstract class ShareMedia
{
}
