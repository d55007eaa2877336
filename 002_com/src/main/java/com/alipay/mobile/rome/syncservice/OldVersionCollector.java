package com.alipay.mobile.rome.syncservice;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.store.SyncCommonStorage;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import org.json.JSONObject;

import java.util.Map;

/**
 * Keeps what an app upgrade leaves behind: the product version the device and each user ran
 * before the upgrade, and the sync keys that version had, so the link can tell the server where
 * the old version stopped.
 */
public final class OldVersionCollector {

    private static final String TAG = "AppUpgradedHelper";

    /**
     * Per-user keys are stored as "userId_key", as the self-sync stats are.
     */
    static String getUserUpgradeKey(String userId) {
        return userId + "_" + LinkConstants.USER_OLD_VERSION;
    }

    /**
     * Marks the old version for the logged-in user. A version already marked is kept; with no
     * user nothing is marked (the device's old version is marked by the caller).
     */
    public static void collect(String oldVersion) {
        String userId = LongLinkAppInfo.getInstance().getUserId();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(oldVersion)) {
            return;
        }
        String key = getUserUpgradeKey(userId);
        if (!TextUtils.isEmpty(SyncCommonStorage.getString(key))) {
            LogUtils.w(TAG, "markUserOldVersion user_version is not null");
            return;
        }
        SyncCommonStorage.putString(key, oldVersion);
    }

    /**
     * Adds the marked old versions to the link's headers: "device_version" for the device and
     * "user_version" for the logged-in user. Versions that were never marked are left out.
     */
    public static void collect(Map headers) {
        if (headers == null) {
            return;
        }
        String deviceVersion = SyncCommonStorage.getString(LinkConstants.DEVICE_OLD_VERSION);
        if (!TextUtils.isEmpty(deviceVersion)) {
            headers.put(LinkConstants.DEVICE_OLD_VERSION, deviceVersion);
        }
        String userId = LongLinkAppInfo.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            String userVersion = SyncCommonStorage.getString(getUserUpgradeKey(userId));
            if (!TextUtils.isEmpty(userVersion)) {
                headers.put(LinkConstants.USER_OLD_VERSION, userVersion);
            }
        }
    }

    /**
     * The key the device's compensation entries stand under: the device's old version, or null
     * when the device was never upgraded.
     */
    public static String getLegacySyncKey() {
        return SyncCommonStorage.getString(LinkConstants.DEVICE_OLD_VERSION);
    }

    /**
     * The old version's sync keys of the user, biz name to sync key, or null when none are kept or
     * they can't be read.
     */
    public static JSONObject getLegacyInfo(String userId) {
        String info = SyncCommonStorage.getString(userId + "_legacy_sync_info");
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        try {
            return new JSONObject(info);
        } catch (Exception e) {
            LogUtils.e(TAG, "getLegacyInfo: [ Exception=" + e + " ]");
            return null;
        }
    }

    /**
     * Forgets the user's old version, once the server has told the upgrade is handled for them.
     */
    public static void clearUserOldVersion(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            SyncCommonStorage.removeKey(getUserUpgradeKey(userId));
        }
    }
}
