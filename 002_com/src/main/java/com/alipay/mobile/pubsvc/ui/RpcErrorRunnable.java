/*
 * Shows an RPC failure on the setting screen after dismissing the progress dialog. The message is
 * the exception's own text, or a default string when that text is blank.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.base.commonbiz.R;

final class RpcErrorRunnable implements Runnable {
	final RpcException error;
	final SettingActivity activity;

	RpcErrorRunnable(SettingActivity settingActivity,
			RpcException rpcException) {
		activity = settingActivity;
		error = rpcException;
	}

	public final void run() {
		activity.dismissProgressDialog();
		String message;
		if (StringUtils.isBlank(error.getMsg())) {
			message = activity.getString(StringIds.FunctionSettingActivity_422);
		} else {
			message = error.getMsg();
		}
		// Once account data is loaded the error is a toast. Before that, the flow tip view, if
		// present, shows the message for code 1002, or a network error with a retry label for any
		// other code. Both use the activity's clickListener.
		if ((activity.accountResult != null)) {
			activity.toast(message, 0);
		} else if (activity.flowTipView != null) {
			if (error.getCode() == 1002) {
				activity.flowTipView.setTips(message);
				activity.flowTipView
						.resetFlowTipType(19);
				activity.flowTipView.setAction(
						activity.getString(StringIds.flow_over_flow),
						activity.clickListener);
				activity.flowTipView.setVisibility(View.VISIBLE);
			} else {
				activity.flowTipView.resetFlowTipType(16);
				activity.flowTipView.setTips(activity.getString(R.string.flow_network_error));
				activity.flowTipView.setAction(activity.getString(R.string.tryAgin),
						activity.clickListener);
			}
			activity.flowTipView.setVisibility(View.VISIBLE);
		}
	}
}
