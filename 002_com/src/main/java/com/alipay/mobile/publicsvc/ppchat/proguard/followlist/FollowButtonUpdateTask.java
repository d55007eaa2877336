/*
 * A Runnable that shows the result of a follow attempt on the card's button. It hides the progress
 * bar, then sets the button label and shows a toast depending on whether the follow succeeded. It
 * touches views, so under Android's threading rule it must run on the main thread.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class FollowButtonUpdateTask implements Runnable {
    final ProgressBar progressBar;
    final boolean followed;
    final Button button;
    final Context context;
    final boolean showFriendTabToast;
    final LifeFollowListModel model;

    FollowButtonUpdateTask(final LifeFollowListModel followListModel, final ProgressBar progressBar, final boolean followed, final Button button, final Context context, final boolean showFriendTabToast) {
        this.model = followListModel;
        this.progressBar = progressBar;
        this.followed = followed;
        this.button = button;
        this.context = context;
        this.showFriendTabToast = showFriendTabToast;
    }

    public final void run() {
        // The spinner is hidden in both outcomes.
        this.progressBar.setVisibility(View.GONE);
        // On success a toast appears only when showFriendTabToast is set. On failure the label
        // returns to the follow text and the failure toast always appears.
        if (this.followed) {
            this.button.setText(this.context.getText(StringIds.ui_to_view_public));
            if (this.showFriendTabToast) {
                AUToast.makeToast(this.context, StringIds.follow_success_on_friend_tab, 0).show();
            }
        } else {
            this.button.setText(this.context.getText(StringIds.life_follow));
            AUToast.makeToast(this.context, StringIds.follow_failed_and_retry, 0).show();
        }
    }
}
