/*
 * Loads a preview of a pass through ThirdEvoucherCreateManager.queryPassPreviewInfo and wraps the
 * raw PassInfoResult in an AlipassPassPreviewDetailResult, the type the result getters cast the
 * response to. The request arrives as an AlipassPassPreviewDetailRequest and is cast to
 * PassPreviewReq for the call. The run config is fixed to a title-bar loading indicator, with the
 * flow tip shown on an empty reply.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.ThirdEvoucherCreateManager;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassPreviewReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.wrapper.request.AlipassPassPreviewDetailRequest;
import com.alipay.mobile.alipassapp.biz.wrapper.result.AlipassPassPreviewDetailResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class PassPreviewDetailRpcModel extends BaseRpcModel {
	
	public PassPreviewDetailRpcModel(AlipassPassPreviewDetailRequest passPreviewDetailRequest) {
		super(ThirdEvoucherCreateManager.class, passPreviewDetailRequest);
	}

	@Override
	public final String getResultCode() {
		return getResponse() == null ? "" : ((AlipassPassPreviewDetailResult)getResponse()).resultCode;
	}

	@Override
	public final String getResultDesc() {
		return getResponse() == null ? "" : ((AlipassPassPreviewDetailResult)getResponse()).resultView;
	}

	@Override
	public final RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = LoadingMode.TITLEBAR_LOADING;
		config.showFlowTipOnEmpty = true;
		return config;
	}

	@Override
	protected final Object requestData(Object rpc) {
		PassInfoResult result = ((ThirdEvoucherCreateManager) rpc).queryPassPreviewInfo((PassPreviewReq) mRequest);
		// The wrapper is created even when the raw reply is null, so requestData itself never
		// returns null.
		AlipassPassPreviewDetailResult previewDetailResult = new AlipassPassPreviewDetailResult(result);
		return previewDetailResult;
	}

}
