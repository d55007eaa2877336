/*
 * Handles the result of the phone-cashier password check that guards deleting an auto transfer-in
 * rule. On success it starts a delete RPC for the stored rule ID. It passes along the string the
 * check returned and the uuid and apiService from the PasswordTokenCreator. A CommonRpcSubscriber
 * receives the response and reports to the caller's RpcCallback. On failure nothing happens.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.PhoneCashierAuthUtil.AuthCallback;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobile.fund.manager.rpc.transferin.FundAutoTransferInRuleDeleteRpcRunnable;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

public final class AutoTransferInAuthCallback implements AuthCallback {
    final MicroApplication application;
    final RpcCallback callback;
    final PasswordTokenCreator creator;
    final FundAutoTransferInClientManager manager;
    final String ruleId;

    public AutoTransferInAuthCallback(FundAutoTransferInClientManager fundAutoTransferInClientManager, MicroApplication microApplication, RpcCallback rpcCallback, String str, PasswordTokenCreator passwordTokenCreator) {
        this.manager = fundAutoTransferInClientManager;
        this.application = microApplication;
        this.callback = rpcCallback;
        this.ruleId = str;
        this.creator = passwordTokenCreator;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * No request is sent on failure, so the RpcCallback is never called on this path.
     */
    public final void onFailure() {
    }

    public final void onSuccess(String str) {
        FundAutoTransferInRuleDeleteRpcRunnable fundAutoTransferInRuleDeleteRpcRunnable = new FundAutoTransferInRuleDeleteRpcRunnable();
        // The delete runnable gets, in this order, the rule ID, the auth result string, the uuid
        // and the apiService. The subscriber uses the top Responsable found from the manager's
        // microApplicationContext.
        new RpcRunner(fundAutoTransferInRuleDeleteRpcRunnable, new CommonRpcSubscriber(this.application, FundCommonUtil.getTopResponsable(this.manager.microApplicationContext), this.callback)).start(this.ruleId, str, this.creator.uuid, this.creator.apiService);
    }
}
