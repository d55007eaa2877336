package com.alipay.mobile.rome.syncservice.sync;

import com.alipay.mobile.rome.syncsdk.constant.LinkConstants;
import com.alipay.mobile.rome.syncsdk.store.SyncCommonStorage;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.OldVersionCollector;

/**
 * The sync data kept on the device for the sync handlers: the sync key reached per biz and
 * principal (kept by SyncKeyManager), and what an upgraded app kept of its old version.
 */
public final class SyncDataManager {

    private static final String TAG = "SyncDataManager";

    private static volatile SyncDataManager instance;

    private SyncDataManager() {
    }

    public static SyncDataManager getInstance() {
        if (instance == null) {
            synchronized (SyncDataManager.class) {
                if (instance == null) {
                    instance = new SyncDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * The last sync key stored for the biz and principal; 0 when none is.
     */
    public long getLatestSyncKey(String bizName, String principalId) {
        return SyncKeyManager.getInstance().getSyncKey(bizName, principalId);
    }

    public void updateSyncKey(String bizName, long syncKey, String principalId) {
        SyncKeyManager.getInstance().updateSyncKey(bizName, syncKey, principalId);
    }

    /**
     * Forgets what the old version kept for the user: its marked old version and its old sync
     * keys.
     */
    public void clearUserSyncData(String principalId) {
        LogUtils.d(TAG, "clearUserSyncData: " + principalId);
        OldVersionCollector.clearUserOldVersion(principalId);
        SyncCommonStorage.removeKey(principalId + "_legacy_sync_info");
    }

    /**
     * Forgets the device's marked old version.
     */
    public void clearAppUpgradeInfo() {
        LogUtils.d(TAG, "clearAppUpgradeInfo");
        SyncCommonStorage.removeKey(LinkConstants.DEVICE_OLD_VERSION);
    }
}
