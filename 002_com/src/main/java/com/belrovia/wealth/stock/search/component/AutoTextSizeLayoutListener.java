/*
 * Recomputes the text size of an AutoResizeTextView once, at its first global layout pass, and
 * then unregisters itself.
 */
package com.belrovia.wealth.stock.search.component;

import android.view.ViewTreeObserver;

/**
 * @Description: 监听控件的layout完成事件, 自动设置文本字体大小
 */
final class AutoTextSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AutoResizeTextView textView;

    AutoTextSizeLayoutListener(AutoResizeTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onGlobalLayout() {
        this.textView.setAutoTextSize();
        // Removing itself here limits the resize to one run, so later layout passes don't call
        // setAutoTextSize again.
        this.textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
