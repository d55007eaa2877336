/*
 * Queries card details through PassManagerV95.queryCardInfo. Before returning the result, it runs
 * PassCipher.decryptCardInfo on it so that offline-code seeds in its operations JSON are replaced
 * by encrypted strings. Callers choose the loading mode and whether the empty-data flow tip is
 * suppressed.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.biz.util.PassCipher;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class CardInfoRpcModel extends BaseRpcModel
{
	private LoadingMode loadingMode;
	/**
	 * Inverted into showFlowTipOnEmpty, so true here turns the tip off.
	 */
	private boolean suppressFlowTip;

	public CardInfoRpcModel(CardInfoRequest request, LoadingMode loadingMode, boolean suppressFlowTip)
	{
		super(PassManagerV95.class, request);
		this.loadingMode = loadingMode;
		this.suppressFlowTip = suppressFlowTip;
	}

	protected Object requestData(Object facade)
	{
		CardInfoResult rsp = ((PassManagerV95)facade).queryCardInfo((CardInfoRequest)mRequest);
		// Changes rsp in place; a null rsp is skipped by PassCipher, so a null response is still
		// returned as null.
		PassCipher.decryptCardInfo(rsp);
		
		return rsp;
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
		config.loadingMode = loadingMode;
		config.showFlowTipOnEmpty = !suppressFlowTip;
		return config;
	}
}
