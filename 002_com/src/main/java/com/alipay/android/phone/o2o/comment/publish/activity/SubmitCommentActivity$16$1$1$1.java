/*
 * Runnable that scrolls the activity's scroll view to the bottom; it is posted to the handler so
 * it runs after the click that expanded the tag container has returned.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;

class SubmitCommentActivity$16$1$1$1 implements Runnable {
    final SubmitCommentActivity$16$1$1 parent;

    SubmitCommentActivity$16$1$1$1(SubmitCommentActivity$16$1$1 arg1) {
        this.parent = arg1;
    }

    public void run() {
        this.parent.parent.parent.activity.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
