package com.alipay.mobile.rome.syncservice;

import android.text.TextUtils;

import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.store.SyncCommonStorage;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import org.json.JSONObject;

/**
 * The old versions an upgraded app marked (see OldVersionCollector), as the sync handlers send
 * and clear them.
 */
public final class OldVersionMigrator {

    private static final String TAG = "AppUpgradedHelper";

    /**
     * The key the user's old version is stored under: "userId_user_version".
     */
    public static String getUserUpgradeKey(String principalId) {
        return principalId + "_" + LinkConstants.USER_OLD_VERSION;
    }

    /**
     * The marked old versions as a JSON object, "device_version" for the device and
     * "user_version" for the logged-in user; null when neither is marked.
     */
    public static String getExtInfo() {
        try {
            JSONObject extInfo = new JSONObject();
            String deviceVersion = SyncCommonStorage.getString(LinkConstants.DEVICE_OLD_VERSION);
            if (!TextUtils.isEmpty(deviceVersion)) {
                extInfo.put(LinkConstants.DEVICE_OLD_VERSION, deviceVersion);
            }
            String userId = LongLinkAppInfo.getInstance().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                String userVersion = SyncCommonStorage.getString(getUserUpgradeKey(userId));
                if (!TextUtils.isEmpty(userVersion)) {
                    extInfo.put(LinkConstants.USER_OLD_VERSION, userVersion);
                }
            }
            return extInfo.length() == 0 ? null : extInfo.toString();
        } catch (Exception e) {
            LogUtils.e(TAG, "getExtInfo: [ Exception=" + e + " ]");
            return null;
        }
    }
}
