/*
 * Handles the share RPC for a pass. A success with a non-empty share URL opens the share popup,
 * and every success logs an exposure event. A business failure shows a toast, and both failure
 * paths record the failure through shareUnuseLog with the pass id.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.pass.PassListItem;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;

final class ShareCallback2 extends BaseRpcListener {

	final BasePassListActivity activity;
	final PassListItem passInfo;

	ShareCallback2(BasePassListActivity activity, PassListItem passInfo) {
		this.activity = activity;
		this.passInfo = passInfo;
	}

	@Override
	public void onRpcSucceeded(Object bizResult) {
		PassShareResult shareResult = (PassShareResult) bizResult;
		// With no share URL, no popup opens, but the exposure event below is still logged.
		if (StringUtils.isNotEmpty(shareResult.shareUrl)) {
			activity.showPopupWin(shareResult, this.passInfo);
		}

		SpmMonitorWrap.behaviorExpose(activity, "a5.b12.c325", null);
	}

	@Override
	public void onRpcFailed(RpcExecutor executor, String bizErrorCode, String bizErrorMsg) {
		// A failed call may still carry a PassShareResult; its resultView text is shown, and
		// without one a generic share-failed string is shown instead.
		PassShareResult shareResult = (PassShareResult) executor.getResponse();
		if (shareResult != null) {
			SimpleToast.makeToast(this.activity, Toast.LENGTH_SHORT,shareResult.resultView, Toast.LENGTH_SHORT).show();
		} else {
			SimpleToast.makeToast(this.activity, Toast.LENGTH_SHORT,activity.getString(R.string.alipass_share_pass_failed), Toast.LENGTH_SHORT).show();
		}
		
		activity.shareUnuseLog(bizErrorCode, bizErrorMsg, this.passInfo.passId);
	}

	@Override
	public void onGwException(RpcExecutor executor, int errCode, String errMsg) {
		// The numeric gateway code is turned into a string so both failure paths log in the same
		// form.
		activity.shareUnuseLog(String.valueOf(errCode), errMsg, this.passInfo.passId);
	}

}
