package com.alipay.mobile.personalbase.share;

import android.graphics.Bitmap;

import com.alipay.mobile.personalbase.log.SocialLogger;

import java.io.ByteArrayOutputStream;

/**
 * Share message made of a common title, description and thumbnail, plus at most one media object.
 */
public class APMediaMessage
{
    public int    sdkVer;
    public String title;
    public String description;
    public byte[] thumbData;
    public APMediaMessage$IMediaObject mediaObject;

    public APMediaMessage()
    {
        this(null);
    }

    public APMediaMessage( APMediaMessage$IMediaObject mediaObject )
    {
        this.mediaObject = mediaObject;
    }

    public final int getType()
    {
        // With no media object the type is 0, the same value as TYPE_UNKNOWN.
        return mediaObject == null ? 0 : mediaObject.type();
    }

    public final void setThumbImage( Bitmap thumbImage )
    {
        try
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // A null bitmap throws here, the error is only logged, and thumbData keeps its
            // previous value.
            thumbImage.compress( Bitmap.CompressFormat.JPEG, 85, baos );
            thumbData = baos.toByteArray();
            baos.close();
        }
        catch (Exception e)
        {
        	SocialLogger.error("pb", e);
        }
    }

}
