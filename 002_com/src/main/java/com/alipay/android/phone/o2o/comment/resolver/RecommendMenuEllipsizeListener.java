package com.alipay.android.phone.o2o.comment.resolver;

import com.alipay.android.phone.o2o.common.view.O2OEllipsisMultiLineTextView;
class RecommendMenuEllipsizeListener implements O2OEllipsisMultiLineTextView.EllipsizeListener {
    final ListResolver.CommentViewHolder holder;

    RecommendMenuEllipsizeListener(ListResolver.CommentViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Stores the recommend-menu ellipsis state before calling showUnfoldView, so that call sees the
     * updated flag.
     */
    public void ellipsizeStateChanged(boolean hasMoreRecommendMenu) {
        this.holder.hasMoreRecommendMenu = hasMoreRecommendMenu;
        ListResolver.CommentViewHolder.showUnfoldView(this.holder);
    }
}
