/*
 * Decides whether to show the location permission guide after a one-shot location result. It reads
 * the detail summary of the module's last location and acts only when that summary is exactly
 * "1203". It then looks up a guide config for the module's biz type: index 1 is a biz code and
 * index 2 is a show interval in milliseconds. A non-negative interval throttles the guide with a
 * timestamp kept in SharedPreferences and calls startAuthGuide with true. An interval of -1 shows
 * the guide every time and passes false. Config errors are caught and logged.
 */
package com.alipay.mobilelbs.biz.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilelbs.biz.core.log2.LbsLogUtil;
import com.alipay.mobilelbs.biz.util.LBSSwitchConfig;

final class AuthGuideTask implements Runnable {
    /**
     * Supplies both the location result and biz type read here, and receives the startAuthGuide
     * call.
     */
    final OnceLocationModule locator;

    AuthGuideTask(OnceLocationModule onceLocationModule) {
        this.locator = onceLocationModule;
    }

    public final void run() {
        // A null location gives an empty summary, so nothing happens in that case.
        if ("1203".equals(LbsLogUtil.getLocationDetailSummary(this.locator.resultParam.mAMapLocation))) {
            String[] authGuideConfig = LBSSwitchConfig.getAuthGuideConfig(this.locator.resultParam.mBizType);
            if (authGuideConfig != null) {
                int i = 1;
                try {
                    // Index 0 is not read. An array shorter than three entries throws here or on
                    // the next line, and the catch below absorbs it.
                    String bizCode = authGuideConfig[i];
                    long showTime = Long.parseLong(authGuideConfig[2]);
                    LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "authGuideBizCode=" + bizCode + ",showTime=" + showTime);
                    long currentTimeMillis;
                    SharedPreferences.Editor edit;
                    if (showTime >= 0) {
                        OnceLocationModule module = this.locator;
                        Context applicationContext = LauncherApplicationAgent.getInstance().getApplicationContext();
                        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("locate_show_authguide_time_file", Context.MODE_PRIVATE);
                        // A missing timestamp reads as 0, so on first use the difference is the
                        // whole epoch time and the guide is shown.
                        long lastTime = sharedPreferences.getLong("locate_show_authguide_time", 0);
                        currentTimeMillis = System.currentTimeMillis();
                        LoggerFactory.getTraceLogger().info("LBSOnceLocationModule", "currentTime=" + currentTimeMillis + ",lastTime=" + lastTime);
                        // show the guide at most once per showTime milliseconds
                        if (Math.abs(currentTimeMillis - lastTime) > showTime) {
                            // The new time is stored before the guide starts, so the interval
                            // applies even if startAuthGuide fails. For example, with showTime
                            // 86400000 and a last show 3600000 ms ago, 3600000 is not greater, so
                            // nothing is stored or shown.
                            edit = sharedPreferences.edit();
                            edit.putLong("locate_show_authguide_time", currentTimeMillis);
                            edit.apply();
                            PermissionType[] permissionTypeArr = new PermissionType[1];
                            permissionTypeArr[0] = PermissionType.LBS;
                            module.startAuthGuide(bizCode, permissionTypeArr, true);
                        }
                    } else if (showTime == -1) {
                        OnceLocationModule module2 = this.locator;
                        PermissionType[] permissionTypeArr2 = new PermissionType[1];
                        permissionTypeArr2[0] = PermissionType.LBS;
                        module2.startAuthGuide(bizCode, permissionTypeArr2, false);
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("LBSOnceLocationModule", "error=" + e);
                }
            }
        }
    }
}
