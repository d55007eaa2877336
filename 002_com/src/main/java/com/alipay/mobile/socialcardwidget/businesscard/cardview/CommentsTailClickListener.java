/*
 * Routes a click on a comments tail through BaseCardRouter, using the tail's card data and its
 * moreAction as read at click time.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class CommentsTailClickListener implements OnClickListener {
    final CommentsTail tail;

    CommentsTailClickListener(CommentsTail commentsTail) {
        this.tail = commentsTail;
    }

    public final void onClick(View v) {
        BaseCardRouter.jump(this.tail.mCardData, this.tail.moreAction);
    }
}
