/*
 * Forwards a bundle of extras to DynamicReleaseRequestService as a started service, then tears the
 * app down. onCreate only stores its bundle. onStart passes that stored bundle to processBarcode
 * and onRestart passes the new one, so the work runs on each start or restart. processBarcode acts
 * only on a debuggable build or when the config key holds the exact string "true".
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.barcode;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseRequestService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.quinox.utils.TraceLogger;

public class DynamicReleaseApp extends ActivityApplication {
    public static final String APP_ID = "21000001";
    public static final String KEY_DYNAMIC_RELEASE_BARCODE = "dynamicrelease_barcode";
    /**
     * Set by onCreate and read only by onStart; later restarts use the bundle passed to onRestart
     * instead.
     */
    private Bundle savedState;

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.savedState = bundle;
    }

    private void processBarcode(Bundle bundle) {
        MicroApplicationContext microApplicationContext = getMicroApplicationContext();
        Context context = getMicroApplicationContext().getApplicationContext();
        ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
        // On a release build any config value other than exactly "true", including null, skips the
        // work. The skip returns before the try block, so destroy is not called on that path.
        if (!LoggingUtil.isDebuggable(context) && !"true".equals(configService.getConfig(KEY_DYNAMIC_RELEASE_BARCODE))) {
            LoggerFactory.getTraceLogger().error("DynamicRelease", "processBarcode skip");
            return;
        }
        Intent intent = new Intent("action.dynamic.release.barcode");
        // The explicit component addresses the request service directly, and the action string
        // travels with the extras so the service can tell this request apart.
        intent.setComponent(new ComponentName(context, DynamicReleaseRequestService.class));
        intent.putExtras(bundle);
        try {
            context.startService(intent);
        } catch (Throwable th) {
            TraceLogger.e("DynamicRelease", th);
        } finally {
            // Sits in finally, so the app is destroyed whether startService succeeded or threw.
            destroy(null);
        }
    }

    @Override
    protected void onStart() {
        processBarcode(this.savedState);
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onRestart(Bundle bundle) {
        processBarcode(bundle);
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }
}
