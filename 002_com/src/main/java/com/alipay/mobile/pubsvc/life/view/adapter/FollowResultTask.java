/*
 * Shows a follow outcome on a row. It always hides the progress bar, then sets the button text and
 * may show a toast, depending on the two flags.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.view.View;

import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class FollowResultTask implements Runnable {
    final boolean followed;
    final boolean showToast;
    final FollowViewHolder holder;
    final FollowFeedsAdapter adapter;

    FollowResultTask(FollowFeedsAdapter followFeedsAdapter, FollowViewHolder followViewHolder, boolean followed, boolean showToast) {
        this.adapter = followFeedsAdapter;
        this.holder = followViewHolder;
        this.followed = followed;
        this.showToast = showToast;
    }

    @Override
    public final void run() {
        this.holder.progressBar.setVisibility(View.GONE);
        // A success changes the button to the view-account text and shows a toast only when
        // showToast is set. showToast has no effect on failure.
        if (this.followed) {
            this.holder.button.setText(this.adapter.context.getText(StringIds.ui_to_view_public));
            if (this.showToast) {
                AUToast.makeToast(this.adapter.context, StringIds.follow_success_on_friend_tab, 0).show();
                return;
            }
            return;
        }
        // On failure the button goes back to the follow text and a retry toast always shows.
        this.holder.button.setText(this.adapter.context.getText(StringIds.life_follow));
        AUToast.makeToast(this.adapter.context, StringIds.follow_failed_and_retry, 0).show();
    }
}
