/*
 * Receives a decoded image from the multimedia service for one loadImage request. It stores the
 * bitmap in the loader's memory cache under the request key, then passes the drawable to a
 * DisplayTask on the main thread.
 */
package com.alipay.android.phone.businesscommon.globalsearch.util;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.common.logging.LogCatLog;

final class ImageDisplayer implements APDisplayer {
    String key;
    DisplayTarget target;
    final ImageLoader2 loader;


    ImageDisplayer(ImageLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void display(View paramView, Drawable drawable, String path) {
        LogCatLog.d("TemplateImageLoader", "multimedia Apdisplayer display : " + path);
        if (drawable == null) {
            return;
        }
        loader.memoryCache.put(key, ((BitmapDrawable) drawable).getBitmap());
        DisplayTask task = new DisplayTask(this.loader, this.target, drawable, path);
        this.loader.mainHandler.post(task);
    }

}
