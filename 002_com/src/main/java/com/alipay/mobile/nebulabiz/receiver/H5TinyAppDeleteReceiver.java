package com.alipay.mobile.nebulabiz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * Hears that a tiny app was deleted ("del_small_pro_action", its id in "appId") and ends the
 * app when it is still running, on the main thread.
 */
public class H5TinyAppDeleteReceiver extends BroadcastReceiver {
    private static final String TAG = "H5TinyAppDeleteReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"del_small_pro_action".equals(intent.getAction())) {
            return;
        }
        final String appId = intent.getStringExtra("appId");
        H5Log.d(TAG, "tiny app deleted " + appId);
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        H5Utils.runOnMain(new Runnable() {
            public void run() {
                MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                if (microContext != null && microContext.findAppById(appId) != null) {
                    microContext.finishApp(appId, appId, null);
                }
            }
        });
    }
}
