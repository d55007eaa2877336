/*
 * Asks the social SDK load service to load its SDKs, reporting results through the controller's
 * sdkLoadCallback.
 */
package com.alipay.mobile.homefeeds.callbacks;

import com.alipay.mobile.personalbase.service.SocialSdkLoadService;

final class SdkLoadTask implements Runnable {
    final HomeCardListController controller;

    SdkLoadTask(HomeCardListController _this) {
       controller = _this;
    }

    @Override
    public final void run() {
    	SocialSdkLoadService.getService().loadSdk(true, true, controller.sdkLoadCallback);
    }
}
