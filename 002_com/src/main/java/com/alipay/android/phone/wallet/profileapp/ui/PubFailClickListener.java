/*
 * Handles the failed-post header. The ignore and retry clicks each queue their work on the
 * activity's executor, as IgnoreFailedFeedRunnable or ResendFailedFeedRunnable, instead of running
 * it on the click thread.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.socialcommonsdk.api.view.PubFailHeaderView;

final class PubFailClickListener implements PubFailHeaderView.HeaderPubFailViewOnClickListener {
    final ProfileActivity activity;

    PubFailClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onClickIgnore() {
        activity.executor.execute(new IgnoreFailedFeedRunnable(this));
    }

    public final void onClickRetry() {
        activity.executor.execute(new ResendFailedFeedRunnable(this));
    }
}
