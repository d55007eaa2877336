/*
 * Issues a member card by passing the MemberCardRequest to CardManager.createCard and returning
 * the CreateCardResult directly. The getters read resultCode and resultView from it and fall back
 * to empty strings when no response exists. The call runs with LoadingMode.SILENT and the
 * empty-data flow tip off.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.card.manager.CardManager;
import com.alipay.kabaoprod.biz.mwallet.card.request.MemberCardRequest;
import com.alipay.kabaoprod.biz.mwallet.card.result.CreateCardResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class CreateCardRpcModel extends BaseRpcModel {

	/**
	 * 发放会员卡
	 */
	public CreateCardRpcModel(MemberCardRequest request) {
		super(CardManager.class, request);
	}

	@Override
	protected Object requestData(Object facade) {
		CreateCardResult result = ((CardManager) facade).createCard((MemberCardRequest) mRequest);

		return result;
	}

	@Override
	public String getResultCode() {
		return getResponse() == null ? "" : ((CreateCardResult) getResponse()).resultCode;
	}

	@Override
	public String getResultDesc() {
		return getResponse() == null ? "" : ((CreateCardResult) getResponse()).resultView;
	}

	@Override
	public RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = LoadingMode.SILENT;
		config.showFlowTipOnEmpty = false;
		return config;
	}

}
