/*
 * Reports the outcome of a pass-delete RPC for a BasePassListActivity. On success it broadcasts a
 * local DELETE action with the pass id, and on a business failure it toasts the error message it
 * receives.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.widget.SimpleToast;

final class PassDeleteCallback extends BaseRpcListener {

	final BasePassListActivity activity;
	final String passId;

	PassDeleteCallback(BasePassListActivity activity,
			String passId) {
		this.activity = activity;
		this.passId = passId;
	}

	@Override
	public void onRpcFailed(RpcExecutor executor, String bizErrorCode,
			String bizErrorMsg) {
		SimpleToast.makeToast(this.activity, Toast.LENGTH_SHORT, bizErrorMsg,
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onRpcSucceeded(Object bizResult) {
		// Receivers such as PassActionReceiver match this action string and remove the pass from
		// their list.
		PassUtils.sendLocalBroadcast(this.activity,
				"com.eg.android.AlipayGphone.alipass.action.DELETE", this.passId);
	}

	@Override
	public void onGwException(RpcExecutor executor, int errCode, String errMsg) {
	}

}
