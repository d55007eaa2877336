/*
 * Refreshes the MultiImageText once a network image loads. On the main thread it calls refreshView
 * directly; otherwise it posts a RefreshViewRunnable so the view update runs on the UI thread.
 */
package com.alipay.mobile.cardbiz.lifecard.template;

import android.os.Looper;

import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;

/**
 * 异步加载回调
 */
final class ImageLoadRefreshCallback implements RichTextManager.OnNetImageLoadCallBack {
    final MultiImageText text;
    
    ImageLoadRefreshCallback(MultiImageText text) {
        this.text = text;
    }

    public final void loaded(String url) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            text.refreshView();
        } else {
            text.post(new RefreshViewRunnable(this));
        }
    }
}
