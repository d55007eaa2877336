/*
 * Handles the result of the cashier password check that guards saving an auto transfer-in rule.
 * The constructor keeps the setting activity, the pending update request and the apply result. On
 * success, the password token data and the returned token are written into that request, which is
 * then sent through a rule-save RPC whose subscriber reports to an UpdateResultCallback. Both
 * outcomes log a monitor event and re-enable the activity's confirm button.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.PhoneCashierAuthUtil;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.manager.FundAutoTransferInClientManager;
import com.alipay.mobile.fund.manager.UpdateResultCallback;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobile.fund.manager.rpc.transferin.FundAutoTransferInRuleSaveRpcRunnable;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInUpdateReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;

final class AutoTransferInAuthCallback implements PhoneCashierAuthUtil.AuthCallback {
    final FundAutoTransferInApplyResult applyResult;
    final FundAutoTransferInSettingActivity activity;
    final FundAutoTransferInUpdateReq request;

    AutoTransferInAuthCallback(FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity, FundAutoTransferInUpdateReq fundAutoTransferInUpdateReq, FundAutoTransferInApplyResult fundAutoTransferInApplyResult) {
        this.activity = fundAutoTransferInSettingActivity;
        this.request = fundAutoTransferInUpdateReq;
        this.applyResult = fundAutoTransferInApplyResult;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onFailure() {
        // Only the button is restored here; no RPC is sent and the request keeps whatever token
        // fields it already had.
        LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "cashier_autoTransferIn_onCheckPassFailed", "onFailure", null);
        this.activity.enableConfirmButton();
    }

    @Override
    public final void onSuccess(String str) {
        LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "cashier_autoTransferIn_onCheckPassSuccess", "onSuccess", null);
        // passwordTokenCreator must be non-null here. Its uuid and apiService pair with the token
        // the check returned, and the request is filled in place, so this same object is what the
        // RPC sends.
        this.request.uuid = this.applyResult.passwordTokenCreator.uuid;
        this.request.apiService = this.applyResult.passwordTokenCreator.apiService;
        this.request.token = str;
        // Save the auto transfer-in rule through an RPC bound to the setting activity
        FundAutoTransferInClientManager manager = FundAutoTransferInClientManager.getInstance();
        ActivityApplication application = this.activity.mApp;
        UpdateResultCallback rpcCallback = new UpdateResultCallback(manager, this.activity);
        RpcRunner runner = new RpcRunner(new FundAutoTransferInRuleSaveRpcRunnable(), new CommonRpcSubscriber(application, (ActivityResponsable) this.activity, rpcCallback));
        runner.start(new Object[]{this.request});
        // The button is re-enabled as soon as start returns; the save outcome is handled
        // separately through the subscriber and UpdateResultCallback.
        this.activity.enableConfirmButton();
    }
}
