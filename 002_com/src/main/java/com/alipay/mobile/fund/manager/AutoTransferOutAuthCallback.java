/*
 * Handles the result of the phone-cashier password check that guards deleting an auto transfer-out
 * rule. On success it starts a delete RPC for the stored rule ID with the returned string and the
 * PasswordTokenCreator's uuid and apiService. An AutoTransferOutResultSubscriber receives the
 * response. It is built with this object, so it has the rule ID and operateListener held here. On
 * failure nothing happens.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.PhoneCashierAuthUtil.AuthCallback;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.transferout.FundAutoTransferOutRuleDeleteRpcRunnable;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

public final class AutoTransferOutAuthCallback implements AuthCallback {
    final MicroApplication application;
    final PasswordTokenCreator creator;
    final FundAutoTransferOutClientManager manager;
    final FundAutoTransferOperateListener operateListener;
    final String ruleId;

    public AutoTransferOutAuthCallback(FundAutoTransferOutClientManager fundAutoTransferOutClientManager, MicroApplication microApplication, FundAutoTransferOperateListener fundAutoTransferOperateListener, String str, PasswordTokenCreator passwordTokenCreator) {
        this.manager = fundAutoTransferOutClientManager;
        this.application = microApplication;
        this.operateListener = fundAutoTransferOperateListener;
        this.ruleId = str;
        this.creator = passwordTokenCreator;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * No request is sent on failure, and operateListener is not notified on this path.
     */
    public final void onFailure() {
    }

    public final void onSuccess(String str) {
        FundAutoTransferOutRuleDeleteRpcRunnable fundAutoTransferOutRuleDeleteRpcRunnable = new FundAutoTransferOutRuleDeleteRpcRunnable();
        // The argument order matches the transfer-in delete: rule ID, auth result string, uuid,
        // apiService. The top Responsable comes from the manager's microApplicationContext.
        new RpcRunner(fundAutoTransferOutRuleDeleteRpcRunnable, new AutoTransferOutResultSubscriber(this, this.application, FundCommonUtil.getTopResponsable(this.manager.microApplicationContext))).start(this.ruleId, str, this.creator.uuid, this.creator.apiService);
    }
}
