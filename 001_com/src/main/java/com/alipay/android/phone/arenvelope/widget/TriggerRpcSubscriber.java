/*
 * Handles the three outcomes of the trigger RPC for the ad view: success, a failed response and an
 * exception. Each handler first runs the superclass handler, then logs, then calls onTriggerEnd,
 * with true only on success, so each outcome ends in exactly one call to onTriggerEnd.
 */
package com.alipay.android.phone.arenvelope.widget;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.promoprod.biz.campaign.rpc.response.CampTriggerRespPB;

final class TriggerRpcSubscriber extends RpcSubscriber<CampTriggerRespPB> {
    final ResultAdView adView;

    TriggerRpcSubscriber(ResultAdView resultAdView) {
        this.adView = resultAdView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onSuccess(CampTriggerRespPB campTriggerRespPB) {
        super.onSuccess(campTriggerRespPB);
        LogCatLog.d("ResultAdView", "startTriggerRpc onSuccess");
        this.adView.onTriggerEnd(true);
    }

    @Override
    protected final void onFail(CampTriggerRespPB campTriggerRespPB) {
        super.onFail(campTriggerRespPB);
        LogCatLog.e("ResultAdView", "startTriggerRpc onFail");
        // The failed response may be null, so its error code and message are logged only when it
        // is present.
        if (campTriggerRespPB != null) {
            LogCatLog.e("ResultAdView", "startTriggerRpc onFail errorCode:" + campTriggerRespPB.errorCode);
            LogCatLog.e("ResultAdView", "startTriggerRpc onFail errorMsg" + campTriggerRespPB.errorMsg);
        }
        this.adView.onTriggerEnd(false);
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        LogCatLog.e("ResultAdView", "startTriggerRpc onException:" + exception);
        // An exception counts as a failure, the same as onFail.
        this.adView.onTriggerEnd(false);
    }
}
