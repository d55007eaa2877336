/*
 * Listens on two long-link sync topics and stores a per-user faceStatus flag taken from their
 * messages. run registers one callback for the DSECURITY-ALUI topic and one for the BIS-NOTIFY
 * topic, then starts upgrade-file management. Each callback acknowledges its message and hands the
 * parsing to a background task. That task takes the last element of the JSON array payload and
 * parses its inner pl string. It then hashes userId with a fixed suffix to name a preferences
 * file, and writes faceStatus into that file as 1 or 0. The two consumers differ only in where the
 * info object sits inside pl.
 */
package com.alipay.mobile.security.authcenter.login.biz;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.about.service.UpdatePackageManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.security.securitycommon.clientsecurity.SecurityUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class SecuritySyncValve implements Runnable {
    private static final String TAG = "SecuritySyncValve";
    private static final String SYNC_DSECURITY_ALUI = "DSECURITY-ALUI";
    private static final String SYNC_BIS_NOTIFY = "BIS-NOTIFY";
    /**
     * Stays null until registerAfterLoginSync runs; once set, later run calls skip registering
     * this topic again.
     */
    private ISyncCallback mSecuritySyncCallback = null;
    /**
     * Same role as mSecuritySyncCallback, but for the BIS-NOTIFY topic.
     */
    private ISyncCallback mBisSyncCallback = null;

    /**
     * Resolved once, in the constructor, and used by both consumers and both register methods.
     */
    private final MicroApplicationContext microApplicationContext;

    public SecuritySyncValve() {
        microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    }

    /**
     * Synchronized on this object, so overlapping tasks for this topic do not interleave their
     * writes; consumeBisSync takes no lock and can run at the same time.
     */
    final synchronized void consumeAfterFaceLoginSync(SyncMessage syncMessage) {
        try {
            // An empty payload writes nothing; any parse or lookup failure below ends in the outer
            // catch, which only logs it.
            if (TextUtils.isEmpty(syncMessage.msgData)) return;
            JSONArray unPackJsonArray = new JSONArray(syncMessage.msgData);
            // Only the last element is used: for [{pl:a},{pl:b}] the data comes from b, and an
            // empty array throws at index -1.
            JSONObject singleObj = unPackJsonArray.getJSONObject(unPackJsonArray.length() - 1);
            String pl = singleObj.getString("pl");
            // pl holds a JSON string, so it must be parsed a second time.
            JSONObject innerMsg = new JSONObject(pl);
            JSONObject faceLoginInfo = innerMsg.getJSONObject("payloadMap").getJSONObject("AFTER_LOGIN_EVENT_INFO");
            LoggerFactory.getTraceLogger().debug(TAG, String.format("faceLoginInfo: %s", faceLoginInfo.toString()));
            String userId = faceLoginInfo.getString("userId");
            // The file name is the hash of userId plus a fixed suffix, so each user gets a
            // separate file, and both consumers write the same file for the same userId.
            String FaceTag = MD5Util.encrypt(userId + "securityappbiz");
            LoggerFactory.getTraceLogger().debug(TAG, String.format("%s mapping to facetag: %s", userId, FaceTag));
            // An empty hash result means no file is opened or written.
            if (TextUtils.isEmpty(FaceTag)) return;
            APSharedPreferences aps = SharedPreferencesManager.getInstance(microApplicationContext.getApplicationContext(), FaceTag);
            // A missing faceStatus is only logged here, and commit still runs, so the file is
            // committed unchanged.
            try {
                String faceStatus = faceLoginInfo.getString("faceStatus");
                // The match ignores case: "y" or "Y" stores 1, while "N", "" or any other text
                // stores 0.
                aps.putInt("faceStatus", "Y".equalsIgnoreCase(faceStatus) ? 1 : 0);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
            aps.commit();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }

    final void consumeBisSync(SyncMessage syncMessage) {
        try {
            if (TextUtils.isEmpty(syncMessage.msgData)) return;
            JSONArray unPackJsonArray = new JSONArray(syncMessage.msgData);
            JSONObject singleObj = unPackJsonArray.getJSONObject(unPackJsonArray.length() - 1);
            String pl = singleObj.getString("pl");
            JSONObject innerMsg = new JSONObject(pl);
            // Unlike the face-login consumer, userId and faceStatus are read from the top level of
            // the parsed pl object.
            JSONObject faceLoginInfo = innerMsg;
            LoggerFactory.getTraceLogger().debug(TAG, String.format("bis sync faceLoginInfo: %s", faceLoginInfo.toString()));
            String userId = faceLoginInfo.getString("userId");
            String FaceTag = MD5Util.encrypt(userId + "securityappbiz");
            LoggerFactory.getTraceLogger().debug(TAG, String.format("%s mapping to facetag: %s", userId, FaceTag));
            if (TextUtils.isEmpty(FaceTag)) return;
            APSharedPreferences aps = SharedPreferencesManager.getInstance(microApplicationContext.getApplicationContext(), FaceTag);
            try {
                String faceStatus = faceLoginInfo.getString("faceStatus");
                aps.putInt("faceStatus", "Y".equalsIgnoreCase(faceStatus) ? 1 : 0);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
            aps.commit();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }

    private void registerAfterLoginSync() {
        if (mSecuritySyncCallback == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "register " + SYNC_DSECURITY_ALUI + "(facelogin) sync");
            final LongLinkSyncService extServiceByInterface = (LongLinkSyncService) microApplicationContext
                    .getExtServiceByInterface(LongLinkSyncService.class.getName());
            // The topic is registered with the service before its callback is attached.
            extServiceByInterface.registerBiz(SYNC_DSECURITY_ALUI);
            mSecuritySyncCallback = new ISyncCallback() {
                public void onReceiveCommand(SyncCommand syncCommand) {
                    // do nothing
                }

                public void onReceiveMessage(final SyncMessage syncMessage) {
                    LoggerFactory.getTraceLogger().debug(TAG,
                            String.format("receive " + SYNC_DSECURITY_ALUI + "(facelogin) sync message：%s", syncMessage.toString()));
                    // Parsing runs off the callback thread, and the acknowledgment below is sent
                    // without waiting for it, so it goes out even if parsing later fails.
                    SecurityUtil.executeTask(ScheduleType.NORMAL, new Runnable() {
                        @Override
                        public void run() {
                            consumeAfterFaceLoginSync(syncMessage);
                        }
                    });
                    extServiceByInterface.reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
                }
            };
            extServiceByInterface.registerBizCallback(SYNC_DSECURITY_ALUI, mSecuritySyncCallback);
        }

    }

    private void registerBisSync() {
        if (mBisSyncCallback == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "register " + SYNC_BIS_NOTIFY + " sync");
            final LongLinkSyncService extServiceByInterface = (LongLinkSyncService) microApplicationContext
                    .getExtServiceByInterface(LongLinkSyncService.class.getName());
            extServiceByInterface.registerBiz(SYNC_BIS_NOTIFY);
            mBisSyncCallback = new ISyncCallback() {
                public void onReceiveCommand(SyncCommand syncCommand) {
                    // do nothing
                }

                public void onReceiveMessage(final SyncMessage syncMessage) {
                    LoggerFactory.getTraceLogger().debug(TAG, String.format("receive " + SYNC_BIS_NOTIFY + " sync message：%s", syncMessage.toString()));
                    // Here the acknowledgment is sent before the task is scheduled, the reverse of
                    // the order in the DSECURITY-ALUI callback.
                    extServiceByInterface.reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);
                    SecurityUtil.executeTask(ScheduleType.NORMAL, new Runnable() {
                        @Override
                        public void run() {
                            consumeBisSync(syncMessage);
                        }
                    });
                }
            };
            extServiceByInterface.registerBizCallback(SYNC_BIS_NOTIFY, mBisSyncCallback);
        }
    }

    @Override
    public void run() {
        LoggerFactory.getTraceLogger().debug(TAG, "Security Sync runnable execute");
        registerAfterLoginSync();
        registerBisSync();
        // Runs on every run call, even when both registrations were skipped because their
        // callbacks already exist.
        UpdatePackageManager.getInstance().manageUpgradeApkFile();
    }
}
