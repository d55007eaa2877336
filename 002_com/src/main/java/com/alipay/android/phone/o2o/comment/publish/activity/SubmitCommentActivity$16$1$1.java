/*
 * Click handler for the "more" tag control. It hides that control, toggles the tag container's
 * expanded state, and posts SubmitCommentActivity$16$1$1$1 so the scroll to the bottom happens on
 * a later message-loop pass rather than inside this click.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;

class SubmitCommentActivity$16$1$1 implements View.OnClickListener {
    final SubmitCommentActivity$16$1 parent;

    SubmitCommentActivity$16$1$1(SubmitCommentActivity$16$1 arg1) {
        this.parent = arg1;
    }

    public void onClick(View view) {
        this.parent.parent.activity.tagMore.setVisibility(View.GONE);
        this.parent.parent.activity.tagsContainer.switchMoreStatus();
        this.parent.parent.activity.handler.post(new SubmitCommentActivity$16$1$1$1(this));
    }
}
