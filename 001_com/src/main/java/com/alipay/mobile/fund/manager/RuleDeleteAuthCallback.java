/*
 * Runs after password authentication for deleting an automatic transfer-in rule. A successful auth
 * supplies a token, and only then is the delete RPC sent. It carries the rule id, that token, and
 * the uuid and api service from the token creator. The result reaches the given callback through
 * CommonRpcSubscriber, tied to the topmost responsable of the manager's context. On failure no
 * request is sent.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.PhoneCashierAuthUtil;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobile.fund.manager.rpc.transferin.FundAutoTransferInRuleDeleteRpcRunnable;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

public final class RuleDeleteAuthCallback implements PhoneCashierAuthUtil.AuthCallback {

    final FundAutoTransferInClientManager manager;

    final MicroApplication application;

    final RpcCallback callback;

    final String ruleId;

    final PasswordTokenCreator tokenCreator;

    public RuleDeleteAuthCallback(FundAutoTransferInClientManager manager, MicroApplication application, RpcCallback callback, String ruleId, PasswordTokenCreator tokenCreator) {
        this.manager = manager;
        this.application = application;
        this.callback = callback;
        this.ruleId = ruleId;
        this.tokenCreator = tokenCreator;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onSuccess(String token) {
        FundAutoTransferInRuleDeleteRpcRunnable runnable = new FundAutoTransferInRuleDeleteRpcRunnable();
        // Looked up when auth succeeds, so the request binds to whichever screen is on top at that
        // moment rather than when auth began.
        ActivityResponsable responsable = FundCommonUtil.getTopResponsable(manager.microApplicationContext);
        // The runnable receives these four values in this order: rule id, token, uuid, api
        // service.
        new RpcRunner(runnable, new CommonRpcSubscriber(application, responsable, callback)).start(ruleId,
                token, tokenCreator.uuid, tokenCreator.apiService);
    }

    @Override
    public final void onFailure() {
    }

}
