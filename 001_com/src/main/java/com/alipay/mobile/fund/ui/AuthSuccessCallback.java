/*
 * Handles the cashier password check for a rule update. On failure it re-enables the confirm
 * button. On success it fills the update request with the token data and sends it through the
 * rule-save RPC, with AutoTransferOutResultCallback handling the reply.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.asset.common.util.PhoneCashierAuthUtil;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.manager.AutoTransferOutResultCallback;
import com.alipay.mobile.fund.manager.FundAutoTransferOutClientManager;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobile.fund.manager.rpc.transferout.FundAutoTransferOutRuleSaveRpcRunnable;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutUpdateReq;

//鉴权回调
final class AuthSuccessCallback implements PhoneCashierAuthUtil.AuthCallback {
    private final FundAutoTransferOutSettingActivity activity;
	private final FundAutoTransferOutUpdateReq updateReq;
    
	AuthSuccessCallback(FundAutoTransferOutSettingActivity activity, FundAutoTransferOutUpdateReq updateReq) {
    	this.activity = activity;
    	this.updateReq = updateReq;
    }
    
	@Override
    public final void onFailure() {
		activity.enableConfirmButton();
    }
    
    @Override
    public final void onSuccess(String tokenId) {
		// The activity's applyResult and its passwordTokenCreator must be non-null by now, or
		// these lines throw NullPointerException.
		updateReq.uuid = activity.applyResult.passwordTokenCreator.uuid;
		updateReq.apiService = activity.applyResult.passwordTokenCreator.apiService;
		updateReq.token = tokenId;
		
		FundAutoTransferOutClientManager manager = FundAutoTransferOutClientManager.getInstance();
		ActivityApplication application = activity.mApp;
		AutoTransferOutResultCallback callback =
				new AutoTransferOutResultCallback(manager, activity);
		// The activity is cast to ActivityResponsable for the subscriber, so it must implement
		// that interface or the cast fails.
		new RpcRunner(new FundAutoTransferOutRuleSaveRpcRunnable(),
				new CommonRpcSubscriber(application, (ActivityResponsable) activity, callback)).start(new Object[]{updateReq});
	    // The button is re-enabled as soon as start returns, without waiting for the save result.
	    activity.enableConfirmButton();
    }
}
