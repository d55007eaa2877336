/*
 * Tag-layout callback installed each time a rating is picked. hasMoreCallBack reveals the "more"
 * control and wires its click handler. selectList stores the chosen list in extraImageIds and
 * refreshes the tag views. The open/closed status callback does nothing.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;

import com.alipay.android.phone.o2o.comment.publish.view.O2OFoldTagLayout$onMoreChildListener;

import java.util.ArrayList;

class SubmitCommentActivity$16$1 implements O2OFoldTagLayout$onMoreChildListener {
    final SubmitCommentActivity$16 parent;

    SubmitCommentActivity$16$1(SubmitCommentActivity$16 arg1) {
        this.parent = arg1;
    }

    @Override
    public void switchMoreStatusCallback(boolean isOpen) {
    }

    public void hasMoreCallBack() {
        this.parent.activity.tagMore.setVisibility(View.VISIBLE);
        this.parent.activity.tagMore.setOnClickListener(new SubmitCommentActivity$16$1$1(this));
    }

    public void selectList(ArrayList list) {
        this.parent.activity.extraImageIds = list;
        SubmitCommentActivity.refreshTagViews(this.parent.activity);
    }

}
