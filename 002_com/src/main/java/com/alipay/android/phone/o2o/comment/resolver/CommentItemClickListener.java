/*
 * Forwards a tap on a comment item to the holder's widget listener, passing the holder and the
 * bound comment's detail.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.view.View;

class CommentItemClickListener implements View.OnClickListener {
    final ListResolver.CommentViewHolder holder;

    CommentItemClickListener(ListResolver.CommentViewHolder holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
        // Both the listener and the bound comment must be set, otherwise the tap is dropped.
        if(this.holder.mCommentWidgetListener != null && this.holder.mCommentBo != null) {
            this.holder.mCommentWidgetListener.OnItemClickListener(this.holder, this.holder.mCommentBo.getCommentDetail());
        }

    }
}
