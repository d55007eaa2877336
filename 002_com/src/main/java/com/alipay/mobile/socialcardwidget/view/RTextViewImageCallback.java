/*
 * Callback for rich-text image loads. When the loaded key equals the view's current text, it posts
 * an invalidate so the view redraws with the image.
 */
package com.alipay.mobile.socialcardwidget.view;

import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;

final class RTextViewImageCallback implements RichTextManager.OnNetImageLoadCallBack {
    final RTextView textView;

    RTextViewImageCallback(RTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void loaded(String key) {
        // postInvalidate rather than invalidate, because the callback may arrive off the UI
        // thread.
        if (textView.getText() != null && textView.getText().equals(key)) {
            textView.postInvalidate();
        }
    }
}
