/*
 * Queries the present status of a pass through PresentManager.queryPresentPassStatus and wraps the
 * raw PassStatusResult in an AlipassPresentStatusResult, which the result getters read. The
 * request is an AlipassPresentStatusRequest cast to PassStatusQueryReq. The run config always uses
 * a cancelable loading indicator, with no flow tip on an empty reply.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManager;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassStatusQueryReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassStatusResult;
import com.alipay.mobile.alipassapp.biz.wrapper.request.AlipassPresentStatusRequest;
import com.alipay.mobile.alipassapp.biz.wrapper.result.AlipassPresentStatusResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class PresentStatusRpcModel extends BaseRpcModel {
	
	public PresentStatusRpcModel(AlipassPresentStatusRequest passRequest) {
		super(PresentManager.class, passRequest);
	}
	
	@Override
	public final String getResultCode() {
		// Gives an empty string when no response is held yet.
		return getResponse() == null ? "" : ((AlipassPresentStatusResult)getResponse()).resultCode;
	}

	@Override
	public final String getResultDesc() {
		return getResponse() == null ? "" : ((AlipassPresentStatusResult)getResponse()).resultView;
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
		PassStatusResult result = ((PresentManager) rpc).queryPresentPassStatus((PassStatusQueryReq) mRequest);
		// Wrapping happens whatever the raw reply is, including null.
		AlipassPresentStatusResult presentStatusResult = new AlipassPresentStatusResult(result);
		return presentStatusResult;
	}

}
