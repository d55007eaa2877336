/*
 * Handles the available-shop list response for the suitable-stores screen. Success reveals the
 * header and its top padding when the shop list is not empty, then refreshes. Failure refreshes
 * with whatever response the executor holds, and gateway exceptions do nothing.
 */
package com.alipay.mobile.alipassapp.ui;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.result.AvailableShopResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.commonui.widget.APView;

final class SuitableStoresListCallback extends BaseRpcListener {
	final SuitableStoresActivity activity;

	SuitableStoresListCallback(SuitableStoresActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRpcFailed(RpcExecutor rpcExecutor, String msgCode, String msgInfo) {
		// The executor's stored response is used as-is, so the refresh receives whatever the
		// failed call left behind.
		AvailableShopResult availableShopResult = (AvailableShopResult) rpcExecutor.getResponse();
		activity.refreshData(availableShopResult);
	}

	@Override
	public final void onRpcSucceeded(Object response) {
		AvailableShopResult availableShopResult = (AvailableShopResult) response;
		if (!CollectionUtils.isEmpty(availableShopResult.availableShopList)) {
			((APView) activity.headerView.findViewById(R.id.v_top_padding)).setVisibility(View.VISIBLE);
			activity.headerView.setVisibility(View.VISIBLE);
		}
		// Also called for an empty list, with the header left as it was.
		activity.refreshData(availableShopResult);
	}

	public final void onGwException(RpcExecutor rpcExecutor, int resultStatus, String memo) {
	}
}
