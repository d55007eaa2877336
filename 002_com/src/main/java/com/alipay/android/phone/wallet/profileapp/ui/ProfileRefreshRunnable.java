/*
 * Reloads the account data and sets accountDataLoaded. It refreshes the UI only when viewReady
 * shows that the views already exist.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class ProfileRefreshRunnable implements Runnable {
    private final ProfileActivity activity;

    ProfileRefreshRunnable(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.loadAccountData();

        // Set whether or not the views are ready, so the loaded state is recorded even when no
        // refresh happens here.
        activity.accountDataLoaded = true;
        if (activity.viewReady) {
            SocialLogger.info("pfap_", "mHasInitView, 刷新頁面");
            // 刷新页面
            activity.refreshUi(true);
        }
    }
}
