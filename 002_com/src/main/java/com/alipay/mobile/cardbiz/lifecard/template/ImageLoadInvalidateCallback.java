/*
 * Redraws the SimpleText's content view when a network image finishes loading, but only if that
 * view exists and the loaded URL equals the held content value. postInvalidate makes this safe to
 * call off the UI thread.
 */
package com.alipay.mobile.cardbiz.lifecard.template;

import android.text.TextUtils;

import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;

/**
 * 异步刷新回调
 */
final class ImageLoadInvalidateCallback implements RichTextManager.OnNetImageLoadCallBack {
    final SimpleText text;
    
    ImageLoadInvalidateCallback(SimpleText text) {
        this.text = text;
    }

    public final void loaded(String url) {
        if (text.contentText != null && TextUtils.equals(text.contentSpanned, url)) {
            text.contentText.postInvalidate();
        }
    }
}
