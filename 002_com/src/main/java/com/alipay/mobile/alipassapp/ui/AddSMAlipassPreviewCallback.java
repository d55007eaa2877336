/*
 * Receives the preview-detail response for the preview activity, stores the pass it describes on
 * the activity and tells the activity whether to show its container; failures only produce a
 * toast.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.wrapper.result.AlipassPassPreviewDetailResult;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;

final class AddSMAlipassPreviewCallback extends BaseRpcListener {
	final AlipassSMPreviewActivity activity;

	AddSMAlipassPreviewCallback(AlipassSMPreviewActivity activity) {
		this.activity = activity;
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
	public final void onRpcSucceeded(Object obj) {
		AlipassPassPreviewDetailResult alipassPassPreviewDetailResult = (AlipassPassPreviewDetailResult) obj;
		// Assigned first, so the pass info is already set when displayContainer runs.
		activity.mAlipassInfo = new AlipassInfo(alipassPassPreviewDetailResult.passInfo);
		// The result's own success flag decides the display, so a reply that arrives but reports
		// false still reaches displayContainer, with false.
		activity.displayContainer(alipassPassPreviewDetailResult.success);
	}

	/**
	 * Gateway exceptions produce no toast and no display change.
	 */
	public final void onGwException(RpcExecutor rpcExecutor, int resultStatus, String memo) {
	}
}
