/*
 * Pull-to-refresh listener: a pull calls the controller's onHomeShow, the same path as showing the
 * home page. The loading-finished callback does nothing.
 */
package com.alipay.mobile.homefeeds.callbacks;

import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView.RefreshListener;
import com.alipay.mobile.personalbase.log.SocialLogger;

final class PullRefreshListener implements RefreshListener {
    final HomeCardListController controller;

    PullRefreshListener(HomeCardListController _this) {
        controller = _this;
    }

    @Override
	public final void onLoadingFinished() {
    }

    @Override
	public final void onRefresh() {
        SocialLogger.info("hf", "首页 onRefresh");
        controller.onHomeShow();
    }
}
