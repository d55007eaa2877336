/*
 * Listens for framework broadcasts and asks the share-token service to check the token when the
 * user returns to the app. A USERLEAVEHINT broadcast arms the needCheck flag. The next
 * ACTIVITY_RESUME runs the check once, but only if a user is logged in, and clears the flag. A
 * login broadcast runs the check at once and disarms the flag.
 */
package com.alipay.android.phone.wallet.sharetoken;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.android.phone.wallet.sharetoken.util.TraceLogger2;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;

/**
 * 检测口令改变时的BC receiver
 */
public class ShareTokenCheckReceiver extends BroadcastReceiver {
    public static final String TAG = "ShareTokenCheckReceiver";

    /**
     * Set when the user leaves the app and cleared once a check runs, so several resumes after one
     * leave lead to at most one check.
     */
    private boolean needCheck = false;

    public ShareTokenCheckReceiver() {
    }

    private void checkAndTrigger() {
        TraceLogger2.logDebug(TAG, "checkAndTrigger");
        // The service is looked up in the framework on every call; if none is registered, no check
        // runs.
        ShareTokenService shareTokenService = (ShareTokenService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(ShareTokenService.class.getName());
        if (null != shareTokenService) {
            shareTokenService.checkToken();
        }
    }

    private boolean hasLogin() {
        AuthService as = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        if (as != null) {
            // Counts as logged in only when isLogin is true and user info exists; a missing auth
            // service counts as logged out.
            if (as.isLogin() && as.getUserInfo() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            TraceLogger2.logDebug(TAG, "intent.getAction():"+intent.getAction());
            if ("com.alipay.mobile.framework.ACTIVITY_RESUME".equalsIgnoreCase(intent.getAction()) && needCheck) {
                // When nobody is logged in, needCheck stays set, so a later resume can still run
                // the check.
                if (hasLogin()) {
                    TraceLogger2.logWarn(TAG, "needCheck && hasLogin()");
                    needCheck = false;
                    checkAndTrigger();
                }
            } else if ("com.alipay.mobile.framework.USERLEAVEHINT".equalsIgnoreCase(intent.getAction())) {
                needCheck = true;
            } else if ("com.alipay.security.login".equalsIgnoreCase(intent.getAction())){
                //检查登录是否换账号
                boolean idChanged = intent.getBooleanExtra("switchaccount", false);
                TraceLogger2.logDebug(TAG, "intent.getAction():"+intent.getAction()+" switchaccount:"+idChanged);
                // The switchaccount extra is only logged; the check runs whether or not the
                // account changed.
                checkAndTrigger();
                needCheck = false;
            }
        }
    }
}
