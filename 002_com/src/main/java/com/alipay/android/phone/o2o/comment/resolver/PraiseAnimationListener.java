/*
 * Rebinds the praise button from the bound comment's detail when its animation ends, so the button
 * shows the final praise state.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.animation.Animator;

class PraiseAnimationListener implements Animator.AnimatorListener {
    final ListResolver.CommentViewHolder holder;

    PraiseAnimationListener(ListResolver.CommentViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Cancel, repeat and start do nothing; only the end of the animation triggers the rebind.
     */
    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        this.holder.bindPraiseButton(this.holder.mCommentBo.getCommentDetail());
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
