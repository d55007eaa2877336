/*
 * Background job from LifeAccountSetPresenter.notifyResult that saves the given account-set result
 * through the presenter's model. It does no view work, so it can still run after the view is
 * detached.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.publiccore.client.life.result.LifeAccountSetResult;

final class ResultDispatchTask implements Runnable {
    final LifeAccountSetResult result;
    final LifeAccountSetPresenter presenter;

    ResultDispatchTask(LifeAccountSetPresenter lifeaccountsetpresenter, LifeAccountSetResult lifeaccountsetresult) {
        presenter = lifeaccountsetpresenter;
        result = lifeaccountsetresult;
    }

    public final void run() {
        presenter.model.saveLifeAccountSet(result);
    }
}
