/*
 * Receives onNoMultiClick from its NoMultiClickListener base, logs it, and forwards the click to
 * the optional OnEditClickListener.
 */
package com.alipay.mobile.beehive.photo.view;

import android.view.View;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;

/**
 * 
 * 用来处理编辑按钮的点击事件
 */
final class EditClickListener extends NoMultiClickListener {
    final PhotoGridMatchLayout.OnEditClickListener listener;
    final PhotoGridMatchLayout layout;

    EditClickListener(final PhotoGridMatchLayout layout, final PhotoGridMatchLayout.OnEditClickListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public final void onNoMultiClick(View view) {
        PhotoLogger.debug(PhotoGridMatchLayout.TAG, "mEditView , onNoMultiClick()");
        if (this.listener != null) {
            // A null listener turns the click into a log entry only; the index passed from here is
            // always 0.
            this.listener.onClick(0, view);
        }
    }
}
