/*
 * Decides whether startup counts as an upgrade by comparing the package's last update time with a
 * recorded hotswap time.
 */
package com.alipay.mobile.quinox.hotpath;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alipay.mobile.quinox.startup.UpgradeHelper.UpgradeEnum;
import com.alipay.mobile.quinox.utils.TraceLogger;

public final class UpgradeChecker {
    /**
     * If "record_hotswap_time" is 0 or missing, the passed value comes back unchanged. When the
     * package was updated after the recorded time, for example 2000 against 1000, the
     * "hotswap_resource_data" preferences are wiped synchronously and UPGRADE is returned. An
     * equal or older time keeps the passed value, and so does a failed package lookup.
     */
    public static UpgradeEnum checkUpgrade(Context context, UpgradeEnum upgradeEnum) {
        long packageLastModified;
        boolean isClearData = false;
        long j = context.getSharedPreferences("hotswap_record", Context.MODE_PRIVATE).getLong("record_hotswap_time", 0);
        if (j != 0) {
            try {
                packageLastModified = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
                if (packageLastModified > j) {
                    isClearData = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                TraceLogger.w("LauncherApplication", "PackageManager.NameNotFoundException", e);
                return upgradeEnum;
            }
        }
        if (isClearData) {
            context.getSharedPreferences("hotswap_resource_data", Context.MODE_PRIVATE).edit().clear().commit();
            return UpgradeEnum.UPGRADE;
        }
        return upgradeEnum;
    }

}
