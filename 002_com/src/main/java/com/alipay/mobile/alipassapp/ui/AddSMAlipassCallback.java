/*
 * Handles the result of adding a pass from the preview screen. A failure shows the server's
 * message as a toast, or the activity's own fail toast when that message is blank. Success shows a
 * confirmation toast and then starts another app through PassUtils.
 */
package com.alipay.mobile.alipassapp.ui;

import android.os.Bundle;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;

final class AddSMAlipassCallback extends BaseRpcListener {
	final AlipassSMPreviewActivity activity;

	AddSMAlipassCallback(AlipassSMPreviewActivity alipassSMPreviewActivity) {
		this.activity = alipassSMPreviewActivity;
	}

	@Override
	public final void onRpcFailed(RpcExecutor rpcExecutor, String msgCode, String msgInfo) {
		if (StringUtils.isNotBlank(msgInfo)) {
			SimpleToast.makeToast(activity, 0, msgInfo, 0).show();
		} else {
			activity.showAddFailToast();
		}
	}

	@Override
	public final void onRpcSucceeded(Object response) {
		SimpleToast.makeToast(activity, 0, activity.getString(R.string.alipass_obtain_succucess_msg), 0).show();
		PassUtils.startApp3((String) null, "20000001", (Bundle) null);
	}

	/**
	 * Gateway exceptions are ignored here, so the user gets no feedback for them.
	 */
	public final void onGwException(RpcExecutor rpcExecutor, int resultStatus, String memo) {
	}
}
