/*
 * Swaps the award button's background while it is touched, using a pressed drawable on ACTION_DOWN
 * and an unpressed one when the touch ends. The drawable has a "done" variant when the comment
 * bound to the shared view holder is already awarded. Drawables are looked up by name through
 * RUtils on every such event, using the holder's widget context.
 */
package com.alipay.android.phone.o2o.comment.resolver;

import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.RUtils;

class AwardTouchListener implements View.OnTouchListener {
    final ListResolver.CommentViewHolder holder;

    AwardTouchListener(ListResolver.CommentViewHolder holder) {
        this.holder = holder;
    }

    public boolean onTouch(View view, MotionEvent event) {
        int doneResource;
        // With no comment bound to the holder yet, every event is ignored and the background stays
        // as it is.
        if(this.holder.mCommentBo != null) {
            // Both ACTION_UP and ACTION_CANCEL restore the unpressed
            // background, so a cancelled gesture does not leave it pressed.
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                doneResource = RUtils.getResource("com.alipay.android.phone.o2o.comment", this.holder.widget.getContext(), "@drawable/comment_widget_done_btn_bg_pressed");
                int normalResource = RUtils.getResource("com.alipay.android.phone.o2o.comment", this.holder.widget.getContext(), "@drawable/comment_widget_btn_bg_pressed");
                // For example, ACTION_DOWN on an awarded comment picks the done pressed drawable,
                // and on a comment not yet awarded it picks the plain pressed one.
                int resource = normalResource;
                if(this.holder.mCommentBo.isAwarded()) {
                    resource = doneResource;
                }

                this.holder.awardView.setBackgroundResource(resource);
            } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                doneResource = RUtils.getResource("com.alipay.android.phone.o2o.comment", this.holder.widget.getContext(), "@drawable/comment_widget_done_btn_bg");
                int normalResource = RUtils.getResource("com.alipay.android.phone.o2o.comment", this.holder.widget.getContext(), "@drawable/comment_widget_btn_bg");
                int resource = normalResource;
                if(this.holder.mCommentBo.isAwarded()) {
                    resource = doneResource;
                }

                this.holder.awardView.setBackgroundResource(resource);
            }
        }

        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs after this.
        return false;
    }
}
