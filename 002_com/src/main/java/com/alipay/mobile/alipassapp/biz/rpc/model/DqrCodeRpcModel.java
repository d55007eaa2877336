/*
 * Queries a dynamic code for a pass through PassManagerV95.queryDqrcode and returns the
 * DqrCodeResult unchanged, with no PassCipher step. Its getters read resultCode and resultView, or
 * yield empty strings with no response. The run config uses LoadingMode.SILENT with the empty-data
 * flow tip off.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.DqrCodeReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.DqrCodeResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

/**
 * 动态码
 *
 */
public final class DqrCodeRpcModel extends BaseRpcModel {

	/**
	 * 查询动态码
	 */
	public DqrCodeRpcModel(DqrCodeReq request) {
		super(PassManagerV95.class, request);
	}

	@Override
	protected Object requestData(Object facade) {
		DqrCodeResult result = ((PassManagerV95) facade).queryDqrcode((DqrCodeReq) mRequest);

		return result;
	}

	@Override
	public String getResultCode() {
		return getResponse() == null ? "" : ((DqrCodeResult) getResponse()).resultCode;
	}

	@Override
	public String getResultDesc() {
		return getResponse() == null ? "" : ((DqrCodeResult) getResponse()).resultView;
	}

	@Override
	public RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = LoadingMode.SILENT;
		config.showFlowTipOnEmpty = false;
		return config;
	}

}
