package com.alipay.mobile.socialcardwidget.richtext;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;

/**
 * Puts a loaded network image into its placeholder, then redraws the text view that shows it or
 * tells the getter's callback, under the getter's source key.
 */
final class NetImageDisplayer implements APDisplayer {
    final AlipayImageGetter imageGetter;
    final String url;
    final PlaceholderDrawable placeholder;

    NetImageDisplayer(AlipayImageGetter imageGetter, String url, PlaceholderDrawable placeholder) {
        this.imageGetter = imageGetter;
        this.url = url;
        this.placeholder = placeholder;
    }

    @Override
    public void display(View view, Drawable drawable, String path) {
        placeholder.setDrawable(drawable);
        if (imageGetter.viewRef != null) {
            TextView textView = (TextView) imageGetter.viewRef.get();
            if (textView != null) {
                textView.postInvalidate();
            }
        }
        if (imageGetter.netImageCallback != null) {
            imageGetter.netImageCallback.loaded(imageGetter.sourceKey);
        }
    }
}
