/*
 * Makes the activity's comment box focusable and gives it focus.
 */
package com.alipay.mobile.group.view.activity;

final class FocusFeedInputRunnable implements Runnable {
    final GroupFeedDetailActivity activity;

    FocusFeedInputRunnable(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.commentEdit.setFocusable(true);
        this.activity.commentEdit.setFocusableInTouchMode(true);
        // Clearing focus first means the request takes effect even if the box already held focus.
        this.activity.commentEdit.clearFocus();
        this.activity.commentEdit.requestFocus();
    }
}
