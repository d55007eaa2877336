/*
 * Handles the card-detail RPC for KbCardDetailActivity. A success stores the result on the
 * activity, refreshes the views, reports the page to SPM monitoring and caches the result on disk
 * under its passId. A failure either replaces the page with an empty tip or only toasts, and both
 * failures and gateway exceptions emit a BIZ_ALIPASS_CARD_DETAIL_FALIED monitor log.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.CardDetailPanel;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.widget.SimpleToast;

import java.util.HashMap;

final class CardInfoCallback extends BaseRpcListener {
    final KbCardDetailActivity activity;

    CardInfoCallback(KbCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRpcSucceeded(Object result) {
        CardInfoResult cardInfo = (CardInfoResult) result;
        this.activity.cardInfoResult = cardInfo;
        this.activity.notifyModelChanged(cardInfo);
        SpmMonitorWrap.pageOnResume(this.activity, this.activity.getPageSpmId());
        // The write is started asynchronously, so the callback does not wait on disk I/O.
        DiskCacheHelper.asyncWritePbToDisk(cardInfo, cardInfo.passId);
    }

    @Override
    public final void onRpcFailed(RpcExecutor rpcExecutor, String errorCode, String errorMsg) {
        // With no cache, or for error code 1919 even with a cache, the content is replaced by an
        // empty tip with the server message; otherwise the existing content stays and the message
        // is only toasted.
        if (!this.activity.mHasCache || TextUtils.equals("1919", errorCode)) {
            this.activity.viewDelegate.showEmptyTip(errorMsg);
        } else {
            SimpleToast.makeToast(this.activity, 0, errorMsg, 1).show();
        }
        // instanceof is also false for a null response, so no monitor log is written when the
        // failure carried no parsed CardInfoResult.
        if (rpcExecutor.getResponse() instanceof CardInfoResult) {
            CardInfoResult result = (CardInfoResult) rpcExecutor.getResponse();
            HashMap<String, String> extParam = new HashMap<>();
            extParam.put("REASON_MSG", result.resultDesc);
            extParam.put("REASON_CODE", result.resultCode);
            if (!(result.primiryField == null || result.primiryField.type == null)) {
                extParam.put("PAGE", result.primiryField.type);
            } else {
                extParam.put("PAGE", "UNKNOWN");
            }
            MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_CARD_DETAIL_FALIED", O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_CARD_DETAIL_FALIED.value, extParam);
        }
    }

    /**
     * Gateway exceptions change nothing on screen; they only log the numeric exception code, with
     * PAGE fixed to UNKNOWN.
     */
    public final void onGwException(RpcExecutor rpcExecutor, int ex, String errorMsg) {
        HashMap<String, String> extParam = new HashMap<>();
        extParam.put("REASON_CODE", String.valueOf(ex));
        extParam.put("REASON_MSG", errorMsg);
        extParam.put("PAGE", "UNKNOWN");
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_CARD_DETAIL_FALIED", O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_CARD_DETAIL_FALIED.value, extParam);
    }
}
