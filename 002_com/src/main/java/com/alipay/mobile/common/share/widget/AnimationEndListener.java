/*
 * Runs the tap action of a share dialog item once the dialog's slide-out animation ends. The
 * "more" entry (type -1) reloads the grid with the full list, while any other position goes to the
 * dialog's item listener and the dialog is dismissed.
 */
package com.alipay.mobile.common.share.widget;

import android.view.animation.Animation;

import com.alipay.mobile.commonui.widget.item.PopMenuItem;

class AnimationEndListener implements Animation.AnimationListener {
    final CommonShareDialog dialog;
    final int position;

    AnimationEndListener(CommonShareDialog commonShareDialog, int i) {
        this.dialog = commonShareDialog;
        this.position = i;
    }

    public void onAnimationEnd(Animation animation) {
        // The "more" item expands the dialog to the full list
        if (((PopMenuItem) this.dialog.displayList.get(this.position)).getType() == -1) {
            this.dialog.refreshDialog(this.dialog.shareItems);
            return;
        }
        // The listener is optional; with none set, a tap only closes the dialog.
        if (this.dialog.itemClickListener != null) {
            this.dialog.itemClickListener.onItemClick(this.position);
        }
        this.dialog.dismiss();
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
