/*
 * Wraps the shop-list query as an RPC model: the request goes to the ShopManager proxy, and the
 * AvailableShopResult reply supplies the result code and display text. The caller's loading mode
 * is applied to each run config, and an empty reply is set to show the flow tip.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.ShopManager;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.request.AvailableShopListRequest;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.result.AvailableShopResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public final class AvailableShopListRpcModel extends BaseRpcModel {
	
	/**
	 * Loading style chosen by the caller; it is copied into the run config each time one is built.
	 */
	private LoadingMode loadingMode;

	public AvailableShopListRpcModel(AvailableShopListRequest availableShopListRequest, LoadingMode loadingMode) {
		super(ShopManager.class, availableShopListRequest);
		this.loadingMode = loadingMode;
	}

	@Override
	public final String getResultCode() {
		// Yields an empty string, not null, while no response is held, so the cast never runs on
		// null.
		return getResponse() == null ? "" : ((AvailableShopResult)getResponse()).resultCode;
	}

	@Override
	public final String getResultDesc() {
		return getResponse() == null ? "" : ((AvailableShopResult)getResponse()).resultView;
	}

	@Override
	public final RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = loadingMode;
		config.showFlowTipOnEmpty = true;
		return config;
	}

	@Override
	protected final Object requestData(Object rpc) {
		AvailableShopResult result = ((ShopManager) rpc).queryShopList((AvailableShopListRequest) mRequest);
		return result;
	}
	
}
