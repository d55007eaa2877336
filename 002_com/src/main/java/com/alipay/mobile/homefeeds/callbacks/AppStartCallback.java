/*
 * Launcher callback around app starts. Before a whitelisted app starts, it stores the id as
 * pageTag and raises loadInProgress, and after the start it clears both, which releases
 * AppDispatchHandler's wait. Null or unlisted ids are only logged.
 */
package com.alipay.mobile.homefeeds.callbacks;

import com.alipay.android.launcher.TaskDispatchService.StartAppCallback;
import com.alipay.mobile.personalbase.log.SocialLogger;

final class AppStartCallback implements StartAppCallback {
    final HomeCardListController controller;

    AppStartCallback(HomeCardListController _this) {
        controller = _this;
    }

    @Override
    public final void onAfterStartApp(String appid) {
    	if (appid == null || !controller.whitelistedCardIds.contains(appid)) {
    		SocialLogger.info("hf", "onAfterStartApp(ignore): " + appid);
			return;
		}
        controller.pageTag = "";
        SocialLogger.info("hf", "onAfterStartApp: " + appid);
        controller.loadInProgress.set(false);
    }

    @Override
    public final void onBeforeStartApp(String appid) {
    	if (appid == null || !controller.whitelistedCardIds.contains(appid)) {
    		SocialLogger.info("hf", "onBeforeStartApp(ignore): " + appid);
			return;
		}
        // The tag is set before the flag is raised, so a waiter that sees the flag can read this
        // tag to pick its time limit.
        controller.pageTag = appid;
        SocialLogger.info("hf", "onBeforeStartApp: " + appid);
        controller.loadInProgress.set(true);
    }
}
