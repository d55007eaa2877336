/*
 * Completes a silent image share once the image is displayed. The drawable's bitmap is scaled and
 * compressed into thumbnail bytes, put into the share's extra info along with the social theme
 * flag, and then sent through the share service.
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

final class ShareDisplayer implements APDisplayer {
    final HashMap params;
    final ShareContent content;
    final ShareService service;
    final H5LongClickOptionPlugin plugin;

    ShareDisplayer(H5LongClickOptionPlugin paramH5LongClickOptionPlugin, HashMap paramHashMap, ShareContent paramShareContent, ShareService paramShareService) {
        this.plugin = paramH5LongClickOptionPlugin;
        this.params = paramHashMap;
        this.content = paramShareContent;
        this.service = paramShareService;
    }

    @Override
    public final void display(View paramView, Drawable paramDrawable, String paramString) {
        // A null drawable is only logged and nothing is shared; a non-null drawable must be a
        // BitmapDrawable, or the cast throws.
        if (paramDrawable != null) {
            byte[] thumbData = H5LongClickOptionPlugin.getBitmapArray(H5LongClickOptionPlugin.scaleBitmap(((BitmapDrawable) paramDrawable).getBitmap(), 320), 80, 29000);
            // The params map is changed in place and then attached as the content's extra info.
            this.params.put("thumbData", thumbData);
            this.params.put("useSocialCommonTheme", Boolean.valueOf(true));
            this.content.setExtraInfo(this.params);
            H5Log.d("H5LongClickOptionPlugin", "send share:" + this.content.toString());
            this.service.silentShare(this.content, 1024, "20000067");
            return;
        }
        H5Log.d("H5LongClickOptionPlugin", "bitmap is null");
    }
}
