/*
 * RPC task started by TradeH5Fragment.queryStockBind. It ignores its params, builds a StockProfile
 * proxy and returns the result of apply().
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.wealthbffweb.stock.profile.StockProfile;

public class TradeH5Fragment$QueryStockBindRunnable implements RpcRunnable {
	public TradeH5Fragment$QueryStockBindRunnable() {
	}

	public Object execute(Object[] params) {
		StockProfile stockProfile = RpcUtil.getRpcProxy(StockProfile.class);
		return stockProfile.apply();
	}
}
