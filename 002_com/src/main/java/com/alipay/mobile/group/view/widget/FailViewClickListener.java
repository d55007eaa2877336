/*
 * Shared click handler for HeaderPubFailView. With no failListener a click does nothing. A click
 * on ignoreButton calls onRetry, and a click on any other view calls onCancel.
 */
package com.alipay.mobile.group.view.widget;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 点击事件监听器
 *
 */
final class FailViewClickListener implements OnClickListener {
    private final HeaderPubFailView owner;

    FailViewClickListener(HeaderPubFailView view) {
        this.owner = view;
    }
    
    public final void onClick(View v) {
        if (this.owner.failListener != null) {
            if (v == this.owner.ignoreButton) {
                this.owner.failListener.onRetry();
            } else {
                this.owner.failListener.onCancel();
            }
        }
    }
}
