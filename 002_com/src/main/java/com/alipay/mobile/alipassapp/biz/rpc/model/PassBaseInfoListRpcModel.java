/*
 * Queries a pass list through PassManager.queryPassListByChannelId and exposes the
 * PassBaseInfoListResult code and display text. The caller picks the loading mode, while an empty
 * reply never shows the flow tip.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManager;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassBaseInfoListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassBaseInfoListResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class PassBaseInfoListRpcModel extends BaseRpcModel {
	
	/**
	 * Set once in the constructor and copied into every run config built afterwards.
	 */
	private LoadingMode loadingMode;

	public PassBaseInfoListRpcModel(PassBaseInfoListReq request, LoadingMode loadingMode) {
		super(PassManager.class, request);
		this.loadingMode = loadingMode;
	}

	@Override
	public final String getResultCode() {
		// An absent response gives an empty string in place of a code.
		return getResponse() == null ? "" : ((PassBaseInfoListResult)getResponse()).resultCode;
	}

	@Override
	public final String getResultDesc() {
		return getResponse() == null ? "" : ((PassBaseInfoListResult)getResponse()).resultView;
	}

	@Override
	public final RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = loadingMode;
		config.showFlowTipOnEmpty = false;
		return config;
	}

	@Override
	protected final Object requestData(Object rpc) {
		PassBaseInfoListResult result = ((PassManager) rpc).queryPassListByChannelId((PassBaseInfoListReq) mRequest);
		return result;
	}

}
