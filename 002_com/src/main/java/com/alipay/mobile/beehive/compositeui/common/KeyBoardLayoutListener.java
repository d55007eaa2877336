/*
 * On the first global layout pass, stores the layout's measured height and its root view's height
 * on the layout.
 */
package com.alipay.mobile.beehive.compositeui.common;

import android.view.ViewTreeObserver.OnGlobalLayoutListener;

final class KeyBoardLayoutListener implements OnGlobalLayoutListener {
    final KeyBoardRelativeLayout layout;

    KeyBoardLayoutListener(KeyBoardRelativeLayout layout) {
        this.layout = layout;
    }

    public final void onGlobalLayout() {
        // 首次布局时记录默认高度和屏幕高度
        if (layout.isInit) {
            layout.isInit = false;
            layout.mDefaultHeight = layout.getMeasuredHeight();
            layout.screenHeight = layout.getRootView().getHeight();
        }
    }
}
