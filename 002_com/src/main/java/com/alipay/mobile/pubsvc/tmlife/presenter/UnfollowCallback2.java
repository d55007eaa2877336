/*
 * Handles the unfollow RPC for SettingPresenter. On success it queues UnfollowCleanupTask through
 * the presenter's executor and then reports to the view; on failure it only reports. Both paths
 * cast the result object to TmLifeDoUnFollowResponse and skip the view when it is detached.
 */
package com.alipay.mobile.pubsvc.tmlife.presenter;

import com.alipay.mobile.publicsvc.ppchat.proguard.callback.SettingsCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.RpcCallback2;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowResponse;

final class UnfollowCallback2 implements RpcCallback2 {
    final String publicId;
    final SettingPresenter presenter;

    UnfollowCallback2(SettingPresenter presenter, String publicId) {
        this.presenter = presenter;
        this.publicId = publicId;
    }

    public final void onSuccess(Object obj) {
        // Cleanup is queued even if the view has already been detached.
        this.presenter.executor.execute(new UnfollowCleanupTask(this));
        if (this.presenter.isViewAttached()) {
            ((SettingsCallback) this.presenter.view).onUnfollowResult((TmLifeDoUnFollowResponse) obj);
        }
    }

    public final void onFail(Object obj) {
        if (this.presenter.isViewAttached()) {
            ((SettingsCallback) this.presenter.view).onUnfollowResult((TmLifeDoUnFollowResponse) obj);
        }
    }
}
