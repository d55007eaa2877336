/*
 * Turns each outcome of the partner pass-list request into a PassInfoResult for
 * BusinessAlipassList. Success copies the pass list and result view from the response. An RPC
 * failure or gateway exception hands over an empty result after writing a BIZ_ALIPASS_LIST_FAILED
 * monitor log. Every path ends in finishQueryList, whose second argument is true when hasData
 * reports no data.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassBaseInfoListResult;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;

import java.util.HashMap;
import java.util.Map;

final class BusinessAlipassListCallback extends BaseRpcListener {
    final BusinessAlipassList list;

    BusinessAlipassListCallback(BusinessAlipassList businessAlipassList) {
		this.list = businessAlipassList;
	}

	@Override
	public final void onRpcFailed(RpcExecutor rpcExecutor, String msgCode, String msgInfo) {
		// Stays empty, so the list is finished with no passes on this path.
		PassInfoResult passInfoResp = new PassInfoResult();
		//do log
		Map<String, String> extMap = new HashMap<String, String>();
		// Monitor extras are the failure message, its code and a fixed page tag for the partner
		// list.
		extMap.put("REASON_MSG", msgInfo);
		extMap.put("REASON_CODE", msgCode);
		extMap.put("PAGE", "PARTNER");
		MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_LIST_FAILED",
				O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_LIST_FAILED.value, extMap);
		this.list.finishQueryList(passInfoResp, !this.list.hasData(passInfoResp));
	}

	@Override
	public final void onRpcSucceeded(Object response) {
		PassBaseInfoListResult passInfoListResp = (PassBaseInfoListResult) response;
		PassInfoResult passInfoResp = new PassInfoResult();
		// Only the pass list and result view are carried into the result handed to the list.
		passInfoResp.passList = passInfoListResp.passBaseInfoList;
		passInfoResp.resultView = passInfoListResp.resultView;

		this.list.finishQueryList(passInfoResp, !this.list.hasData(passInfoResp));
	}

	public final void onGwException(RpcExecutor rpcExecutor, int resultStatus, String memo) {
		PassInfoResult passInfoResp = new PassInfoResult();
		//do log
		Map<String, String> extMap = new HashMap<String, String>();
		extMap.put("REASON_MSG", memo);
		// The numeric gateway status is logged as text; for example, 6 becomes "6".
		extMap.put("REASON_CODE", String.valueOf(resultStatus));
		extMap.put("PAGE", "PARTNER");
		MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_LIST_FAILED",
				O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_LIST_FAILED.value, extMap);

		this.list.finishQueryList(passInfoResp, !this.list.hasData(passInfoResp));
	}
}
