/*
 * Handles the shop response that carries the taxi link and shop count. Success stores
 * taxiTemplateUrl on the activity and, when shopcnt is not empty, shows a prompt in the header.
 * Both success and RPC failure end in refreshData.
 */
package com.alipay.mobile.alipassapp.ui;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;

final class SuitableStoresTaxiCallback extends BaseRpcListener {
	final SuitableStoresActivity activity;

	SuitableStoresTaxiCallback(SuitableStoresActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRpcFailed(RpcExecutor rpcExecutor, String msgCode, String msgInfo) {
		AvailableShopResult availableShopResult = (AvailableShopResult) rpcExecutor.getResponse();
		activity.refreshData(availableShopResult);
	}

	@Override
	public final void onRpcSucceeded(Object response) {
		AvailableShopResult availableShopResult = (AvailableShopResult) response;
		// Stored even when null or empty, replacing any earlier value.
		activity.taxiTemplateUrl = availableShopResult.taxiTemplateUrl;
		if (StringUtils.isNotEmpty(availableShopResult.shopcnt)) {
			APTextView shopprompt = (APTextView) activity.headerView.findViewById(R.id.tv_shop_prompt);
			// shopcnt fills the prompt resource's format placeholder as a string; for example,
			// "12" is inserted unchanged.
			shopprompt.setText(String.format(activity.getString(R.string.kb_suitable_shop_prompt), new Object[]{availableShopResult.shopcnt}));
			shopprompt.setVisibility(View.VISIBLE);
			activity.headerView.setVisibility(View.VISIBLE);
		}
		activity.refreshData(availableShopResult);
	}

	/**
	 * Gateway exceptions neither refresh the list nor update the header.
	 */
	public final void onGwException(RpcExecutor rpcExecutor, int resultStatus, String memo) {
	}
}
