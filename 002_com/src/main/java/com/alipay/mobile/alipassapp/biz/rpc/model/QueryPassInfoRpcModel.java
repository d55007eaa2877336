/*
 * Queries pass details through PassManager.queryPassInfoNew. On the side, it parses the
 * voucherInfoNew JSON string of the response into the public voucherInfo field after encrypting
 * its offline-code seeds. The response itself is returned with its voucherInfoNew string as
 * received. Loading mode and flow-tip suppression come from the caller.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManager;
import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.util.PassCipher;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class QueryPassInfoRpcModel extends BaseRpcModel
{
	private LoadingMode loadingMode;
	private boolean suppressFlowTip;

	/**
	 * Stays null until a response carries a non-empty voucherInfoNew; a later response without one
	 * leaves the earlier value in place.
	 */
	public VoucherInfoNew voucherInfo;
	
	public QueryPassInfoRpcModel(PassInfoReq request, LoadingMode loadingMode, boolean suppressFlowTip)
	{
		super(PassManager.class, request);
		this.suppressFlowTip = suppressFlowTip;
		this.loadingMode = loadingMode;
	}

	protected Object requestData(Object facade)
	{
		PassInfoResult rsp = ((PassManager)facade).queryPassInfoNew((PassInfoReq)mRequest);

		if (rsp != null && !TextUtils.isEmpty(rsp.voucherInfoNew)) {
			// json str parse to VoucherInfo
			VoucherInfoNew vin = JSON.parseObject(rsp.voucherInfoNew, VoucherInfoNew.class);
			// Seeds are encrypted before the object is published, so voucherInfo never holds the
			// parsed messages in their received form.
			PassCipher.decryptVoucherInfo(vin);
			this.voucherInfo = vin;
		}
		
		return rsp;
	}

	@Override
	public RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = loadingMode;
		config.showFlowTipOnEmpty = !suppressFlowTip;
		return config;
	}
}
