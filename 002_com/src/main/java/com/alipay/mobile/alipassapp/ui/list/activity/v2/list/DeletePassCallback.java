/*
 * Handles the reply to a pass-delete RPC. On success it sends a local DELETE broadcast carrying
 * the pass id, and on a business failure it shows the error message as a toast.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class DeletePassCallback extends BaseRpcListener {

	final Activity activity;
	final String passId;

	DeletePassCallback(Activity activity, String passId) {
		this.activity = activity;
		this.passId = passId;
	}

	@Override
	public void onRpcSucceeded(Object bizResult) {
		// PassActionReceiver matches this action string and removes the pass from its list, so
		// other screens learn of the deletion through this broadcast.
		PassUtils.sendLocalBroadcast(this.activity, "com.eg.android.AlipayGphone.alipass.action.DELETE", this.passId);
	}

	@Override
	public void onRpcFailed(RpcExecutor executor, String bizErrorCode, String bizErrorMsg) {
		SimpleToast.makeToast(this.activity, Toast.LENGTH_SHORT, bizErrorMsg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onGwException(RpcExecutor executor, int errCode, String errMsg) {
	}

}
