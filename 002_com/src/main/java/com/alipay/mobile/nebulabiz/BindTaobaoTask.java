/*
 * Runnable that starts binding a Taobao account to the logged-in user. It reads the user id from
 * the auth service, packs it into a bundle and calls the bind service. The bind service's callback
 * later answers the page through the bridge context held here.
 */
package com.alipay.mobile.nebulabiz;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.securitycommon.taobaobind.TaobaoBindService;

final class BindTaobaoTask implements Runnable {

    final H5BindTbPlugin plugin;
    final Context context;
    final H5BridgeContext bridgeContext;

    BindTaobaoTask(H5BindTbPlugin plugin, Context context, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.context = context;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final void run() {
        AuthService authService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        // When the auth service, its user info or the user id is missing, the task returns without
        // calling the bind service and without sending any bridge result.
        if (!(authService == null || authService.getUserInfo() == null || TextUtils.isEmpty(authService.getUserInfo().getUserId()))) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", authService.getUserInfo().getUserId());
            H5Log.d("H5BindTbPlugin", "start bindTaoBao!");
            // The callback keeps this task so it can reach the bridge context.
            TaobaoBindService.getInstance(this.context).alipayAccountBind(bundle, new BindTaobaoCallback(this));
        }
    }
}
