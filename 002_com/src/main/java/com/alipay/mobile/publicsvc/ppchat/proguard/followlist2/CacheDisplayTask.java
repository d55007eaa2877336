/*
 * Runnable posted to the UI thread by ShowCacheTask. It shows the account-set result that
 * ShowCacheTask read and then forwards that result to the task's optional callback.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.publicsvc.ppchat.proguard.view.AccountSetView;
import com.alipay.publiccore.client.life.result.LifeAccountSetResult;

final class CacheDisplayTask implements Runnable {
    final LifeAccountSetResult result;
    final ShowCacheTask task;

    CacheDisplayTask(ShowCacheTask showcachetask, LifeAccountSetResult lifeaccountsetresult) {
        task = showcachetask;
        result = lifeaccountsetresult;
    }

    public final void run() {
        // When the view is detached, neither the view nor the callback is invoked, so the callback
        // fires only alongside a shown result.
        if (task.presenter.isViewAttached()) {
            ((AccountSetView)task.presenter.view).showAccountSet(result);
            if (task.callback != null) {
                task.callback.onSuccess(result);
            }
        }
    }
}
