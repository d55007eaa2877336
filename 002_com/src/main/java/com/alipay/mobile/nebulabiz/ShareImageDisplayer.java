/*
 * Display callback used to share an image. The drawable that arrives is scaled and compressed by
 * the plugin's static helpers into thumbnail bytes. The bytes are stored with a theme flag in the
 * share extras and sent through the share service's silent share. A null drawable is only logged.
 */
package com.alipay.mobile.nebulabiz;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.nebula.util.H5Log;

import java.util.HashMap;

final class ShareImageDisplayer implements APDisplayer {
    final H5LongClickOptionPlugin plugin;
    final HashMap params;
    final ShareContent content;
    final ShareService shareService;

    ShareImageDisplayer(H5LongClickOptionPlugin plugin, HashMap hashMap, ShareContent shareContent, ShareService shareService) {
        this.plugin = plugin;
        this.params = hashMap;
        this.content = shareContent;
        this.shareService = shareService;
    }

    @Override
    public final void display(View view, Drawable drawable, String str) {
        if (drawable != null) {
            // The drawable must be a BitmapDrawable; any other Drawable type throws
            // ClassCastException here.
            byte[] bitmapArray = H5LongClickOptionPlugin.getBitmapArray(H5LongClickOptionPlugin.scaleBitmap(((BitmapDrawable) drawable).getBitmap(), 320), 80, 29000);
            this.params.put("thumbData", bitmapArray);
            this.params.put("useSocialCommonTheme", Boolean.valueOf(true));
            // The map is set as extra info only after both entries are added, so the share carries
            // thumbData and useSocialCommonTheme.
            this.content.setExtraInfo(this.params);
            H5Log.d("H5LongClickOptionPlugin", "send share:" + this.content.toString());
            this.shareService.silentShare(this.content, 1024, "20000067");
            return;
        }
        H5Log.d("H5LongClickOptionPlugin", "bitmap is null");
    }
}
