/*
 * Photo-picker callback that adds the chosen paths to the activity's image grid, then refreshes
 * the hint, upload animation, publish button, submit state and scroll position.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.beehive.service.PhotoSelectListener;

import java.util.List;

class SubmitCommentActivity$14$1 implements PhotoSelectListener {

    final SubmitCommentActivity$14 parent;

    SubmitCommentActivity$14$1(SubmitCommentActivity$14 arg1) {
        this.parent = arg1;
    }

    public void onPhotoSelected(List photoPaths, Bundle arg2) {
        // A null result or a missing grid leaves everything unchanged, including the submit state.
        if (photoPaths != null && this.parent.activity.imageGrid != null) {
            this.parent.activity.imageGrid.addImage(this.parent.activity, photoPaths);
            // With at least one image in the grid, the hint is hidden, the upload animation
            // stopped and publishing enabled; with none, the hint is shown again.
            if (this.parent.activity.imageGrid.getImagePath() != null && this.parent.activity.imageGrid.getImagePath().size() > 0) {
                this.parent.activity.tipText.setVisibility(View.GONE);
                this.parent.activity.uploadImageView.closeGif();
                this.parent.activity.publishButton.setEnabled(true);
            } else {
                this.parent.activity.tipText.setVisibility(View.VISIBLE);
            }

            // The submit state is recomputed after the grid change, and the scroll view jumps to
            // the bottom so the added images are in view.
            SubmitCommentActivity.updateSubmitState(this.parent.activity);
            this.parent.activity.scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * Cancelling the picker changes nothing on the screen.
     */
    @Override
    public void onSelectCanceled() {

    }
}
