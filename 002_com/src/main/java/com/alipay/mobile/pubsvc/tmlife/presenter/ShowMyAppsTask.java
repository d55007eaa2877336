/*
 * Loads the dynamics list from the presenter's model and passes it to the attached FollowCallback
 * view, together with the fromCache flag the task was built with.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.callback.FollowCallback;

import java.util.List;

final class ShowMyAppsTask implements Runnable {
    final boolean fromCache;
    final MerchantDynamicsPresenter presenter;

    ShowMyAppsTask(MerchantDynamicsPresenter presenter, boolean fromCache) {
        this.presenter = presenter;
        this.fromCache = fromCache;
    }

    public final void run() {
        List apps = this.presenter.model.loadDynamicsList();
        LogCatUtil.debug("PP_TMLifeMerchantDynamicsPresenter", "showMyApps: result=" + apps);
        // The model is read before the view check, so a detached view still costs a load. In that
        // case the result is only logged.
        if (!this.presenter.isViewAttached()) {
            LogCatUtil.warn("PP_TMLifeMerchantDynamicsPresenter", "showMyApps: view has been destroy!");
        } else {
            ((FollowCallback) this.presenter.view).onListUpdated(apps, this.fromCache);
        }
    }
}
