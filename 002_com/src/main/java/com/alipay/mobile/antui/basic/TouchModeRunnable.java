/*
 * Acts on the item at mMotionPosition of an AUHorizontalListView, only while mTouchMode is 0. It
 * moves to mode 1 and shows the item as pressed with the selector on it. It then either starts the
 * long-press check or, for lists that aren't long-clickable, moves to mode 2.
 */
package com.alipay.mobile.antui.basic;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewConfiguration;

final class TouchModeRunnable implements Runnable {
    final AUHorizontalListView listView;

    private TouchModeRunnable(AUHorizontalListView listView) {
        this.listView = listView;
    }

    TouchModeRunnable(AUHorizontalListView listView, byte b) {
        this(listView);
    }

    public final void run() {
        if (this.listView.mTouchMode == 0) {
            this.listView.mTouchMode = 1;
            View child = this.listView.getChildAt(this.listView.mMotionPosition - this.listView.mFirstPosition);
            // Mode stays 1 with nothing pressed when the item is no longer a child or contains
            // focusable views.
            if (child == null || child.hasFocusable()) {
                return;
            }
            this.listView.mLayoutMode = 0;
            // If the data changed, the press feedback is skipped and mode goes to 2.
            if (this.listView.mDataChanged) {
                this.listView.mTouchMode = 2;
                return;
            }
            this.listView.setPressed(true);
            child.setPressed(true);
            this.listView.layoutChildren();
            this.listView.positionSelector(this.listView.mMotionPosition, child);
            this.listView.refreshDrawableState();
            this.listView.positionSelector(this.listView.mMotionPosition, child);
            this.listView.refreshDrawableState();
            boolean longClickable = this.listView.isLongClickable();
            if (this.listView.mSelector != null) {
                Drawable selector = this.listView.mSelector.getCurrent();
                // A TransitionDrawable selector animates over the long-press timeout when long
                // clicks are possible; otherwise it is reset to its start.
                if (selector != null && selector instanceof TransitionDrawable) {
                    if (longClickable) {
                        ((TransitionDrawable) selector).startTransition(ViewConfiguration.getLongPressTimeout());
                    } else {
                        ((TransitionDrawable) selector).resetTransition();
                    }
                }
            }
            // Long-clickable lists stay in mode 1 and call triggerCheckForLongPress.
            if (longClickable) {
                this.listView.triggerCheckForLongPress();
            } else {
                this.listView.mTouchMode = 2;
            }
        }
    }
}
