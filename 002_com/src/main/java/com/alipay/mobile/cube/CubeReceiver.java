/*
 * Reacts to two broadcasts through the shared CubeStrategy instance. On a config-change action it
 * reads the "cubeStrategy" value from the config service and passes it to updateStrategy. On a
 * user-leave-hint action it first asks canUpload, then checks the "lastUploadTime" kept in the
 * strategy's preferences against the configured interval, and if both allow it schedules a
 * CubeUploader to run five seconds later on the async executor. Any other action is ignored.
 */
package com.alipay.mobile.cube;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

import java.util.concurrent.TimeUnit;

public class CubeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConfigService configService;
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        if ("com.alipay.mobile.client.CONFIG_CHANGE".equals(intent.getAction())) {
            configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
            CubeStrategy instance =CubeStrategy.getInstance(context);
            instance.updateStrategy(configService.getConfig("cubeStrategy"));
        } else if ("com.alipay.mobile.framework.USERLEAVEHINT".equals(intent.getAction())) {
            CubeStrategy cubeStrategyInstance = CubeStrategy.getInstance(context);
            boolean shouldUpload = false;
            // canUpload covers the on/off flag and the daily size budget, so the interval check is
            // reached only when both allow uploading.
            if (cubeStrategyInstance.canUpload()) {
                long lastUploadTime = cubeStrategyInstance.prefs.getLong("lastUploadTime", 0);
                // uploadInterval counts minutes, so the default of 30 gives 30 * 60000 = 1,800,000
                // ms.
                long millis = TimeUnit.MINUTES.toMillis(1) * cubeStrategyInstance.getConfig().uploadInterval;
                // With no stored time the default 0 makes the difference the whole epoch time, far
                // above any interval, so an upload goes ahead; a gap exactly equal to the interval
                // is still skipped.
                if (System.currentTimeMillis() - lastUploadTime <= millis) {
                    LoggerFactory.getTraceLogger().warn(CubeStrategy.TAG, "skip, uploadInterval=" + millis + " ms");
                } else {
                    shouldUpload = true;
                }
            }
            if (shouldUpload) {
                LoggerFactory.getTraceLogger().debug("cube", "upload in 5 seconds");
                AsyncTaskExecutor.getInstance().schedule(new CubeUploader(context), "CubeUploader", 5, TimeUnit.SECONDS);
            }
        }
    }
}
