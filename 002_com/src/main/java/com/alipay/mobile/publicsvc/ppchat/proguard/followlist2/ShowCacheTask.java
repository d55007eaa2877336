/*
 * Reads the cached account set for accountId from the presenter's model on the current thread. It
 * then posts a CacheDisplayTask to the UI thread with zero delay, which displays the set and
 * notifies callback. The string passed to runTask names that UI task.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;
import com.alipay.publiccore.client.life.result.LifeAccountSetResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

public final class ShowCacheTask implements Runnable {
    final String accountId;
    final ResponseCallback callback;
    final LifeAccountSetPresenter presenter;

    public ShowCacheTask(LifeAccountSetPresenter lifeaccountsetpresenter, String s, ResponseCallback responsecallback) {
        presenter = lifeaccountsetpresenter;
        accountId = s;
        callback = responsecallback;
    }

    public final void run() {
        LifeAccountSetResult lifeaccountsetresult = presenter.model.fetchLifeAccountSet(accountId);
        UiThreadExecutor.runTask("showCacheHomeInfo", new CacheDisplayTask(this, lifeaccountsetresult), 0L);
    }
}
