/*
 * Runs on the main thread after ImageDisplayer posts it, and puts a loaded drawable into its
 * target view. The drawable is applied only while the view's icon_url tag, with its width filled
 * in, still equals the loaded path, so a recycled row never shows an older image.
 */
package com.alipay.android.phone.businesscommon.globalsearch.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.mobile.common.logging.LogCatLog;

final class DisplayTask implements Runnable {
    final String path;
    final Drawable drawable;
    final DisplayTarget target;

    DisplayTask(ImageLoader2 loader, DisplayTarget target, Drawable drawable, String path) {
        this.target = target;
        this.drawable = drawable;
        this.path = path;
    }

    @Override
    public void run() {
        // A target that has already been served has its view cleared, so a second run on the same
        // target does nothing.
        if ((target.view == null) || (drawable == null)) {
            return;
        }

        try{

            // Skip if the view has been rebound to another image in the meantime
            String cachePath = ImageLoader2.replacePixelWidth((String) target.view.getTag(ViewIds.icon_url), target.targetWidth);
            if (!TextUtils.equals(cachePath, path)) {
                LogCatLog.e("devtag", "drawablePath : " + path + " , path : " + cachePath);
                return;
            }
        }catch(Throwable t) {
            LogCatLog.printStackTraceAndMore(t);
        }

        if (target.isBackground) {
            // When both flags are set, the background takes precedence over isImageView; with
            // neither set, no drawable is applied.
            target.view.setBackgroundDrawable(drawable);
        } else if (target.isImageView) {
            ((ImageView) target.view).setImageDrawable(drawable);
        }
        target.view = null;
    }
}
