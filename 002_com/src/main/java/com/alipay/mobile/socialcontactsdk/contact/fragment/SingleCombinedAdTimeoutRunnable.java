/*
 * Runs when the fragment's ad view times out. It logs an error-level trace under the tag
 * SocialSdk_Sdk, removes the ad view, and sets loadingTipShown, which the announcement close
 * button also sets.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class SingleCombinedAdTimeoutRunnable implements Runnable {
    final SingleCombinedSelectFragment fragment;

    SingleCombinedAdTimeoutRunnable(SingleCombinedSelectFragment singleCombinedSelectFragment) {
        this.fragment = singleCombinedSelectFragment;
    }

    public final void run() {
        LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", "30s超时清掉广告条");
        this.fragment.removeAdView();
        this.fragment.loadingTipShown = true;
    }
}
