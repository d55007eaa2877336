/*
 * Decides whether this device gets the hardware downgrade. All three conditions must hold: API
 * level 21 or higher, a crash history entry of crash type 100, and a remote close-list config that
 * mentions the device model. Any exception logs and yields false.
 */
package com.alipay.android.widgets.asset.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.util.crash.CrashAnalyzer;
import com.alipay.mobile.common.logging.util.crash.CrashInfoDO;

import java.util.List;

public class HardwareStateHelper {

    /**
     * 判断当前手机是否命中硬件降级(黑名单机型)
     */
    public static boolean isHardwareBlocked(Context context){
        try {
            AssetLogger.logInfo("HardwareStateHelper", "Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT + ", Build.MODEL: " + Build.MODEL);
            // Devices below LOLLIPOP are never blocked.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ) {
                return false;
            }

            List<CrashInfoDO> crashInfoDOS = CrashAnalyzer.getHistoryCrashTypes(context);
            if (null == crashInfoDOS || crashInfoDOS.isEmpty()) {
                return false;
            }

            for (CrashInfoDO crashInfoDO : crashInfoDOS) {
                if (null != crashInfoDO && crashInfoDO.getCrashType() == 100) {
                    // The config is fetched inside the loop, once for each matching crash entry.
                    String closeListConfig = AssetCacheHelper.getInstance().configService.getConfig("WEALTHHOME_HARDWARE_CLOSE_CONFIG");
                    AssetLogger.logInfo("HardwareStateHelper", "HardWareCloseConfig: " + closeListConfig);
                    // A plain substring test on the whole config string, so model "X1" also
                    // matches a list containing "X10".
                    if (!TextUtils.isEmpty(closeListConfig) && closeListConfig.contains(Build.MODEL)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            AssetLogger.logError("HardwareStateHelper", e.toString());
        }

        return false;
    }
}
