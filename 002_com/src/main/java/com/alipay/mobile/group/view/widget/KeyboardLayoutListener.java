package com.alipay.mobile.group.view.widget;

import android.view.ViewTreeObserver;

/**
 * Takes the layout's first laid-out height as the anchor that onMeasure compares against, and
 * keeps rootHeight up to date with the root view's height.
 */
final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final KeyBoardRelativeLayout layout;

    KeyboardLayoutListener(KeyBoardRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onGlobalLayout() {
        this.layout.rootHeight = this.layout.getRootView().getHeight();
        if (this.layout.fullHeight == 0) {
            this.layout.fullHeight = this.layout.getHeight();
        }
    }
}
