/*
 * Queries market pass info through PassManagerV95 and, as a side step, turns the reply's voucher
 * JSON string into a VoucherInfoNew that callers read from the public voucherInfo field. The
 * string is parsed with fastjson and passed through PassCipher.decryptVoucherInfo before it is
 * published. No result code or description overrides appear here, and the flow tip on empty is the
 * inverse of the caller's suppress flag.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.pass.manager.PassManagerV95;
import com.alipay.kabaoprod.biz.mwallet.pass.model.VoucherInfoNew;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MarketPassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MarketPassInfoResult;
import com.alipay.mobile.alipassapp.biz.util.PassCipher;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class MarketPassInfoRpcModel extends BaseRpcModel {
	
	private LoadingMode loadingMode;
	private boolean suppressFlowTip;
	/**
	 * Stays null until a reply carries a non-empty voucher string; it is assigned only after
	 * decryption, so readers never see the parsed but undecrypted object.
	 */
	public VoucherInfoNew voucherInfo;
	
	public MarketPassInfoRpcModel(MarketPassInfoReq marketPassInfoReq, LoadingMode loadingMode, boolean suppressFlowTip) {
		super(PassManagerV95.class, marketPassInfoReq);
		this.suppressFlowTip = suppressFlowTip;
		this.loadingMode = loadingMode;
	}
	
	@Override
	public final RpcRunConfig getRpcRunConfig() {
		final RpcRunConfig results = super.getRpcRunConfig();
		results.loadingMode = loadingMode;
		results.showFlowTipOnEmpty = !suppressFlowTip;
		return results;
	}
	
	@Override
	protected final Object requestData(Object rpc) {
		MarketPassInfoResult result = ((PassManagerV95) rpc).queryMarketPassInfo((MarketPassInfoReq) mRequest);
		if (result != null && !TextUtils.isEmpty(result.voucherInfoNew)) {
			VoucherInfoNew parsedVoucherInfo = JSON.parseObject(result.voucherInfoNew, VoucherInfoNew.class);
			PassCipher.decryptVoucherInfo(parsedVoucherInfo);
			voucherInfo = parsedVoucherInfo;
		}
		return result;
	}

}
