/*
 * Handles the card detail RPC for KbCardDetailActivity. On success it stores the CardInfoResult on
 * the activity, notifies the model change, reports the SPM page resume and queues a disk write
 * with the passId. On failure it shows the message to the user, then logs a
 * BIZ_ALIPASS_CARD_DETAIL_FALIED monitor event with reason and page type. Gateway exceptions only
 * log that event.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.CardDetailPanel;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.widget.SimpleToast;

import java.util.HashMap;
import java.util.Map;

final class CardDetailRpcListener extends RpcResultListener {

    final KbCardDetailActivity activity;

    CardDetailRpcListener(KbCardDetailActivity act) {
        this.activity = act;
    }

    @Override
    public final void onRpcFailure(RpcExecutor executor, String errorCode, String errorMsg) {
        // When mHasCache is set the error only appears as a toast; otherwise the view delegate's
        // empty tip shows it.
        if (activity.mHasCache) {
            SimpleToast.makeToast(activity, 0, errorMsg, 1).show();
        } else {
            activity.viewDelegate.showEmptyTip(errorMsg);
        }
        // The monitor event is logged only when the executor's response is a CardInfoResult, so a
        // null or differently typed response sends no event.
        Object object = executor.getResponse();
        if(object instanceof CardInfoResult) {
            CardInfoResult cardInfoResult = (CardInfoResult) executor.getResponse();
            Map<String, String> extraMap = new HashMap<String, String>();
            extraMap.put("REASON_MSG", cardInfoResult.resultDesc);
            extraMap.put("REASON_CODE", cardInfoResult.resultCode);
            // PAGE falls back to "UNKNOWN" when primiryField or its type is missing.
            if (cardInfoResult.primiryField == null
                    || cardInfoResult.primiryField.type == null) {
                extraMap.put("PAGE", "UNKNOWN");
            } else {
                extraMap.put("PAGE", cardInfoResult.primiryField.type);
            }
            MonitorBizLogHelper.bizLogMonitor(
                    "BIZ_ALIPASS_CARD_DETAIL_FALIED",
                    O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_CARD_DETAIL_FALIED.value,
                    extraMap);
        }
    }

    @Override
    public final void onRpcSuccess(Object object) {
        // The cast assumes the executor was built for CardInfoResult. The result is set on the
        // activity before notifyModelChanged, and the asynchronous disk write runs last.
        CardInfoResult cardInfoResult = (CardInfoResult) object;
        activity.cardInfoResult = cardInfoResult;
        activity.notifyModelChanged(cardInfoResult);
        SpmMonitorWrap.pageOnResume(activity, activity.getPageSpmId());

        DiskCacheHelper.asyncWritePbToDisk(cardInfoResult, cardInfoResult.passId);
    }

    /**
     * Gateway exceptions show nothing to the user. The numeric code is logged as a string, and
     * PAGE is always "UNKNOWN".
     */
    public final void onGwException(RpcExecutor executor, int exceptionCode, String msg) {
        Map<String, String> extraMap = new HashMap<String, String>();
        extraMap.put("REASON_CODE", String.valueOf(exceptionCode));
        extraMap.put("REASON_MSG", msg);
        extraMap.put("PAGE", "UNKNOWN");
        MonitorBizLogHelper.bizLogMonitor(
                "BIZ_ALIPASS_CARD_DETAIL_FALIED",
                O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_CARD_DETAIL_FALIED.value,
                extraMap);
    }
}
