/*
 * Handles the pass-info query RPC for the activity. Every path hands a result, or null, to
 * finishQueryPassInfo and ends the performance log with false. Both failure paths also report a
 * detail-failed monitor event carrying the reason, page type and pass id. Success, and a server
 * failure that still has a response, copy the response's hasMore flag into isInValid.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum.ErrorCode;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.mobile.alipassapp.biz.response.PassInfoResultFlags;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.widget.SimpleToast;

import java.util.HashMap;
import java.util.Map;

final class QueryPassInfoCallback extends RpcResultListener {
    final TelviLixActivity activity;

    QueryPassInfoCallback(TelviLixActivity telviLixActivity) {
        this.activity = telviLixActivity;
    }

    public final void onGwException(RpcExecutor rpcExecutor, int code, String msg) {
        // With no response, finishQueryPassInfo gets null; here the log end comes before it,
        // unlike the other two paths.
        this.activity.performanceMonitorLogEnd(false);
        this.activity.finishQueryPassInfo(null);
        Map hashMap = new HashMap();
        // The numeric gateway code is stored as text, so 7 becomes "7".
        hashMap.put("REASON_CODE", String.valueOf(code));
        hashMap.put("REASON_MSG", msg);
        hashMap.put("PAGE", this.activity.mPassBizType);
        hashMap.put("passId", this.activity.mPassId);
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED", ErrorCode.BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED.value, hashMap);
    }

    @Override
    public final void onRpcFailure(RpcExecutor rpcExecutor, String code, String msg) {
        SimpleToast.makeToast(this.activity, 0, msg, 1).show();
        // A failed call may still carry a parsed response; when it is null the reason fields are
        // left out and finishQueryPassInfo receives null.
        PassInfoResultFlags passInfoResultFlags = (PassInfoResultFlags) rpcExecutor.getResponse();
        Map hashMap = new HashMap();
        if (passInfoResultFlags != null) {
            hashMap.put("REASON_CODE", passInfoResultFlags.resultCode);
            hashMap.put("REASON_MSG", passInfoResultFlags.resultDesc);
        }
        hashMap.put("PAGE", this.activity.mPassBizType);
        hashMap.put("passId", this.activity.mPassId);
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED", ErrorCode.BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED.value, hashMap);
        if (passInfoResultFlags != null) {
            this.activity.isInValid = passInfoResultFlags.hasMore;
        }
        this.activity.finishQueryPassInfo(passInfoResultFlags);
        this.activity.performanceMonitorLogEnd(false);
    }

    @Override
    public final void onRpcSuccess(Object obj) {
        PassInfoResultFlags passInfoResultFlags = (PassInfoResultFlags) obj;
        // The payload is cast with no null check, so success expects a non-null
        // PassInfoResultFlags.
        this.activity.isInValid = passInfoResultFlags.hasMore;
        this.activity.finishQueryPassInfo(passInfoResultFlags);
        this.activity.performanceMonitorLogEnd(false);
    }
}
