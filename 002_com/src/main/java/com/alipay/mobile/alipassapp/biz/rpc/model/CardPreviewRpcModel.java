/*
 * Fetches a card preview through PassManagerV95.previewCardInfo and returns the CardInfoResult
 * untouched, with no PassCipher step. Loading shows in the title bar, and the flow tip appears
 * when the data comes back empty. The getters return resultCode and resultView, or empty strings
 * when there is no response.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardPreviewRequest;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class CardPreviewRpcModel extends BaseRpcModel {

	/**
	 * 卡券预览
	 */
	public CardPreviewRpcModel(CardPreviewRequest request) {
		super(PassManagerV95.class, request);
	}

	@Override
	protected Object requestData(Object facade) {
		CardInfoResult result = ((PassManagerV95) facade).previewCardInfo((CardPreviewRequest) mRequest);

		return result;
	}

	@Override
	public String getResultCode() {
		return getResponse() == null ? "" : ((CardInfoResult) getResponse()).resultCode;
	}

	@Override
	public String getResultDesc() {
		return getResponse() == null ? "" : ((CardInfoResult) getResponse()).resultView;
	}

	@Override
	public RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = LoadingMode.TITLEBAR_LOADING;
		config.showFlowTipOnEmpty = true;
		return config;
	}

}
