/*
 * Runnable that creates an SSO token for the currently logged-in user. If the triggering intent
 * has switchaccount set to true, it first logs out the existing SSO session so the previous
 * account's token is not kept. Errors are logged and swallowed.
 */
package com.alipay.android.widget.security.msgreceiver;

import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilesecurity.taobao.sso.SSOManager;
import com.alipay.mobilesecurity.taobao.sso.util.TaobaoSsoLoginUtils;

final class SsoTokenTask implements Runnable {
    final Context context;
    final Intent intent;
    final SecurityInitMsgReceiver receiver;

    SsoTokenTask(SecurityInitMsgReceiver securityInitMsgReceiver, Intent intent, Context context) {
        this.receiver = securityInitMsgReceiver;
        this.intent = intent;
        this.context = context;
    }

    public final void run() {
        try {
            // The flag defaults to false, so an intent without this extra skips the logout step.
            if (this.intent.getBooleanExtra("switchaccount", false)) {
                LoggerFactory.getTraceLogger().info("SecurityInitMsgReceiver",
                        "\u5207\u6362\u8d26\u6237\uff0c\u5148\u5220\u9664\u4e0a\u4e00\u4e2a\u8d26\u6237\u7684sso");
                SSOManager.getInstance(this.context).logout();
            }
            LoggerFactory.getTraceLogger().info("SecurityInitMsgReceiver", "login success, start create sso token");
            // This runs after the optional logout, so on an account switch the new token is
            // created after the old session is cleared.
            TaobaoSsoLoginUtils.createSsoToken(this.context, SecurityInitMsgReceiver.getLoginService().getCurrentLoginUserId());
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("SecurityInitMsgReceiver", "login success, but create sso token fail", th);
        }
    }
}
