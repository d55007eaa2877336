/*
 * Handles the retry action on failed posts in the background by asking the list controller's
 * publish service to resend every failed social feed.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.android.phone.wallet.profileapp.actions.ProfileListController;

final class ResendFailedFeedRunnable implements Runnable {
    private final PubFailClickListener listener;

    ResendFailedFeedRunnable(PubFailClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        ProfileListController listController = listener.activity.listController;
        // Without a publish service the retry does nothing, and no error is reported.
        if (listController.publishService != null) {
            listController.publishService.reSendAllSocialFailFeed();
        }
    }
}
