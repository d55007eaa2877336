/*
 * Receives the ACTION broadcast that ShortCutServiceImpl registers for on API 26+. It looks up the
 * shortcut service and records the broadcast's "shortcutUniqueId" extra as installed in that
 * service's preferences. Any failure, such as a missing service or a wrong service type, is logged
 * and swallowed so that the broadcast cannot crash the process.
 */
package com.alipay.mobile.framework.service.ext.impl.shortcut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.ShortCutService;

public class ShortcutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            LauncherApplicationAgent applicationAgent = LauncherApplicationAgent.getInstance();
            MicroApplicationContext mApplicationContext = applicationAgent.getMicroApplicationContext();
            ShortCutServiceImpl impl = (ShortCutServiceImpl) mApplicationContext.findServiceByInterface(ShortCutService.class.getName());
            String uniqueId = intent.getStringExtra("shortcutUniqueId");
            impl.updateShortcutSP(uniqueId, true);

        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().warn("ShortcutReceiver", throwable);
        }
    }
}
