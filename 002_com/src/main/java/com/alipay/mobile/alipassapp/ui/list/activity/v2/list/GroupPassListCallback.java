/*
 * Takes the grouped pass-list RPC result for the offers list and draws a successful
 * GroupPassListResult as fresh data. Every outcome reports load completion to the activity with a
 * success flag, and a business failure also reports the error code.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassListResult;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;

final class GroupPassListCallback extends BaseRpcListener {

	final BaseOffersListActivity activity;

	GroupPassListCallback(BaseOffersListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRpcSucceeded(Object bizResult) {
		activity.mLogger.debug("onBizSuccess:###");
		
		// A success whose payload is not a GroupPassListResult, null included, is not drawn but is
		// still reported as a finished, successful load.
		if (bizResult instanceof GroupPassListResult) {
			activity.doRenderActivity((GroupPassListResult) bizResult, false);
		}
		
		activity.pendingToNotifyLoadFinish(true);
	}

	@Override
	public void onRpcFailed(RpcExecutor executor, String bizErrorCode, String bizErrorMsg) {
		activity.mLogger.debug("onBizFailed:###");
		activity.pendingToNotifyLoadFinish(false);
		activity.notifyBizFailed(executor, bizErrorCode);
	}

	@Override
	public void onGwException(RpcExecutor executor, int errCode, String errMsg) {
		activity.mLogger.debug("onGwException:###");
		activity.pendingToNotifyLoadFinish(false);
	}

}
