/*
 * Runs the call that accepts a pass given as a present. requestData sends only the payload field
 * of the PassRequestPayload to PresentManager.applyPresentPass and wraps the returned
 * PassInfoResult in an AlipassApplyPresentPassResult. The getters expose its resultCode and
 * resultView, or empty strings when there is no response. Loading is cancelable with the default
 * text, and no flow tip is shown on empty data.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManager;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.wrapper.request.PassRequestPayload;
import com.alipay.mobile.alipassapp.biz.wrapper.result.AlipassApplyPresentPassResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class ApplyPresentPassRpcModel extends BaseRpcModel {

	/**
	 * 领取卡券赠送
	 */
	public ApplyPresentPassRpcModel(PassRequestPayload request) {
		super(PresentManager.class, request);
	}

	@Override
	protected Object requestData(Object facade) {
		// Only the payload field is passed to the facade.
		PassInfoResult result = ((PresentManager) facade).applyPresentPass(
				((PassRequestPayload) mRequest).payload);

		return new AlipassApplyPresentPassResult(result);
	}

	@Override
	public String getResultCode() {
		return getResponse() == null ? "" : ((AlipassApplyPresentPassResult) getResponse()).resultCode;
	}

	@Override
	public String getResultDesc() {
		return getResponse() == null ? "" : ((AlipassApplyPresentPassResult) getResponse()).resultView;
	}

	@Override
	public RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = LoadingMode.CANCELABLE_LOADING;
		config.showFlowTipOnEmpty = false;
		return config;
	}

}
