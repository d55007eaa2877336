/*
 * Loads the feed for the first time. It stores the personal card list from the card database
 * service, records the page-shown link phase once, and then notifies the UI.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.android.phone.wallet.profileapp.actions.ProfileListController;
import com.alipay.mobile.personalbase.log.SocialLogger;

final class FeedFirstLoadRunnable implements Runnable {
    private final ProfileActivity activity;

    FeedFirstLoadRunnable(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        SocialLogger.info("pfap_", "加载网络feed数据--首次加载");
        ProfileListController listController = activity.listController;
        activity.personalCardData = listController.cardDbService.saveAndGetPersonalCardList(
                listController.activity.userId, 2, listController.activity.activityTag);

        // dataRequested makes sure the link record is ended and committed only on the first run;
        // later runs skip this step.
        if (!activity.dataRequested) {
            activity.dataRequested = true;
            activity.linkRecorder.endLinkRecordPhase("LINK_SOCIALCARD_HOMEPAGE_SHOW", "PHASE_SOCIALCARD_HOMEPAGE_SHOW");
            activity.linkRecorder.commitLinkRecord("LINK_SOCIALCARD_HOMEPAGE_SHOW");
        }
        // Sent only after personalCardData is assigned, so whatever handles message 1 already
        // finds the new list.
        activity.sendUiMessage(1);
    }
}
