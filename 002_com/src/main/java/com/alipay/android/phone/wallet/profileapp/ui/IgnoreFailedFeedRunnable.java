/*
 * Handles the ignore action on failed posts in the background. It clears every send-failed feed
 * through the card database and posts a HideEmptyViewTask to the UI thread only when the clear
 * reports success.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.android.phone.wallet.profileapp.actions.HideEmptyViewTask;
import com.alipay.android.phone.wallet.profileapp.actions.ProfileListController;

final class IgnoreFailedFeedRunnable implements Runnable {
    private final PubFailClickListener listener;

    IgnoreFailedFeedRunnable(PubFailClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        ProfileListController listController = listener.activity.listController;
        if (listController.cardDbService.clearAllSendFailedFeed(true)) {
            listController.activity.runOnUiThread(new HideEmptyViewTask(listController));
        }
    }
}
