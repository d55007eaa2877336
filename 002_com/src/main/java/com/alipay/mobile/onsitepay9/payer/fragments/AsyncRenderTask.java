/*
 * Runs SecureImageCache.update off the UI thread. It passes the seven values captured at
 * construction plus two values read from the fragment when the task runs. doInBackground returns
 * null, so no result reaches onPostExecute.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.alipay.mobile.onsitepay9.payer.SecureImageCache;

final class AsyncRenderTask extends AsyncTask {
    final boolean useCache;
    final String title;
    final Drawable icon;
    final String subtitle;
    final boolean highlight;
    final String label;
    final Drawable background;
    final BarcodePayLiteFragment fragment;

    AsyncRenderTask(BarcodePayLiteFragment fragment, boolean useCache, String title, Drawable icon, String subtitle, boolean highlight, String label, Drawable background) {
        this.fragment = fragment;
        this.useCache = useCache;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.highlight = highlight;
        this.label = label;
        this.background = background;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // isChannelShown and channelTips are read when the background work starts, not when the
        // task is built. They can therefore differ from the fragment's state at construction.
        SecureImageCache.update(this.useCache, this.title, this.icon, this.subtitle, this.highlight, this.label, this.background, this.fragment.isChannelShown, this.fragment.channelTips);
        return null;
    }
}
