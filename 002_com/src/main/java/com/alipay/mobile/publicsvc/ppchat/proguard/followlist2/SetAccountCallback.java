/*
 * Handles the reply to setLifeAccount. Both outcomes show the result on an attached
 * AccountSetView. Only success also persists it, on the BackgroundExecutor through
 * ResultNotifyTask, so a failed reply never overwrites the cached set.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.AccountSetView;
import com.alipay.publiccore.client.life.result.LifeAccountSetResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SetAccountCallback implements ResponseCallback {
    final LifeAccountSetPresenter presenter;

    SetAccountCallback(LifeAccountSetPresenter lifeaccountsetpresenter) {
        presenter = lifeaccountsetpresenter;
    }

    public final void onFail(Object obj) {
        LifeAccountSetResult lifeaccountsetresult = (LifeAccountSetResult)obj;
        if (presenter.isViewAttached()) {
            ((AccountSetView)presenter.view).showAccountSet(lifeaccountsetresult);
        }
    }

    public final void onSuccess(Object obj) {
        LifeAccountSetResult lifeaccountsetresult = (LifeAccountSetResult)obj;
        // The save is queued before the attach check, so the result is persisted even if the
        // screen has already been closed.
        BackgroundExecutor.execute(new ResultNotifyTask(this, lifeaccountsetresult));
        if (presenter.isViewAttached()) {
            ((AccountSetView)presenter.view).showAccountSet(lifeaccountsetresult);
        }
    }
}
