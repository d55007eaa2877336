/*
 * Runs on the urgent executor to start a bind for the signed-in user. It carries the app, stage
 * id, ad content and handler that the callback later needs to launch the app.
 */
package com.alipay.android.phone.home.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.securitycommon.taobaobind.TaobaoBindService;

final class TaobaoBindTask implements Runnable {
    final App app;
    final String adContent;
    final Context context;
    final Handler handler;
    final LauncherAppUtils launcherUtils;
    final String stageId;

    TaobaoBindTask(LauncherAppUtils launcherAppUtils, Context context, Handler handler2, App app2, String str, String str2) {
        this.launcherUtils = launcherAppUtils;
        this.context = context;
        this.handler = handler2;
        this.app = app2;
        this.stageId = str;
        this.adContent = str2;
    }

    public final void run() {
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        // Without an auth service, user info or a non-empty user id, nothing happens, and the app
        // is not launched by this path.
        if (authService != null && authService.getUserInfo() != null && !TextUtils.isEmpty(authService.getUserInfo().getUserId())) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", authService.getUserInfo().getUserId());
            // The weakNetwork flag is only passed through; the bind service decides what it does.
            bundle.putBoolean("weakNetwork", true);
            LogCatLog.d("LauncherAppUtils", "start bindTaobao!");
            // The callback keeps a reference to this task so that it can read the launch arguments
            // after the bind.
            TaobaoBindService.getInstance(this.context).alipayBindTaobao(bundle, new TaobaoBindCallback(this));
        }
    }
}
