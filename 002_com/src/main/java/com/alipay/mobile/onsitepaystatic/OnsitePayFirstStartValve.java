/*
 * Starts the copy-check store setup when the app first starts. A logged-in user gets it right
 * away. Otherwise a receiver that holds this valve is registered for the security-login broadcast.
 * If the auth service is missing, nothing happens.
 */
package com.alipay.mobile.onsitepaystatic;

import android.content.Context;
import android.content.IntentFilter;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AuthService;

public class OnsitePayFirstStartValve implements Runnable {

    public void run() {
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
            .getMicroApplicationContext();
        AuthService authService = (AuthService) microApplicationContext.getExtServiceByInterface(
                AuthService.class.getName());
        if (authService != null) {
            if (authService.isLogin()) {
                CopyCheckHelper.initCopyCheckStoreAndSetCheckedFlag();
            } else {
                Context appContext = LauncherApplicationAgent.getInstance().getApplicationContext();
                OnsitePayFirstStartReceiver firstStartReceiver =
                    new OnsitePayFirstStartReceiver(this);
                IntentFilter intentFilter = new IntentFilter("com.alipay.security.login");
                appContext.registerReceiver(firstStartReceiver, intentFilter);
            }
        }
    }
}
