/*
 * Just before the next draw, sets the total-image view's right margin to the gap between the image
 * grid's measured width and its one-line width. It then unregisters itself, so this runs once.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class TotalImageMarginAdjuster implements ViewTreeObserver.OnPreDrawListener {
    final ListResolver.CommentViewHolder holder;

    TotalImageMarginAdjuster(ListResolver.CommentViewHolder holder) {
        this.holder = holder;
    }

    public boolean onPreDraw() {
        int measuredWidth = this.holder.uploadImageGridView.getMeasuredWidth();
        int oneLineWidth = this.holder.uploadImageGridView.getOneLineWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.holder.mTotalImageView.getLayoutParams();
        int leftMargin = layoutParams.leftMargin;
        int topMargin = layoutParams.topMargin;
        int bottomMargin = layoutParams.bottomMargin;
        // For example, a grid measured at 900 px with a one-line width of 700 px gives a 200 px
        // right margin, and the other three margins are kept.
        layoutParams.setMargins(leftMargin, topMargin, measuredWidth - oneLineWidth, bottomMargin);
        this.holder.mTotalImageView.setLayoutParams(layoutParams);
        this.holder.uploadImageGridView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning false cancels this draw pass, so the frame is laid out again with the new
        // margin.
        return false;
    }
}
