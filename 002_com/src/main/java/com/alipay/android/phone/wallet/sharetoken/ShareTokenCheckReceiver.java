/*
 * Triggers a token check when a login broadcast arrives inside the main wallet package. onReceive
 * filters by package and action. checkAndTrigger then finds ShareTokenService, runs checkToken and
 * clears the service's need-check flag.
 */
package com.alipay.android.phone.wallet.sharetoken;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * 获取口令检测数据接收.
 */
public class ShareTokenCheckReceiver extends BroadcastReceiver {

    public static final String TAG = "ShareTokenCheckReceiver";

    /**
     * 检测并触发口令检测逻辑
     */
    private void checkAndTrigger() {
        // Does nothing when the service is not available; the flag is cleared only after
        // checkToken returns.
        ShareTokenLog.debug5(TAG, "checkAndTrigger");
        ShareTokenService shareTokenService = (ShareTokenService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(ShareTokenService.class.getName());

        if (shareTokenService != null) {
            shareTokenService.checkToken();
            shareTokenService.setNeedCheck(false);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
     * android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // In any other host package, every broadcast is ignored before the intent is even
        // examined.
        if (!"com.eg.android.AlipayGphone".equals(LauncherApplicationAgent.getInstance()
            .getApplicationContext().getPackageName())) {
            return;
        }

        if (intent == null) {
            return;
        }

        ShareTokenLog.debug5(TAG, "intent.getAction():" + intent.getAction());

        // The action match ignores case; the switchaccount extra is only logged and does not
        // change what runs.
        if ("com.alipay.security.login".equalsIgnoreCase(intent.getAction())) {
            ShareTokenLog.debug5(TAG, "intent.getAction():" + intent.getAction() + " switchaccount:"
                                 + intent.getBooleanExtra("switchaccount", false));
            checkAndTrigger();
        }
    }
}
