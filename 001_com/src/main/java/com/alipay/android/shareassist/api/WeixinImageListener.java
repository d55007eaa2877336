/*
 * Handles the image load that WeixinApi.share starts when the content has an image URL but no
 * bytes. Both a failed load and a finished load call WeixinApi.sendToWeixin, so the share goes
 * ahead with or without the downloaded image. A cancelled load does nothing, so no share is sent.
 */
package com.alipay.android.shareassist.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.service.common.ImageLoaderListener;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.platformtools.Log;

import java.io.ByteArrayOutputStream;

final class WeixinImageListener
implements ImageLoaderListener
{

    final WeixinApi owner;
    final ShareContent content;
    final Context context;
    final IWXAPI api;
    final boolean shareToQuan;

    WeixinImageListener(WeixinApi weixinApi, ShareContent sharecontent, Context context, IWXAPI iwxapi, boolean flag)
    {
        owner = weixinApi;
        content = sharecontent;
        this.context = context;
        api = iwxapi;
        shareToQuan = flag;
    }

    public final void onCancelled(String s)
    {
    }

    public final void onFailed(String s, int i, String msg)
    {
        WeixinApi.sendToWeixin(context, api, content, shareToQuan);
    }

    public final void onPostLoad(String s, Bitmap bitmap)
    {
        if (bitmap != null)
        {
            int quality = 100;
            // size is the raw pixel byte count. For example, a 300×300 bitmap with 1200 bytes per
            // row gives 360000, which is over 0x40000 (262144) and under 2097152, so it is
            // compressed at quality 33.
            int size = bitmap.getRowBytes() * bitmap.getHeight();
            if (size < 2097152)
            {
                if (size > 0x40000)
                    quality = 33;
            
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
                byte bytes[] = output.toByteArray();
                Log.c("WeixinApi", (new StringBuilder("size=")).append(bytes.length / 1024).toString());
                // The JPEG is kept only if it is under 32768 bytes. Otherwise the content image
                // stays null, and sendToWeixin substitutes the default icon.
                if (bytes.length < 32768)
                    content.setImage(output.toByteArray());
            }
        }
        WeixinApi.sendToWeixin(context, api, content, shareToQuan);
    }

    public final void onPreLoad(String s)
    {
    }

    public final void onProgressUpdate(String s, double d)
    {
    }
}
