package com.alipay.mobile.rome.syncservice;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The old versions an upgraded app marked (see OldVersionCollector), as the sync handlers send
 * and clear them.
 */
public final class OldVersionMigrator {

    /**
     * The key the user's old version is stored under: "userId_user_version".
     */
    public static String getUserUpgradeKey(String principalId) {
        return OldVersionCollector.getUserUpgradeKey(principalId);
    }

    /**
     * The marked old versions as a JSON object, "device_version" for the device and
     * "user_version" for the logged-in user; null when neither is marked.
     */
    public static String getExtInfo() {
        Map<String, String> extInfo = new LinkedHashMap<String, String>();
        OldVersionCollector.collect(extInfo);
        return extInfo.isEmpty() ? null : new JSONObject(extInfo).toString();
    }
}
