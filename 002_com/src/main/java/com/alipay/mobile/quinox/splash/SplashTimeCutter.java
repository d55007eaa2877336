/*
 * Keeps a marker file in the app's files directory in step with the "SplashScreenCutTime" config
 * value, and lets splash code ask whether that marker is absent. checkCutTime schedules a
 * background task that reads the config. A value of exactly "no" creates the marker, and any other
 * value, including null, deletes it. needCutTime only checks whether the file exists. The answer
 * therefore reflects the config seen by an earlier check, and it persists across launches through
 * the file.
 */
package com.alipay.mobile.quinox.splash;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class SplashTimeCutter {
    private static final String TAG = "SplashTimeCutter";
    private static final String SPLASH_CUTTIME_CONFIG_KEY = "SplashScreenCutTime";
    /**
     * Both methods build the same path from this name, and the file's existence is the only state
     * they share.
     */
    private static final String SPLASH_CUTIME_MARK_FILE = "splash_cutime_mark";
    /**
     * Returns at once, because the real work runs on the scheduler. If the scheduler cannot be
     * found, the schedule call throws and the outer catch logs it.
     */
    public static void checkCutTime() {
        try {
            final MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
            TaskScheduleService scheduleService = (TaskScheduleService) context.findServiceByInterface(TaskScheduleService.class.getName());
            scheduleService.schedule(new Runnable() {
                @Override
                public final void run() {
                    try {
                        ConfigService configService = (ConfigService) context.findServiceByInterface(ConfigService.class.getName());
                        if (configService == null) {
                            LoggerFactory.getTraceLogger().info(TAG, "splasher preview check, but config service is null");
                            return;
                        }
                        File markFile = new File(AlipayApplication.getInstance().getFilesDir(), SPLASH_CUTIME_MARK_FILE);
                        String splashConfigValue = configService.getConfig(SPLASH_CUTTIME_CONFIG_KEY);
                        LoggerFactory.getTraceLogger().info(TAG, "splash time cutter get config:" + splashConfigValue);

                        // The constant goes first so that a null config does not throw and counts
                        // as "on", which removes the marker.
                        if (!"no".equals(splashConfigValue)) {
                            if (markFile.exists()) {
                                boolean result = markFile.delete();
                                LoggerFactory.getTraceLogger().info(TAG, "splash preview config is on, delete mark file ret:" + result);
                            }
                            return;
                        }

                        // The marker is already present, so there is nothing to create.
                        if (markFile.exists()) {
                            return;
                        }
                        boolean result;
                        try {
                            // createNewFile returns false rather than throwing when the file
                            // already exists. An IOException is folded into the same false result,
                            // which is only logged.
                            result = markFile.createNewFile();
                        } catch (IOException e) {
                            result = false;
                        }
                        LoggerFactory.getTraceLogger().info(TAG, "splash preview config is off, create mark file ret:" + result);
                    } catch (Throwable t) {
                        LoggerFactory.getTraceLogger().error(TAG, "splash time cutter error:", t);
                    }
                }
            }, "splasher_time_cutter", 0, TimeUnit.SECONDS);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "splash time cutter error:", t);
        }
    }

    /**
     * True means the marker is absent. Any error also yields true, the same answer as a missing
     * file.
     */
    static boolean needCutTime() {
        try {
            File file = new File(AlipayApplication.getInstance().getFilesDir(), SPLASH_CUTIME_MARK_FILE);
            boolean ret = !file.exists();
            LoggerFactory.getTraceLogger().info(TAG, "need cut time? " + ret);
            return ret;
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "need cut time error", t);
            return true;
        }
    }
}
