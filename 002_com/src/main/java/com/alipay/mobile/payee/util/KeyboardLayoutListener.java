/*
 * Tells a KeyboardObserver whether the soft keyboard is visible, by comparing the height of the
 * root view's visible window frame from one global layout pass to the next.
 */
package com.alipay.mobile.payee.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View rootView;
    final KeyboardObserver observer;
    Rect visibleFrame;
    int  lastHeight;

    KeyboardLayoutListener(KeyboardObserver observer, View rootView) {
        this.observer  = observer;
        this.rootView = rootView;
        this.visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        final int displayHeight = visibleFrame.height();
        // Zero means no earlier measurement, so the first pass only records the height. After
        // that, a gain of more than 150 px reports false and a loss of more than 150 px reports
        // true. For example, 1200 then 700 reports true, while a change of exactly 150 reports
        // nothing.
        if (lastHeight != 0) {
            if (lastHeight + 150 < displayHeight) {
                observer.onKeyboardVisibilityChanged(false);
            } else if (lastHeight > displayHeight + 150) {
                observer.onKeyboardVisibilityChanged(true);
            }
        }
        lastHeight = displayHeight;
    }
}
