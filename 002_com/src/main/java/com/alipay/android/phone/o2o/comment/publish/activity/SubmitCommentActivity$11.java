/*
 * Context-menu callback from the custom edit text that sets keyboardVisible to true; the text
 * watcher in SubmitCommentActivity$2 resets that flag to false after every text change.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import com.alipay.android.phone.o2o.comment.publish.widget.MyAPEditText;

class SubmitCommentActivity$11 implements MyAPEditText.OnContextMenuListener {
    final SubmitCommentActivity activity;

    SubmitCommentActivity$11(SubmitCommentActivity arg1) {
        this.activity = arg1;
    }

    public void onContextMenuListen() {
        this.activity.keyboardVisible = true;
    }
}
