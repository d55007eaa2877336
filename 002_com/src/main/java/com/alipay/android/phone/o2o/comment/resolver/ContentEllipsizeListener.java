package com.alipay.android.phone.o2o.comment.resolver;

import com.alipay.android.phone.o2o.common.view.O2OEllipsisMultiLineTextView;
class ContentEllipsizeListener implements O2OEllipsisMultiLineTextView.EllipsizeListener {
    final ListResolver.CommentViewHolder holder;

    ContentEllipsizeListener(ListResolver.CommentViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Stores the ellipsis state before calling showUnfoldView, so that call sees the updated flag.
     */
    public void ellipsizeStateChanged(boolean hasMoreContent) {
        this.holder.hasMoreContent = hasMoreContent;
        ListResolver.CommentViewHolder.showUnfoldView(this.holder);
    }
}
