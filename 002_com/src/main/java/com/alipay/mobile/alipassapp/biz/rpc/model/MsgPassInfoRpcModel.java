/*
 * Queries pass info tied to a message through the PassManager proxy, then wraps the raw
 * MsgPassInfoResult in an AlipassMsgPassInfoResult, the type the result getters cast the response
 * to. The request is the wrapper type AlipassMsgPassInfoRequest, cast to PassInfoQueryReq when the
 * call is made.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManager;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassInfoQueryReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.MsgPassInfoResult;
import com.alipay.mobile.alipassapp.biz.wrapper.request.AlipassMsgPassInfoRequest;
import com.alipay.mobile.alipassapp.biz.wrapper.result.AlipassMsgPassInfoResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class MsgPassInfoRpcModel extends BaseRpcModel {
	
	public MsgPassInfoRpcModel(AlipassMsgPassInfoRequest request) {
		super(PassManager.class, request);
	}

	@Override
	public final String getResultCode() {
		return getResponse() == null ? "" : ((AlipassMsgPassInfoResult)getResponse()).resultCode;
	}

	@Override
	public final String getResultDesc() {
		return getResponse() == null ? "" : ((AlipassMsgPassInfoResult)getResponse()).resultView;
	}

	@Override
	public final RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = LoadingMode.CANCELABLE_LOADING;
		config.showFlowTipOnEmpty = false;
		return config;
	}

	@Override
	protected final Object requestData(Object rpc) {
		// The cast assumes the wrapper request is a PassInfoQueryReq; the wrapper below is built
		// even if the raw reply is null, so this method never returns null.
		MsgPassInfoResult result = ((PassManager) rpc).queryMsgPassInfo((PassInfoQueryReq) mRequest);
		AlipassMsgPassInfoResult msgPassInfoResult = new AlipassMsgPassInfoResult(result);
		return msgPassInfoResult;
	}

}
