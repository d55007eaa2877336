/*
 * Submits a write-off request through PassManagerV95.doWriteOff and exposes the WriteOffResult
 * code and display text. The run config is fixed: cancelable loading with empty loading text and
 * no flow tip on an empty reply, the same as the exchange model.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.WriteOffReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.WriteOffResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class WriteOffRpcModel extends BaseRpcModel {
	
	public WriteOffRpcModel(WriteOffReq request) {
		super(PassManagerV95.class, request);
	}

	@Override
	public final String getResultCode() {
		return getResponse() == null ? "" : ((WriteOffResult)getResponse()).resultCode;
	}

	@Override
	public final String getResultDesc() {
		return getResponse() == null ? "" : ((WriteOffResult)getResponse()).resultView;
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
		// The reply is returned unchanged and no cache is touched here, unlike the delete model.
		WriteOffResult result = ((PassManagerV95) rpc).doWriteOff((WriteOffReq) mRequest);
		return result;
	}

}
