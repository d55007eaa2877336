/*
 * Fetches member card info through the CardManager proxy; the reply type is PassInfoResult, whose
 * resultCode and resultView feed the result code and description. Both the loading mode and
 * whether an empty reply shows the flow tip are supplied by the caller and copied into each run
 * config.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.card.manager.CardManager;
import com.alipay.kabaoprod.biz.mwallet.card.request.MemberCardRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class MemberCardInfoRpcModel extends BaseRpcModel {

	/**
	 * Passed straight through as showFlowTipOnEmpty, unlike the suppress flags in the market and
	 * detail models, which are inverted.
	 */
	private boolean showFlowTip;
	private LoadingMode loadingMode;
	
	public MemberCardInfoRpcModel(MemberCardRequest request, LoadingMode loadingMode, boolean showFlowTip) {
		super(CardManager.class, request);
		this.loadingMode = loadingMode;
		this.showFlowTip = showFlowTip;
	}

	@Override
	public final String getResultCode() {
		return getResponse() == null ? "" : ((PassInfoResult)getResponse()).resultCode;
	}

	@Override
	public final String getResultDesc() {
		return getResponse() == null ? "" : ((PassInfoResult)getResponse()).resultView;
	}

	@Override
	public final RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = loadingMode;
		config.showFlowTipOnEmpty = showFlowTip;
		return config;
	}

	@Override
	protected final Object requestData(Object rpc) {
		PassInfoResult result = ((CardManager) rpc).queryMemberCardInfo((MemberCardRequest) mRequest);
		return result;
	}

}
