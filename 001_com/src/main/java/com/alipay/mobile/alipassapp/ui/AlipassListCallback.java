/*
 * Turns the result of a pass-list RPC into a PassInfoResult and hands it to
 * BusinessAlipassList.finishQueryList. Success copies the pass list and result view from the
 * response. Business failures and gateway exceptions both log a BIZ_ALIPASS_LIST_FAILED monitor
 * event with the reason and page, then pass a newly built result with nothing copied into it.
 * Every path ends in finishQueryList, with the flag computed by hasData on that same result.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum.ErrorCode;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassBaseInfoListResult;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;

import java.util.HashMap;

final class AlipassListCallback extends RpcResultListener {
    final BusinessAlipassList list;

    AlipassListCallback(BusinessAlipassList alist) {
        super();
        this.list = alist;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onRpcFailure(RpcExecutor executor, String code, String message) {
        // A newly built result with nothing from the response copied in, so the list is finished
        // without pass data from this call.
        PassInfoResult result = new PassInfoResult();
        HashMap<String, String> extendParams = new HashMap<String, String>();
        extendParams.put("REASON_MSG", message);
        extendParams.put("REASON_CODE", code);
        extendParams.put("PAGE", "PARTNER");
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_LIST_FAILED", ErrorCode.BIZ_ALIPASS_LIST_FAILED.value, extendParams);
        // The flag is the negation of hasData on the result being passed, so the list is told
        // whether this result carries no data.
        this.list.finishQueryList(result, !this.list.hasData(result));
    }

    @Override
    public final void onRpcSuccess(Object object) {
        PassBaseInfoListResult temp = (PassBaseInfoListResult)object;
        PassInfoResult result = new PassInfoResult();
        result.passList = temp.passBaseInfoList;
        result.resultView = temp.resultView;
        this.list.finishQueryList(result, !this.list.hasData(result));
    }

    public final void onGwException(RpcExecutor executor, int code, String message) {
        PassInfoResult result = new PassInfoResult();
        HashMap<String, String> extendParams = new HashMap<String, String>();
        extendParams.put("REASON_MSG", message);
        // The integer gateway code is turned into a string so that the monitor map holds strings
        // here just as it does in onRpcFailure.
        extendParams.put("REASON_CODE", String.valueOf(code));
        extendParams.put("PAGE", "PARTNER");
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_LIST_FAILED", ErrorCode.BIZ_ALIPASS_LIST_FAILED.value, extendParams);
        this.list.finishQueryList(result, !this.list.hasData(result));
    }
}
