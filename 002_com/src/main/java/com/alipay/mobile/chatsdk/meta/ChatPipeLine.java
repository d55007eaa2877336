/*
 * Prepares the chat module once at startup as a Runnable. It opens three databases, then sorts the
 * launch into new install, upgrade, relaunch of the same or a lower version, or unknown, by
 * comparing the app's version name with one stored per user, and runs the matching one-time work.
 * Upgrades upload pinned accounts and migrate chat messages, while relaunches only retry a
 * migration the flag marks as failed. Per-user SharedPreferences from StorageUtils hold the shared
 * state in the keys apk_version, chat_message_migrate_fail and needUploadTop. After any launch
 * type it looks up ChatSdkService, queries gray payloads, cleans caches and converts unread
 * notices and replies into feeds.
 */
package com.alipay.mobile.chatsdk.meta;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.android.main.publichome.dbhelper.PublicHomeBaseHelper;
import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.chatsdk.db.mgr.ChatMsgDbManager;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.service.CleanCacheByConfigHelper;
import com.alipay.mobile.chatsdk.service.SyncServiceHelper;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicplatform.common.data.dbhelper.PublicSQLiteOpenHelper;
import com.alipay.mobile.publicplatform.gray.GrayReceive;
import com.alipay.mobile.publicplatform.relation.StorageUtils;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatPipeLine implements Runnable {

    /**
     * Launch types returned by checkUpgrade; UNKNOWN (3) is also the number of version parts that
     * checkUpgrade compares.
     */
    private static final String TAG = "ChatPipeLine";
    private static final int NEW_INSTALL = 0;
    private static final int UPGRADE_INSTALL = 1;
    private static final int RE_BOOT = 2;
    private static final int UNKNOWN = 3;

    @Override
    public void run() {
        LogCatUtil.info(TAG, "ChatPipeLine start");
        LogCatUtil.info(TAG, "ChatPipeLine init database");
        // A failure to open any database is only logged, and the rest of the pipeline still runs.
        try {
            ChatMsgDbManager.getInstance(); //初始化数据库
            PublicHomeBaseHelper.getInstance().getWritableDatabase();
            PublicSQLiteOpenHelper.getHelper().getWritableDatabase();
        } catch (Exception e) {
            LogCatUtil.error(TAG, "初始化数据库 failure", e);
        }
        String userId = PublicServiceUtil.getUserId();
        int upgrade = checkUpgrade(AlipayApplication.getInstance().getApplicationContext(), userId);
        LogCatUtil.info(TAG, "checkUpgrade: " + upgrade);
        // UNKNOWN, which comes from an empty user id or an unreadable version, runs no
        // install-specific work.
        if (upgrade == NEW_INSTALL) {
            LogCatUtil.info(TAG, "start NewInstall logic");
            executeNewInstall();
        } else if (upgrade == UPGRADE_INSTALL) {
            long start = System.currentTimeMillis();
            LogCatUtil.info(TAG, "start upgrade logic");
            executeUpdate();
            LogCatUtil.info(TAG, "end upgrade logic, cost time: " + (System.currentTimeMillis() - start));
        } else if (upgrade == RE_BOOT) {
            executeReboot();
            LogCatUtil.info(TAG, "start RE_BOOT logic");
        } else if (upgrade == UNKNOWN) {
            LogCatUtil.info(TAG, "unknown install");
        }

        LogCatUtil.info(TAG, "ChatSdkService.onCreate() && 注册sync");
        // The service is looked up only for the effect of the lookup; the returned instance is
        // discarded.
        AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ChatSdkService.class.getName());
        preloadGrayPayload();
        CleanCacheByConfigHelper.handleCleanCache();
        //补全feeds本地大数据(无界面升级通知和回复)
        new FollowAccountBiz().convertUnreadNoticeAndReplyToFeeds();
        LogCatUtil.info(TAG, "ChatPipeLine run complete!");
    }

    private void preloadGrayPayload() {
        String userId = PublicServiceUtil.getUserId();
        // Three gray keys are queried for the current user; nothing here reads the results.
        GrayReceive.getInstance().queryGrayPayload("pp-new-msg-box", userId);
        GrayReceive.getInstance().queryGrayPayload("ppreport_dot", userId);
        GrayReceive.getInstance().queryGrayPayload("tm_life", userId);
        NotifyCenter.getInstance().removeFriendTabPPReport();
    }

    /**
     * Returns UNKNOWN for an empty user id, a missing version name or any exception, such as a
     * version with fewer than three parts or a non-numeric part.
     */
    private int checkUpgrade(Context context, String userId) {
        int returnType = NEW_INSTALL;
        if (TextUtils.isEmpty(userId)) {
            LogCatUtil.error(TAG, "userId is empty, return UNKNOWN install type");
            return UNKNOWN;
        }
        SharedPreferences preferences = StorageUtils.getSharedPreferences(userId);
        String oldVersion = preferences.getString("apk_version", "0.0.0.0");
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            if (info == null || TextUtils.isEmpty(info.versionName)) {
                LogCatUtil.info(TAG, " [check update] PackageInfo.versionName is empty");
                return UNKNOWN;
            }
            // The current version is stored before the comparison. The next launch of the same
            // build therefore compares equal and comes out as RE_BOOT.
            if (!TextUtils.equals(oldVersion, info.versionName)) {
                preferences.edit().putString("apk_version", info.versionName).apply();
            }
            if (TextUtils.equals(oldVersion, "0.0.0.0")) {
                LogCatUtil.info(TAG, " [check update] SharedPreferences.apk_version is empty, is  New Installation");
                return NEW_INSTALL;
            }

            LogCatUtil.info(TAG, " [check update] old version: [" + oldVersion + "], new version: [" + info.versionName + "]");
            String[] newVersion = info.versionName.split("\\.");
            String[] oldVersions = oldVersion.split("\\.");
            for (int i = 0; i < UNKNOWN; i++) {
                int newB = Integer.parseInt(newVersion[i]);
                int oldB = Integer.parseInt(oldVersions[i]);
                if (newB > oldB) {
                    returnType = UPGRADE_INSTALL;
                    break;
                } else if (newB == oldB) {
                    returnType = RE_BOOT;
                } else {
                    returnType = RE_BOOT;
                    break;
                }
            }
        } catch (Exception e) {
            LogCatUtil.error(TAG, "isUpgrade(Exception)", e);
            return UNKNOWN;
        }
        return returnType;
    }

    /**
     * Clearing the flag makes later RE_BOOT launches skip migration until a failed migration sets
     * it again.
     */
    private void executeNewInstall() {
        String userId = PublicServiceUtil.getUserId();
        SharedPreferences sharedPreferences = StorageUtils.getSharedPreferences(userId);
        sharedPreferences.edit().putBoolean("chat_message_migrate_fail", false).apply();
        LogCatUtil.info(TAG, "New Installation init");
    }

    private void executeReboot() {
        doMsgMigrating();
        NotifyCenter.getInstance().initTab();
    }

    /**
     * The pinned state is uploaded before messages are migrated, and the tab is initialised last.
     */
    private void executeUpdate() {
        LogCatUtil.info(TAG, "Update Installation init");
        batchUpdateTopOnUpdate();
        convertChatMsgBizType();
        NotifyCenter.getInstance().initTab();
    }

    /**
     * 数据迁移
     */
    private void convertChatMsgBizType() {
        int result = doMsgMigrating();
        LogCatUtil.info(TAG, "convertChatMsgBizType: result count = " + result);
    }

    /**
     * Migrates only when chat_message_migrate_fail is true, or absent, since it defaults to true.
     * Returns the count from convertChatMsgBizTypeOnUpgrade, or 0 when skipped.
     */
    private int doMsgMigrating() {
        String userId = PublicServiceUtil.getUserId();
        int migrateCount = 0;
        SharedPreferences sharedPreferences = StorageUtils.getSharedPreferences(userId);
        boolean needReDoChatMessageMigrate = sharedPreferences.getBoolean("chat_message_migrate_fail", true);
        if (needReDoChatMessageMigrate) {
            migrateCount = ChatMsgDbManager.getInstance().convertChatMsgBizTypeOnUpgrade();
            int failCount = ChatMsgDbManager.getInstance().queryAllChatMessageAndMigrate();
            // More than 30 failures keep the flag true, so the next upgrade or relaunch runs the
            // whole migration again and reports the count to monitoring. 30 or fewer clear it.
            if (failCount > 30) {
                LogCatUtil.error(TAG, "failCount is more than 30 msg, need re do migrating");
                sharedPreferences.edit().putBoolean("chat_message_migrate_fail", true).apply();
                Map<String, String> arg = new HashMap<String, String>();
                arg.put("failCount", String.valueOf(failCount));
                LoggerFactory.getMonitorLogger().mtBizReport("BIZ_PUBLICPLATFORM", "DATA_MIGRATING_FAIL", "2", arg);
            } else {
                sharedPreferences.edit().putBoolean("chat_message_migrate_fail", false).apply();
            }
        }
        return migrateCount;
    }

    /**
     * 一次性将已置顶服务窗的状态发送到服务器
     */
    private void batchUpdateTopOnUpdate() {
        String userId = PublicServiceUtil.getUserId();
        boolean needUploadTop = StorageUtils.getSharedPreferences(userId).getBoolean("needUploadTop", true);
        if (needUploadTop) {
            LogCatUtil.debug(TAG, "batchUpdateTopOnUpdate, needUploadTop, task start");
            List<FollowAccountShowModel> showModelList = null;
            try {
                showModelList = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModels(userId, 2);
            } catch (SQLException e) {
                LogCatUtil.error(TAG, "batchUpdateTopOnUpdate, query showModelList error", e);
                // On a query error or a null list the method returns before clearing
                // needUploadTop, so the upload is tried again on the next upgrade.
                return;
            }

            if (showModelList == null) {
                LogCatUtil.error(TAG, "batchUpdateTopOnUpdate, showModelList == null");
                return;
            }
            JSONObject extArgs = new JSONObject();
            JSONArray topParam = new JSONArray();
            for (FollowAccountShowModel accountInfoWithNewItemCount : showModelList) {
                // Null entries and accounts that are not pinned are skipped; an empty topParam
                // array is still sent.
                if (accountInfoWithNewItemCount == null || !accountInfoWithNewItemCount.top) {
                    continue;
                }
                JSONObject object = new JSONObject();
                object.put("publicId", accountInfoWithNewItemCount.followObjectId);
                object.put("setTopTime", String.valueOf(accountInfoWithNewItemCount.topOperateTime));
                topParam.add(object);
            }
            extArgs.put("topParam", topParam);

            SyncUpMessage message = new SyncUpMessage();

            JSONObject json = new JSONObject();
            json.put("businessType", "top");
            json.put("extArgs", extArgs);
            message.msgData = json.toJSONString();
            message.biz = "UP-LIFE-SYNC";
            SyncServiceHelper.sendMsg(message);
            // The flag is cleared right after sendMsg returns, which limits the upload to once per
            // user.
            StorageUtils.getSharedPreferences(userId).edit().putBoolean("needUploadTop", false).apply();
            LogCatUtil.debug(TAG, "batchUpdateTopOnUpdate, sendMsg complete");
        }
    }


}
