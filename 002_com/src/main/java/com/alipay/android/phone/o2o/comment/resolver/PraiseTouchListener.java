/*
 * Swaps the praise button's background while it is touched, using a pressed drawable on
 * ACTION_DOWN and an unpressed one when the touch ends. The drawable has a "done" variant when the
 * bound comment is already praised. Drawables are resolved by name through RUtils on each event,
 * using the holder's widget context.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.RUtils;

class PraiseTouchListener implements View.OnTouchListener {
    final ListResolver.CommentViewHolder holder;

    PraiseTouchListener(ListResolver.CommentViewHolder holder) {
        this.holder = holder;
    }

    public boolean onTouch(View view, MotionEvent event) {
        int doneResource;
        // Events that arrive before a comment is bound are ignored.
        if(this.holder.mCommentBo != null) {
            // Both ACTION_UP and ACTION_CANCEL restore the unpressed look, so a
            // cancelled touch doesn't leave the button looking pressed.
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                doneResource = RUtils.getResource("com.alipay.android.phone.o2o.comment", this.holder.widget.getContext(), "@drawable/comment_widget_done_btn_bg_pressed");
                int resource = RUtils.getResource("com.alipay.android.phone.o2o.comment", this.holder.widget.getContext(), "@drawable/comment_widget_btn_bg_pressed");
                // For example, a praised comment gets the done pressed drawable on ACTION_DOWN,
                // and an unpraised one keeps the plain pressed drawable.
                if(this.holder.mCommentBo.isPraised()) {
                    resource = doneResource;
                }

                this.holder.praiseView.setBackgroundResource(resource);
            } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                doneResource = RUtils.getResource("com.alipay.android.phone.o2o.comment", this.holder.widget.getContext(), "@drawable/comment_widget_done_btn_bg");
                int normalResource = RUtils.getResource("com.alipay.android.phone.o2o.comment", this.holder.widget.getContext(), "@drawable/comment_widget_btn_bg");
                int resource = normalResource;
                if(this.holder.mCommentBo.isPraised()) {
                    resource = doneResource;
                }

                this.holder.praiseView.setBackgroundResource(resource);
            }
        }

        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
