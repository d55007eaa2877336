/*
 * Wraps the preview-based pass issuing call as an RPC model. The constructor hands the request and
 * the ThirdEvoucherCreateManager class to BaseRpcModel. requestData calls addAlipassByPreview on
 * the facade it receives and wraps the PassInfoResult in an AlipassAddPassResult, which the result
 * getters read back. The run config shows a cancelable loading indicator with the caller's text.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.ThirdEvoucherCreateManager;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassAddReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.wrapper.request.AlipassAddPassRequest;
import com.alipay.mobile.alipassapp.biz.wrapper.result.AlipassAddPassResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class AddPassRpcModel extends BaseRpcModel {

	/**
	 * Copied into the run config each time getRpcRunConfig builds one.
	 */
	private String loadingText;

	/**
	 * 发放卡券预览
	 */
	public AddPassRpcModel(AlipassAddPassRequest request, String loadingText) {
		super(ThirdEvoucherCreateManager.class, request);
		this.loadingText = loadingText;
	}

	@Override
	protected Object requestData(Object facade) {
		// mRequest holds the AlipassAddPassRequest given to the constructor, and this cast
		// requires it to be a PassAddReq, otherwise ClassCastException is thrown here.
		PassInfoResult result = ((ThirdEvoucherCreateManager) facade).addAlipassByPreview((PassAddReq) mRequest);
		return new AlipassAddPassResult(result);
	}

	@Override
	public String getResultCode() {
		// With no response the code is an empty string, not null.
		return getResponse() == null ? "" : ((AlipassAddPassResult) getResponse()).resultCode;
	}

	@Override
	public String getResultDesc() {
		return getResponse() == null ? "" : ((AlipassAddPassResult) getResponse()).resultView;
	}

	@Override
	public RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = LoadingMode.CANCELABLE_LOADING;
		config.loadingText = loadingText;
		config.showFlowTipOnEmpty = false;
		return config;
	}

}
