/*
 * Receives the group pass list response for an offers screen. A GroupPassListResult is rendered
 * through doRenderActivity. Every outcome then calls pendingToNotifyLoadFinish, with true only on
 * success, and a business failure also passes the executor and error code to notifyBizFailed.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassListResult;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;

final class GroupPassListCallback extends RpcResultListener {
    final BaseOffersListActivity activity;

    GroupPassListCallback(BaseOffersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRpcSuccess(Object result) {
        activity.mLogger.logDebug("onBizSuccess:###");
        // Any other result type, including null, skips rendering but still reports the load as
        // finished with success.
        if (result instanceof GroupPassListResult) {
            activity.doRenderActivity((GroupPassListResult) result);
        }
        //通知加载列表完成
        activity.pendingToNotifyLoadFinish(true);
    }

    @Override
    public final void onRpcFailure(RpcExecutor executor, String errorCode, String errorMessage) {
        activity.mLogger.logDebug("onBizFailed:###");
        activity.pendingToNotifyLoadFinish(false);
        activity.notifyBizFailed(executor, errorCode);
    }

    public final void onGwException(RpcExecutor executor, int gwErrorCode, String errorMessage) {
        activity.mLogger.logDebug("onGwException:###");
        activity.pendingToNotifyLoadFinish(false);
    }
}
