/*
 * Records the chat input view's height as ChatInputer's base height, taken at the first global
 * layout after which the base height is not positive. Later layouts, such as those with the soft
 * keyboard shown, leave it alone while it stays positive.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.view.View;
import android.view.ViewTreeObserver;

class BaseHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View rootView;
    final ChatInputer chatInputer;

    BaseHeightLayoutListener(ChatInputer arg1, View root) {
        chatInputer = arg1;
        rootView = root;
    }

    public void onGlobalLayout() {
        if (chatInputer.baseHeight <= 0) {
            chatInputer.baseHeight = rootView.getMeasuredHeight();
        }
    }
}
