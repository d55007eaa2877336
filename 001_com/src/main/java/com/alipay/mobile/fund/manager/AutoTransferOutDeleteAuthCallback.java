/*
 * Callback for the password authentication that precedes deleting an automatic transfer-out rule.
 * When authentication succeeds, it sends the rule-delete RPC built from the stored extern token,
 * the new auth token and the uuid and apiService of the stored PasswordTokenCreator. The RPC's
 * outcome goes to an AutoTransferOperateSubscriber that receives this callback, the micro
 * application and the top responsable.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.PhoneCashierAuthUtil;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.manager.rpc.transferout.FundAutoTransferOutRuleDeleteRpcRunnable;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

public final class AutoTransferOutDeleteAuthCallback implements PhoneCashierAuthUtil.AuthCallback {
    final MicroApplication application;
    final FundAutoTransferOperateListener listener;
    final String externToken;
    final PasswordTokenCreator passwordTokenCreator;
    final FundAutoTransferOutClientManager manager;

    public AutoTransferOutDeleteAuthCallback(FundAutoTransferOutClientManager manager, MicroApplication microApplication, FundAutoTransferOperateListener fundAutoTransferOperateListener, String str, PasswordTokenCreator passwordTokenCreator) {
        this.manager = manager;
        this.application = microApplication;
        this.listener = fundAutoTransferOperateListener;
        this.externToken = str;
        this.passwordTokenCreator = passwordTokenCreator;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Failed authentication sends no RPC and makes no other call.
     */
    public final void onFailure() {
    }

    /**
     * The four start arguments are positional: externToken, authTokenInfo, uuid, apiService. The
     * runnable reads them in that order, so reordering breaks the request. passwordTokenCreator
     * must be non-null here, or reading uuid throws NullPointerException.
     */
    public final void onSuccess(String authTokenInfo) {
        FundAutoTransferOutRuleDeleteRpcRunnable rpcRunnable = new FundAutoTransferOutRuleDeleteRpcRunnable();
        ActivityResponsable ar = FundCommonUtil.getTopResponsable(this.manager.microApplicationContext);
        RpcRunner runner = new RpcRunner(rpcRunnable, new AutoTransferOperateSubscriber(this, this.application, ar));
        runner.start(new Object[]{this.externToken, authTokenInfo, this.passwordTokenCreator.uuid, this.passwordTokenCreator.apiService});
    }
}
