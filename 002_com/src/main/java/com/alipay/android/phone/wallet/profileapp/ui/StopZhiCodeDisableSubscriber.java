/*
 * RPC result subscriber for the disable request. On failure it toasts the server's description or
 * a generic failure string; on success it toasts a success string and closes the activity.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobilerelation.rpc.protobuf.result.BaseResult;

final class StopZhiCodeDisableSubscriber extends RpcSubscriber {

    final StopZhiCodeActivity activity;

    StopZhiCodeDisableSubscriber(StopZhiCodeActivity stopZhiCodeActivity, ActivityResponsable activityResponsable) {
        super(activityResponsable);
        this.activity = stopZhiCodeActivity;
    }

    @Override // com.alipay.mobile.beehive.rpc.RpcSubscriber
    protected final void onFail(Object obj) {
        BaseResult baseResult = (BaseResult) obj;
        // Calls the superclass handler before any local handling, so the base RpcSubscriber
        // behaviour runs first.
        super.onFail(baseResult);
        SocialLogger.info("pfap_", "GetZhiCodeRunnable onFail");
        StopZhiCodeActivity stopZhiCodeActivity = this.activity;
        String str;
        // A null result carries no server text, so the local operation_failed string is shown. A
        // non-null result shows its resultDesc as it is.
        if (baseResult == null) {
            str = this.activity.getString(ResString.operation_failed);
        } else {
            str = baseResult.resultDesc;
        }
        stopZhiCodeActivity.toast(str, 0);
    }

    @Override // com.alipay.mobile.beehive.rpc.RpcSubscriber
    protected final void onSuccess(Object obj) {
        // The result must be a BaseResult, or the cast throws before any toast or finish.
        super.onSuccess((BaseResult) obj);
        SocialLogger.info("pfap_", "GetZhiCodeRunnable onSuccess");
        this.activity.toast(this.activity.getString(ResString.operation_success), 0);
        // Finishes only on success, so a failure leaves the page open for another try.
        this.activity.finish();
    }
}
