/*
 * Runs on the UI thread to put a downloaded drawable into the view that an ImageDisplayer targets.
 * It first caches the drawable's bitmap under the displayer's path. It then shows the drawable
 * only if the view's current icon_url tag, after width substitution, still equals the path this
 * drawable was loaded for, so a view rebound to another url keeps its own image.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.mobile.common.logging.LogCatLog;

final class DrawableDisplayTask  implements Runnable
{

    DrawableDisplayTask(ImageLoader2 imageLoader, View view, Drawable drawable1, ImageDisplayer imageDisplayer, String s)
    {
        imageLoader2 = imageLoader;
        displayer = imageDisplayer;
        view1 = view;
        drawable = drawable1;
        drawablePath = s;
    }

    public final void run()
    {
        if(view1 == null || drawable == null)
            return;
        // Caching comes before the tag check, so the bitmap is kept even when the view has moved
        // on to another url, and a later display() of this path becomes a cache hit.
        imageLoader2.cache.put(displayer.path, ((BitmapDrawable)drawable).getBitmap());
        String s = (String)view1.getTag(IdIds.icon_url);
        try
        {
            if (!TextUtils.equals(ImageLoader2.replacePixelWidth(s, displayer.width), drawablePath)) {
                LogCatLog.e("jiushi", "drawablePath : "+drawablePath +" , path : "+ImageLoader2.replacePixelWidth(s, displayer.width));
                return;
            }
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        if(displayer.asBackground)
            view1.setBackgroundDrawable(drawable);
        else
        if(displayer.asImage)
            ((ImageView)view1).setImageDrawable(drawable);
        view1.setTag(IdIds.icon_display, s);
    }

    private final ImageLoader2 imageLoader2;
    private final ImageDisplayer displayer;
    private final View view1;
    private final Drawable drawable;
    private final String drawablePath;
}
