/*
 * RPC subscriber for the code fetch. Failures toast resultDesc or the generic failure string.
 * Success hands the result to StopZhiCodeResultRunnable on the UI thread, and that runnable reads
 * this subscriber's activity field.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobilerelation.rpc.protobuf.result.GetZhiCodeResult;

final class StopZhiCodeRpcSubscriber extends RpcSubscriber {

    /**
     * StopZhiCodeResultRunnable reads this field through the subscriber to reach the layouts and
     * the code text view.
     */
    final StopZhiCodeActivity activity;

    StopZhiCodeRpcSubscriber(StopZhiCodeActivity stopZhiCodeActivity, ActivityResponsable activityResponsable) {
        super(activityResponsable);
        this.activity = stopZhiCodeActivity;
    }

    @Override // com.alipay.mobile.beehive.rpc.RpcSubscriber
    protected final void onFail(Object obj) {
        GetZhiCodeResult getZhiCodeResult = (GetZhiCodeResult) obj;
        super.onFail(getZhiCodeResult);
        SocialLogger.info("pfap_", "GetZhiCodeRunnable onFail");
        StopZhiCodeActivity stopZhiCodeActivity = this.activity;
        String str;
        // A null result carries no server text, so the local operation_failed string is used.
        // Otherwise resultDesc is shown as it is.
        if (getZhiCodeResult == null) {
            str = this.activity.getString(ResString.operation_failed);
        } else {
            str = getZhiCodeResult.resultDesc;
        }
        stopZhiCodeActivity.toast(str, 0);
    }

    @Override // com.alipay.mobile.beehive.rpc.RpcSubscriber
    protected final void onSuccess(Object obj) {
        GetZhiCodeResult getZhiCodeResult = (GetZhiCodeResult) obj;
        // The superclass handler runs first, before logging and before the UI update is posted.
        super.onSuccess(getZhiCodeResult);
        SocialLogger.info("pfap_", "GetZhiCodeRunnable onSuccess");
        // Uses runOnUiThread because the runnable changes views. On the UI thread it runs at once;
        // from any other thread it is queued.
        this.activity.runOnUiThread(new StopZhiCodeResultRunnable(this, getZhiCodeResult));
    }
}
