/*
 * Forwards the leave-group RPC's fail and success results, cast to ExitCommunityResp, to an
 * optional callback after the base RpcSubscriber bound to the ActivityResponsable has run. Each
 * forward is skipped when the callback is null, and exceptions thrown by the callback are not
 * caught. RPC exceptions have no override here, so the callback learns nothing of them.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.ExitCommunityResp;

final class ExitCommunitySubscriber extends RpcSubscriber {
    final RpcCallback2 callback;

    ExitCommunitySubscriber(ActivityResponsable activityResponsable, RpcCallback2 exitCallback) {
        super(activityResponsable);
        this.callback = exitCallback;
    }

    @Override
    protected final void onCancel() {
        super.onCancel();
        if (this.callback != null) {
            this.callback.onStart();
        }
    }

    @Override
    protected final void onFail(Object result) {
        ExitCommunityResp bean = (ExitCommunityResp) result;
        super.onFail(bean);
        if (this.callback != null) {
            this.callback.onFail(bean);
        }
    }

    @Override
    protected final void onSuccess(Object result) {
        ExitCommunityResp bean = (ExitCommunityResp) result;
        super.onSuccess(bean);
        if (this.callback != null) {
            this.callback.onSuccess(bean);
        }
    }
}
