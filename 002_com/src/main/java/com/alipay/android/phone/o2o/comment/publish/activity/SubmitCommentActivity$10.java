/*
 * Long-press handler that marks the content as changed and clears scoreSelected. It returns false,
 * so the long click is not consumed and the view's default long-press handling still runs.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;

class SubmitCommentActivity$10 implements View.OnLongClickListener {
    final SubmitCommentActivity activity;

    SubmitCommentActivity$10(SubmitCommentActivity arg1) {
        this.activity = arg1;
    }

    public boolean onLongClick(View view) {
        this.activity.contentChanged = true;
        this.activity.scoreSelected = false;
        return false;
    }
}
