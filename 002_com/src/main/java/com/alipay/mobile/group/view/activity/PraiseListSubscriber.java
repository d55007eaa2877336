package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;

/**
 * Hands every outcome of a praise page to handleListResponse, which clears the requesting flag.
 * An exception passes null, which changes nothing but that flag and the progress dialog.
 * RewardListSubscriber does the same for a reward page.
 */
class PraiseListSubscriber extends RpcSubscriber {
    final OptionUserListActivity activity;

    PraiseListSubscriber(OptionUserListActivity activity, ActivityResponsable responsable) {
        super(responsable);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(Object obj) {
        super.onSuccess(obj);
        this.activity.handleListResponse(obj);
    }

    @Override
    protected final void onFail(Object obj) {
        super.onFail(obj);
        this.activity.handleListResponse(obj);
    }

    @Override
    protected final void onException(Exception e, RpcTask task) {
        super.onException(e, task);
        this.activity.handleListResponse(null);
    }
}
