/*
 * Handles the reply to LifeAccountSetPresenter.unfollow for accountId. Both outcomes show the
 * PublicResult on an attached view. Success also queues UnfollowCleanupTask on the
 * BackgroundExecutor, which clears local follow state and cached data for that account.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.AccountSetView;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class UnfollowCallback implements ResponseCallback {
    final String accountId;
    final LifeAccountSetPresenter presenter;

    UnfollowCallback(LifeAccountSetPresenter lifeaccountsetpresenter, String s) {
        presenter = lifeaccountsetpresenter;
        accountId = s;
    }

    public final void onFail(Object obj) {
        PublicResult publicresult = (PublicResult)obj;
        if (presenter.isViewAttached()) {
            ((AccountSetView)presenter.view).showPublicResult(publicresult);
        }
    }

    public final void onSuccess(Object obj) {
        PublicResult publicresult = (PublicResult)obj;
        // Cleanup is queued before the attach check, so local data is removed even when the screen
        // is gone.
        BackgroundExecutor.execute(new UnfollowCleanupTask(this));
        if (presenter.isViewAttached()) {
            ((AccountSetView)presenter.view).showPublicResult(publicresult);
        }
    }
}
