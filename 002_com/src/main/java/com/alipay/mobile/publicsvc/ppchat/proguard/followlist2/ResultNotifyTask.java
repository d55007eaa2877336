/*
 * Background job queued by SetAccountCallback.onSuccess. It saves the returned account-set result
 * through the presenter's model, the same save that ResultDispatchTask performs.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.publiccore.client.life.result.LifeAccountSetResult;

final class ResultNotifyTask implements Runnable {
    final LifeAccountSetResult result;
    final SetAccountCallback callback;

    ResultNotifyTask(SetAccountCallback setaccountcallback, LifeAccountSetResult lifeaccountsetresult) {
        callback = setaccountcallback;
        result = lifeaccountsetresult;
    }

    public final void run() {
        callback.presenter.model.saveLifeAccountSet(result);
    }
}
