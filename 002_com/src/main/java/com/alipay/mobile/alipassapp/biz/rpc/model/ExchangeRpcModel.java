/*
 * Sends an exchange request through the PassManagerV95 proxy and exposes the ExchangeResult code
 * and display text. The run config is fixed rather than set by the caller: a cancelable loading
 * indicator with empty loading text, and no flow tip on an empty reply.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExchangeReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExchangeResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class ExchangeRpcModel extends BaseRpcModel {
	
	public ExchangeRpcModel(ExchangeReq request) {
		super(PassManagerV95.class, request);
	}

	@Override
	public final String getResultCode() {
		// A missing response yields an empty string rather than a cast on null.
		return getResponse() == null ? "" : ((ExchangeResult)getResponse()).resultCode;
	}

	@Override
	public final String getResultDesc() {
		return getResponse() == null ? "" : ((ExchangeResult)getResponse()).resultView;
	}

	@Override
	public final RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = LoadingMode.CANCELABLE_LOADING;
		config.loadingText = "";
		config.showFlowTipOnEmpty = false;
		return config;
	}

	@Override
	protected final Object requestData(Object rpc) {
		ExchangeResult result = ((PassManagerV95) rpc).exchange((ExchangeReq) mRequest);
		return result;
	}

}
