/*
 * Models a share message: an SDK version, a title, a description, JPEG thumbnail bytes and one
 * optional IMediaObject that supplies the payload and its type code. IMediaObject defines the
 * serialize, unserialize, type and checkArgs contract that each payload class implements for
 * Bundle transport.
 */
package com.alipay.mobile.personalbase.share;

import android.graphics.Bitmap;

import com.alipay.mobile.personalbase.log.SocialLogger;

import java.io.ByteArrayOutputStream;
import android.os.Bundle;

public class APMediaMessage
{
    public int    sdkVer;
    public String title;
    public String description;
    public byte[] thumbData;
    public APMediaMessage.IMediaObject mediaObject;

    public APMediaMessage()
    {
        this(null);
    }

    public APMediaMessage( APMediaMessage.IMediaObject mediaObject )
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
            // Compresses to JPEG at quality 85. A null bitmap or a failed compression is logged
            // and leaves any previous thumbData in place.
            thumbImage.compress( Bitmap.CompressFormat.JPEG, 85, baos );
            thumbData = baos.toByteArray();
            baos.close();
        }
        catch (Exception e)
        {
        	SocialLogger.error("pb", e);
        }
    }

    public interface IMediaObject
    {
        public static final int TYPE_UNKNOWN     = 0;
        public static final int TYPE_TEXT        = 11;
        public static final int TYPE_IMAGE       = 14;
        public static final int TYPE_URL         = 1001;
        public static final int TYPE_TAOBAO_GOODS = 1010;
        public static final int TYPE_STOCK = 120;
        public static final int TYPE_FUND = 122;

        public void serialize( Bundle dstBundle );
        public void unserialize( Bundle srcBundle );
        public int type();
        public boolean checkArgs();
    }
}
