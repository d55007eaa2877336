/*
 * Clears locally cached public-account data when a remotely pushed config asks for it.
 * handleCleanCache reads the current value once, applies it, then registers a listener so later
 * pushes of the same key run through handleCleanCacheConfig as well. Each config JSON is parsed
 * into CleanCacheBean and compared with the last applied JSON kept by StorageUtils, and work
 * starts only when the remote version is higher or nothing is stored. Type "all" wipes the service
 * tab, life and chat tables and VIP messages, then asks the lists to refresh; type "list" clears
 * chosen accounts by scene, and in both cases the remote string is stored afterwards as the new
 * local record.
 */
package com.alipay.mobile.chatsdk.service;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.android.main.publichome.dbhelper.PublicHomeBaseHelper;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.chatsdk.db.helper.ChatMsgDbHelper;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.life.model.db.LifeDatabaseHelper;
import com.alipay.mobile.publicplatform.relation.StorageUtils;
import com.alipay.mobile.publicplatform.relation.biz.FollowAccountBiz;

import java.util.ArrayList;
import java.util.List;

/**
 * 公众号：通过配置清缓存工具类
 */
public class CleanCacheByConfigHelper {

    private static final String TAG = "CleanCacheByConfigHelper";

    /**
     * Used both to read the config and as the single key the listener subscribes to.
     */
    private static final String CONFIG_KEY = "PUBLIC_PLATFORM_CLEAN_CACHE";

    /**
     * 处理配置变更的监听器
     */
    private static ConfigService.SyncReceiverListener syncReceiverListener = new ConfigService.SyncReceiverListener() {
        @Override
        public List getKeys() {
            // A new single-element list is built per call, so the config service dispatches only
            // this key to the listener.
            List<String> list = new ArrayList<String>();
            list.add(CleanCacheByConfigHelper.CONFIG_KEY);
            return list;
        }

        @Override
        public void onSyncReceiver(String s, String s1) {
            LogCatUtil.warn(TAG, "handleCleanCache: onSyncReceiver key="+s+";value="+s1);
            // Other keys are only logged; just the value of this key goes on to processing.
            if (TextUtils.equals(s, CleanCacheByConfigHelper.CONFIG_KEY)) {
                handleCleanCacheConfig(s1);
            }
        }
    };

    /**
     * 处理缓存配置
     */
    public static void handleCleanCache() {
        LogCatUtil.debug(TAG, "handleCleanCache: start");
        ConfigService configService = (ConfigService) MicroServiceUtil.getExtServiceByInterface(ConfigService.class);
        // Without the service, no config is applied and no listener is registered, so later pushes
        // are not seen until this method runs again.
        if (null == configService) {
            LogCatUtil.error(TAG, "handleCleanCache: configService is null and return");
            return;
        }
        String remoteConfigJsonStr = configService.getConfig(CONFIG_KEY);
        LogCatUtil.debug(TAG, "handleCleanCache: remoteConfigJsonStr="+remoteConfigJsonStr);
        // An empty value skips processing, but the listener below is still registered.
        if (TextUtils.isEmpty(remoteConfigJsonStr)) {
            LogCatUtil.warn(TAG, "handleCleanCache: remoteConfigJsonStr is empty");
        } else {
            handleCleanCacheConfig(remoteConfigJsonStr);
        }

        // 设置新配置变更的监听器
        if (!configService.isRegistered(syncReceiverListener)) {
            // The isRegistered check keeps repeated calls to handleCleanCache from adding the same
            // listener twice.
            configService.registerSyncReceiverListener(syncReceiverListener);
        }

        LogCatUtil.debug(TAG, "handleCleanCache: end");
    }

    /**
     * 处理缓存配置
     * @param remoteConfigJsonStr 最新的配置json字符串
     */
    static void handleCleanCacheConfig(String remoteConfigJsonStr) {
        LogCatUtil.debug(TAG, "handleCleanCacheConfig: remoteConfigJsonStr="+remoteConfigJsonStr);
        String userId = PublicServiceUtil.getUserId();
        // The user id scopes every deletion, so nothing is done without it.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(remoteConfigJsonStr)) {
            LogCatUtil.error(TAG, "handleCleanCacheConfig: userId or remoteConfigJsonStr is empty and return");
            return;
        }

        // The stored string is the last config JSON that was applied, used below as the version
        // baseline.
        String localConfigJsonStr = StorageUtils.getCleanCacheContent();
        LogCatUtil.debug(TAG, "handleCleanCacheConfig: localConfigJsonStr="+localConfigJsonStr);

        CleanCacheBean localConfig = null;
        CleanCacheBean remoteConfig = null;
        // Local is parsed before remote in one try, so if the local string fails to parse the
        // remote is never parsed and the method returns below.
        try {
            if (!TextUtils.isEmpty(localConfigJsonStr)) {
                localConfig = JSON.parseObject(localConfigJsonStr, CleanCacheBean.class);
            }
            remoteConfig = JSON.parseObject(remoteConfigJsonStr, CleanCacheBean.class);
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
        if (null == remoteConfig) {
            LogCatUtil.error(TAG, "handleCleanCacheConfig: remoteConfigJsonStr parse to CleanCacheBean failed and return");
            return;
        }
        // Example: stored version 3 and remote 3 is skipped, remote 4 is processed; with no stored
        // record any parsed remote is processed.
        if (null == localConfig || remoteConfig.version > localConfig.version) {
            if (StringUtils.equals(remoteConfig.type, CleanCacheBean.TYPE_ALL)) {
                // The three table wipes below have no try, so an exception there escapes to the
                // caller and the config is not stored; the VIP and refresh steps catch their own
                // errors.
                LogCatUtil.debug(TAG, "handleCleanCacheConfig: type is all and handle clean cache");
                //清理所有
                // 1.清理好友tab中vip消息
                deleteVipFromFriendTab(userId);
                // 2.清理服务tab所有信息
                Application context = AlipayApplication.getInstance().getApplicationContext();
                //服务号tab所有数据，头像、名称、性质 等不要删除
                PublicHomeBaseHelper.getInstance().deleteAllDataExcludeBaseInfo();
                //服务窗所有数据
                LifeDatabaseHelper.getInstance(context).deleteAllData();
                //公众号 个人与公众号、群与公众号 消息
                ChatMsgDbHelper.getInstance(context).deleteAllData();
                //通知刷新列表
                refreshMergeItem(userId);

                // 3.标记此配置已经被处理过
                StorageUtils.setCleanCache(remoteConfigJsonStr);
            } else if(StringUtils.equals(remoteConfig.type, CleanCacheBean.TYPE_LIST)) {
                // Example: an item with publicId P and itemVersion 6 is cleared if the stored
                // record has P at 5 or lacks P.
                LogCatUtil.debug(TAG, "handleCleanCacheConfig: type is list and handle clean cache");
                //指定公众号清缓存
                if (null != remoteConfig.content && !remoteConfig.content.isEmpty()) {
                    //逐个公众号清理缓存
                    for (CleanCacheBean.ContentBean itemRemote : remoteConfig.content) {
                        // handleItemCache catches its own errors, so one bad item does not stop
                        // the loop or the storing of the config.
                        handleItemCache(userId, localConfig, itemRemote);
                    }
                    // 标记此配置已经被处理过
                    StorageUtils.setCleanCache(remoteConfigJsonStr);
                } else {
                    // The record is not stored here, so a later push with this same version can
                    // still be applied.
                    LogCatUtil.error(TAG, "handleCleanCacheConfig: type is list but content is empty and return");
                }
            } else {
                // An unknown type leaves the stored record unchanged.
                LogCatUtil.error(TAG, "handleCleanCacheConfig: type is invalid. type="+remoteConfig.type);
            }
        } else {
            LogCatUtil.error(TAG, "handleCleanCacheConfig: do not need clean cache, because remote version is not gt than local version and return");
        }
    }

    /**
     * 处理指定元素的缓存
     * @param userId 用户id
     * @param localConfig 本地记录的清缓存配置
     * @param itemRemote 最新下推的此元素的配置
     */
    private static void handleItemCache(String userId, CleanCacheBean localConfig, CleanCacheBean.ContentBean itemRemote) {
        // Works on one account; any exception is caught here, so a failing deletion skips the
        // remaining scenes for this item only.
        try {
            if (null == itemRemote || TextUtils.isEmpty(itemRemote.publicId)) {
                LogCatUtil.warn(TAG, "handleItemCache: item is invalid");
                return;
            }
            String publicId = itemRemote.publicId;
            LogCatUtil.debug(TAG, "handleItemCache: publicId="+publicId);

            boolean needProcess = true;
            // The stored record may have no content (for example after an "all" config), in which
            // case every item is processed.
            if (null != localConfig && null != localConfig.content) {
                // 本地任一同公众号记录的版本不低于最新版本时无需处理
                for (CleanCacheBean.ContentBean itemLocal : localConfig.content) {
                    if (null == itemLocal) {
                        continue;
                    }
                    if (StringUtils.equals(publicId, itemLocal.publicId)
                            && itemRemote.itemVersion <= itemLocal.itemVersion) {
                        needProcess = false;
                        break;
                    }
                }
            }
            if (!needProcess) {
                LogCatUtil.error(TAG, "handleItemCache: do not need clean item cache, because remote version <= local version");
                return;
            }

            // Each scene constant is tested on its own, so one item can trigger several deletions;
            // "all" runs all three deletions and returns early.
            if (StringUtils.contains(itemRemote.scene, CleanCacheBean.SCENE_ALL)) {
                //清理所有
                deleteHomeInfoByPublicId(userId, publicId);
                deleteMsgByPublicId(userId, publicId);
                DaoHelper.getLifeSettingDaoInstance().delete(publicId);
                return;
            }

            if (StringUtils.contains(itemRemote.scene, CleanCacheBean.SCENE_HOME_INFO)) {
                deleteHomeInfoByPublicId(userId, publicId);
            }
            if (StringUtils.contains(itemRemote.scene, CleanCacheBean.SCENE_SETTING)) {
                LogCatUtil.debug(TAG, "handleItemCache: delete setting");
                DaoHelper.getLifeSettingDaoInstance().delete(publicId);
            }
            if (StringUtils.contains(itemRemote.scene, CleanCacheBean.SCENE_MSG)) {
                deleteMsgByPublicId(userId, publicId);
            }
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
    }

    /**
     * 删除指定公众号的首页信息
     * @param userId 用户id
     * @param publicId 公众号id
     */
    private static void deleteHomeInfoByPublicId(String userId, String publicId) {
        // Removes the life home entry and the ppchat data of this account for the user; it has no
        // try, so errors reach handleItemCache's catch.
        LogCatUtil.debug(TAG, "deleteHomeInfoByPublicId: ");
        //服务窗数据
        DaoHelper.getLifeHomeDaoInstance().delete(publicId);
        //服务号数据
        DaoHelper.getPpchatDaoInstance().clearAllData(publicId, userId);
    }

    /**
     * 删除指定公众号的消息
     * @param userId 用户id
     * @param publicId 公众号id
     */
    private static void deleteMsgByPublicId(String userId, String publicId) {
        LogCatUtil.debug(TAG, "deleteMsgByPublicId: ");
        // One try covers all three steps, so a failure in one skips the ones after it.
        try {
            //个人与公众号、群与公众号 消息
            DaoHelper.getBroadcastMsgDaoInstance().deleteMsgByPublicId(publicId);
            //公众号内存消息数据
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            ChatSdkService chatSdkService = (ChatSdkService) microApplicationContext.findServiceByInterface(ChatSdkService.class.getName());
            // Clears messages held by the chat API whose target is this account, looked up for the
            // current user.
            chatSdkService.getChatApi("20000042", userId).clearMsgByTargetId(publicId);
            //清理本地存储的公众号展示信息
            new FollowAccountBiz().deleteFollowAccountShowInfo(userId, publicId);
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
    }

    /**
     * 删除好友tab中的vip消息
     * @param userId 用户id
     */
    private static void deleteVipFromFriendTab(String userId) {
        LogCatUtil.debug(TAG, "deleteVipFromFriendTab: ");
        // Errors are caught and logged, so the "all" cleanup continues with the table wipes.
        try {
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            ChatSdkService chatSdkService = (ChatSdkService) microApplicationContext.findServiceByInterface(ChatSdkService.class.getName());
            ChatApiFacade chatApi = chatSdkService.getChatApi("20000042", userId);
            // Accounts returned for the user with the argument 1 are treated as the VIP entries;
            // each non-null entry has its messages cleared by followObjectId.
            List<FollowAccountShowModel> followAccountShowModelList = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowModels(userId, 1);
            if (null != followAccountShowModelList && !followAccountShowModelList.isEmpty()) {
                LogCatUtil.debug(TAG, "deleteVipFromFriendTab: vip count="+followAccountShowModelList.size());
                for (FollowAccountShowModel itemVip : followAccountShowModelList) {
                    if (null != itemVip) {
                        chatApi.clearMsgByTargetId(itemVip.followObjectId);
                    }
                }
            }
        } catch (Throwable e) {
            LogCatUtil.error(TAG, e);
        }
    }
    /**
     * 通知更新合并列表
     */
    private static void refreshMergeItem(String userId) {
        LogCatUtil.debug(TAG, "refreshMergeItem: ");
        // Sent after the wipes so the merged lists reflect the cleared data; exceptions are caught
        // so storing the config still runs.
        try {
            // 发送更新合并tab列表的通知
            NotifyCenter.getInstance().notifyNoFollowMergeItem(userId);
            NotifyCenter.getInstance().notifyMergeItem(userId, true, false);
        }catch (Exception e){
            LogCatUtil.error(TAG,e);
        }
    }

    /**
     * 清缓存配置模型
     */
    static class CleanCacheBean {

        /**
         * Values of type, compared with StringUtils.equals in handleCleanCacheConfig.
         */
        public static final String TYPE_ALL = "all";
        public static final String TYPE_LIST = "list";

        /**
         * Values looked for in a ContentBean's scene string to choose which data to delete.
         */
        public static final String SCENE_ALL = "all";
        public static final String SCENE_SETTING = "setting";
        public static final String SCENE_HOME_INFO = "homeInfo";
        public static final String SCENE_MSG = "msg";

        /** type 必须 all-全部公众号; list-控制台配置公众号列表 */
        public String type;
        /** version 必须 配置版本 */
        public long version;
        /**
         * content 可选 type为list时必须 公众号列表
         * itemVersion-公众号维度版本，唯一标识一条配置
         * scene 可选 all-全部; setting-设置;homeInfo-服务窗信息;msg-消息
         */
        public List<ContentBean> content;

        /**
         * In this code instances come only from JSON.parseObject.
         */
        private CleanCacheBean() {
        }

        /**
         * One entry per account; itemVersion is compared with the stored entry of the same
         * publicId to decide whether to clear again.
         */
        public static class ContentBean {
            public String publicId;
            public long itemVersion;
            public String scene;
        }
    }
}
