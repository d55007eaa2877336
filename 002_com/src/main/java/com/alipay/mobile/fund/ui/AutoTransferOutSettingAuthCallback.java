/*
 * Carries on saving a transfer-out rule after the payment password check. On failure it logs a
 * monitor event and re-enables the confirm button. On success it fills the pending update request
 * with the token plus the uuid and apiService of the activity's apply-result token creator, then
 * starts the save RPC, whose outcome goes to AutoTransferOutResultCallback. The request given at
 * construction is changed in place, not copied.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.PhoneCashierAuthUtil;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.manager.FundAutoTransferOutClientManager;
import com.alipay.mobile.fund.manager.AutoTransferOutResultCallback;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobile.fund.manager.rpc.transferout.FundAutoTransferOutRuleSaveRpcRunnable;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutUpdateReq;

final class AutoTransferOutSettingAuthCallback implements PhoneCashierAuthUtil.AuthCallback
{
    final FundAutoTransferOutUpdateReq req;
    final FundAutoTransferOutSettingActivity activity;

    AutoTransferOutSettingAuthCallback(final FundAutoTransferOutSettingActivity activity, final FundAutoTransferOutUpdateReq req) {
        this.activity = activity;
        this.req = req;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onFailure() {
        LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "cashier_autoTransferOut_onCheckPassFailed", "onFailure", null);
        // Lets the user press confirm again after the password check fails.
        this.activity.enableConfirmButton();
    }

    public final void onSuccess(final String token) {
        LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "cashier_autoTransferOut_onCheckPassSuccess", "onSuccess", null);
        // applyResult and its passwordTokenCreator have to be set on the activity by now, or these
        // reads throw.
        this.req.uuid = this.activity.applyResult.passwordTokenCreator.uuid;
        this.req.apiService = this.activity.applyResult.passwordTokenCreator.apiService;
        this.req.token = token;
        final FundAutoTransferOutClientManager manager = FundAutoTransferOutClientManager.getInstance();
        final ActivityApplication application = this.activity.mApp;
        final AutoTransferOutResultCallback callback = new AutoTransferOutResultCallback(manager, this.activity);
        final FundAutoTransferOutRuleSaveRpcRunnable runnable = new FundAutoTransferOutRuleSaveRpcRunnable();
        // saves the rule with the password token just obtained
        final RpcRunner runner = new RpcRunner(runnable, new CommonRpcSubscriber(application, (ActivityResponsable)this.activity, callback));
        // The filled request is the only argument given to the save runnable; CommonRpcSubscriber
        // ties the call to the activity and its application.
        runner.start(new Object[] { this.req });
        // The button is re-enabled as soon as start returns, not when the save result arrives.
        this.activity.enableConfirmButton();
    }
}
