/*
 * Runs once per product version for each user and resets the request time of cached spaces flagged
 * as version sensitive. It compares the current product version with the version stored in the
 * "CDP_VERSION" preferences under a per-user key. On the first run or after a version change, it
 * loads the cached SpaceInfoTable rows, sets reqRpcTime to 0 for those whose VERSION_SENSITIVE
 * extInfo value is "true", and writes them back. It then stores the current version, so the work
 * is not repeated until the version changes again.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.UserUtil;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.quinox.startup.UpgradeHelper;

import java.util.ArrayList;
import java.util.List;

final class VersionSensitiveCheckTask implements Runnable {
    final AdvertisementServiceImpl service;

    VersionSensitiveCheckTask(AdvertisementServiceImpl service) {
        this.service = service;
    }

    public final void run() {
        UpgradeHelper upgradeHelper = UpgradeHelper.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
        APSharedPreferences sp = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), "CDP_VERSION");
        String uid = UserUtil.getUserId();
        String curVersion = upgradeHelper.getProductVersion();
        // A missing user id or version returns before anything is stored, so the check runs again
        // the next time the task executes.
        if (upgradeHelper == null || sp == null || TextUtils.isEmpty(uid) || TextUtils.isEmpty(curVersion)) {
            AdLog.logWarn("checkVersionSensitive upgradeHelper == null || sp == null || uid == null");
            return;
        }
        // The key is per user, so each account does the check once per version; for example, user
        // id "123" uses the key "CDP_VERSION123".
        String uid_key = "CDP_VERSION" + uid;
        String lastVersion = sp.getString(uid_key, null);
        AdLog.logDebug("checkVersionSensitive curVersion:" + curVersion + " lastVersion:" + lastVersion + " uid:" + uid);
        // Proceeds when no version is stored yet or the stored version differs; matching versions
        // do nothing.
        if (TextUtils.isEmpty(lastVersion) || !TextUtils.equals(curVersion, lastVersion)) {
            AdLog.logDebug("checkVersionSensitive start version check");
            List<SpaceInfoTable> spaceInfoTables = AdDBCacheSingleton.getInstance().getSpaceInfoList();
            // An empty cache gets one checkSpaceData call and a reread. If the list is still null,
            // the loop is skipped and only the version is stored.
            if (spaceInfoTables == null || spaceInfoTables.isEmpty()) {
                AdDBCacheSingleton.getInstance().checkSpaceData();
                spaceInfoTables = AdDBCacheSingleton.getInstance().getSpaceInfoList();
            }
            List<SpaceInfo> infos = new ArrayList<>();
            if (spaceInfoTables != null) {
                for (SpaceInfoTable infoTable : spaceInfoTables) {
                    // A substring test on the raw extInfo filters rows before conversion. The
                    // parsed map must then hold exactly "true", so a row whose value is "false"
                    // passes this test but is dropped below.
                    if (!(infoTable == null || TextUtils.isEmpty(infoTable.extInfo) || !infoTable.extInfo.contains("VERSION_SENSITIVE"))) {
                        SpaceInfo spaceInfo = AdvertisementUtils.toSpaceInfo(infoTable);
                        if (spaceInfo.extInfo != null && TextUtils.equals("true", spaceInfo.extInfo.get("VERSION_SENSITIVE"))) {
                            spaceInfo.reqRpcTime = 0;
                            AdLog.logDebug("checkVersionSensitive set reqRpcTime == 0," + spaceInfo.spaceCode);
                            infos.add(spaceInfo);
                        }
                    }
                }
            }
            // Writes back only when at least one space was reset.
            if (!infos.isEmpty()) {
                AdDBCacheSingleton.getInstance().insertSpaceInfoList(infos);
            }
            // The version is stored even when no space matched, so a later run with the same
            // version skips the whole check.
            sp.putString(uid_key, curVersion);
            sp.commit();
            AdLog.logDebug("checkVersionSensitive finish version check," + infos);
        }
    }
}
