/*
 * Turns sync pushes for life accounts into local database rows, listener callbacks and updates to
 * items in the friends-tab recent list. Each public handleSync method reads the message's msgData
 * as a JSON array and parses each element into a TunnelMessageDown. A private processOne method
 * then parses that element's pl payload with fastjson and writes through DaoHelper, and a finally
 * block reports the whole message as received. Registered TMLifeEventListeners are told about new
 * messages, relation changes and entry info. initLoad makes a one-time full relation fetch per
 * user, guarded by a CacheSet flag, while handleTMLifeAppTopSwitch and refreshTabItem build the
 * Bundle that updates one tab item.
 */
package com.alipay.mobile.publicplatform.tmlife;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.publicplatform.common.api.ContextUtils;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.chatsdk.api.TMLifeEntryInfo;
import com.alipay.mobile.chatsdk.api.TMLifeEventListener;
import com.alipay.mobile.chatsdk.api.TMLifeMessage;
import com.alipay.mobile.chatsdk.api.TMLifeRelation;
import com.alipay.mobile.chatsdk.api.TMLifeSyncSysMsg;
import com.alipay.mobile.chatsdk.model.TunnelMessageDown;
import com.alipay.mobile.chatsdk.notify.NotifyCenter;
import com.alipay.mobile.chatsdk.service.SyncServiceHelper;
import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.life.model.bean.TMLifeAppInfo;
import com.alipay.mobile.life.model.bean.TMLifeMerchantsMsg;
import com.alipay.mobile.life.model.bean.TMLifeSysMsg;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.publicplatform.relation.StorageUtils;
import com.alipay.mobile.publicsvc.common.R;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.publiccore.biz.service.impl.rpc.tmlife.TmLifeRelationFacade;
import com.alipay.publiccore.client.tmlife.request.TmLifeMyFollowedListRequest;
import com.alipay.publiccore.client.tmlife.response.TmLifeMyFollowedAppInfo;
import com.alipay.publiccore.client.tmlife.response.TmLifeMyFollowedListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;

/**
 * 生活号数据同步管理类，各种sync到的数据会在这里处理，入口信息也在这里设置。
 * 
 */
public class TMLifeSyncManager {
    /**
     * Set lazily by getInstance, so every caller shares one manager and with it one listener list
     * and one entry cache.
     */
    private static TMLifeSyncManager instance;
    /**
     * An instance field, so it is built when the single instance is created.
     */
    final String LOGTAG = "chatsdk_" + TMLifeSyncManager.class.getSimpleName();

    /**
     * 生活号关系初始化加载Flag
     */
    private static final String TM_LIFE_INIT_FLAG = "TMLifeInitFlag";

    /**
     * 生活号tab类型
     */
    public static final String FRIENDS_TAB_ITEM_TYPE = "108"; // 生活好item类型

    /**
     * 关注服务号广播
     */
    private static final String TM_LIFE_FOLLOW_CHANGE_NOTIFICATION = "TMLifeFollowChangeNoti";

    /**
     * A raw list cast to List<TMLifeEventListener> in each loop. Copy-on-write means a loop
     * iterates over a snapshot, so a listener may register or unregister during a callback without
     * breaking the loop. The same listener added twice is kept twice and called twice.
     */
    private List listenerList = new CopyOnWriteArrayList();
    /**
     * Written only by getTMLifeEntryInfoFromDB and stays null until that runs; a null query result
     * also overwrites it.
     */
    private TMLifeEntryInfo tMLifeEntryInfoCache;

    /**
     * The commands processOneRelation acts on. Any other command writes nothing and notifies no
     * listener, but the top switch and the broadcast still run.
     */
    private static final String SYNC_COMMAND_ADD_FOLLOW = "add-follow";
    private static final String SYNC_COMMAND_EDIT_APP = "edit-app";
    private static final String SYNC_COMMAND_REMOVE_FOLLOW = "remove-follow";

    /**
     * Private, so the only instance comes from getInstance.
     */
    private TMLifeSyncManager() {
    }

    /**
     * 根据消息提醒类型返回角标样式
     * 
     * @param msgNoteType
     */
    final String getBadgeViewStyle(String msgNoteType) {
        // Any other note type, null included, gets the dot badge.
        String style = "point";
        // Only these two exact note types switch the badge to the numeric style.
        if (StringUtils.equals("wgtnumber", msgNoteType) || StringUtils.equals("number", msgNoteType)) { //数字
            style = "num";
        }
        return style;
    }

    /**
     * The method is synchronized on the class and the inner block locks the class again, so
     * concurrent first calls still create only one manager.
     */
    public static synchronized TMLifeSyncManager getInstance() {
        if (instance == null) {
            synchronized (TMLifeSyncManager.class) {
                if (instance == null) {
                    instance = new TMLifeSyncManager();
                }
            }
        }
        return instance;
    }

    private void processOneMsg(TunnelMessageDown tunnelMessageDown) {
        // Stores one subscription message as an unread row for the session user, passes the parsed
        // message to each listener, then adds one to NotifyCenter's box unread count. A payload
        // that fails to parse is logged and dropped, so no row, callback or count change happens
        // for it.
        LogUtilChat.d(LOGTAG, "processOneMsg: pl=" + tunnelMessageDown.pl);

        String payload = tunnelMessageDown.pl;
        // 解析payload，如果失败，则直接return
        TMLifeMessage tmLifeMessage;
        try {
            // Only exceptions are caught here; a parse that fails throws and returns before any
            // side effect.
            tmLifeMessage = JSON.parseObject(payload, TMLifeMessage.class);
        } catch (Exception e) {
            LogCatUtil.error(LOGTAG, "processOneMsg:", e);
            return;
        }

        //单条订阅号消息，放到单独的一张表。
        TMLifeMerchantsMsg dbMessage = new TMLifeMerchantsMsg();
        dbMessage.publicId = tmLifeMessage.mFrom; // 生活号id
        dbMessage.msgId = tmLifeMessage.bMsgId; // 消息id
        dbMessage.msgContent = tmLifeMessage.mData;// 消息内容
        dbMessage.mSum = tmLifeMessage.mSum;
        dbMessage.alreadyRead = false;
        dbMessage.receiveType = "sync";// 是否是rpc接口拉下来的="load" 接收sync的= sync
        // The owner is the user of the current session, not a user named in the payload.
        dbMessage.userId = PublicServiceUtil.getUserId();

        // The row is written before the listener loop, so a listener that reads the table inside
        // onReceiveMessage already finds it. The result of createMessage is not checked.
        DaoHelper.getTMLifeMerchantsMsgDao().createMessage(dbMessage); // 单条离线消息
        // 通知界面有新消息即可：只需要通知有新消息，如何处理消息由聊天窗口自己去处理
        for (TMLifeEventListener listener : (List<TMLifeEventListener>) listenerList) {
            // An exception from a listener leaves the method, so the listeners after it are not
            // called.
            listener.onReceiveMessage(tmLifeMessage);
        }
        //用户未读计数累加
        NotifyCenter.getInstance().addUnreadTMLifeCountOnBox();
    }

    /**
     * @param tunnelMessageDown
     */
    private void processOneRelation(TunnelMessageDown tunnelMessageDown) {
        // Applies one relation change from a payload to the local tables, tells listeners, may
        // update the tab item, and always ends with a local broadcast unless parsing fails.
        LogUtilChat.d(LOGTAG, "processOneRelation: pl=" + tunnelMessageDown.pl);

        TMLifeRelation tmLifeRelation;
        String payload = tunnelMessageDown.pl;
        // 解析payload，如果失败，则直接return
        try {
            tmLifeRelation = JSON.parseObject(payload, TMLifeRelation.class);
        } catch (Exception e) {
            LogCatUtil.error(LOGTAG, "processOneRelation:", e);
            return;
        }

        // add-follow and edit-app build the same row from the payload; only the DAO call differs.
        if (StringUtils.equals(tmLifeRelation.command, SYNC_COMMAND_ADD_FOLLOW)
                || StringUtils.equals(tmLifeRelation.command, SYNC_COMMAND_EDIT_APP)) { // add or edit
            // 将数据插入数据库
            TMLifeAppInfo dbRelationtm = new TMLifeAppInfo();
            dbRelationtm.publicId = tmLifeRelation.appId;
            dbRelationtm.publicName = tmLifeRelation.appName;
            dbRelationtm.msgNoteType = tmLifeRelation.msgNoteType;
            dbRelationtm.gmtFollowTime = tmLifeRelation.followTimeInMillis;
            dbRelationtm.followed = tmLifeRelation.followed;
            dbRelationtm.logoUrl = tmLifeRelation.logoUrl;
            dbRelationtm.appBelongCuser = tmLifeRelation.appBelongCuser;
            // Relation rows take the user id from the payload, while message rows use the session
            // user.
            dbRelationtm.userId = tmLifeRelation.userId;
            if (StringUtils.equals(tmLifeRelation.command, SYNC_COMMAND_ADD_FOLLOW)) {
                // add-follow creates a row and edit-app updates one, so an edit for an app with no
                // row depends on how the DAO's update handles a missing row.
                DaoHelper.getTMLifeAppInfoDao().create(dbRelationtm);
            } else {
                DaoHelper.getTMLifeAppInfoDao().update(dbRelationtm);
            }

            for (TMLifeEventListener listener : (List<TMLifeEventListener>) listenerList) {
                // Listeners get the database object built here, not the parsed TMLifeRelation.
                listener.onReceiveRelation(dbRelationtm);
            }
        } else if (StringUtils.equals(tmLifeRelation.command, SYNC_COMMAND_REMOVE_FOLLOW)) { // remove
            // 删除该条关系
            DaoHelper.getTMLifeAppInfoDao().delete(tmLifeRelation.appId, tmLifeRelation.userId);
            //删除主页信息
            DaoHelper.getTMLifeHomeInfoDao().delete(tmLifeRelation.appId, tmLifeRelation.userId);
            //删除卡片消息
            DaoHelper.getTMLifeSysMsgDao().delete(tmLifeRelation.appId, tmLifeRelation.userId);
            //删除设置项
            DaoHelper.getTMLifeSettingInfoDao().delete(tmLifeRelation.appId, tmLifeRelation.userId);
            //删除生活号主页消息
            DaoHelper.getTMLifeHomeMsgDao().deleteMsgByPublicId(tmLifeRelation.appId, tmLifeRelation.userId);
            //删除图文消息
            DaoHelper.getTMLifeMerchantsMsgDao().deleteMsgByPublicId(tmLifeRelation.appId, tmLifeRelation.userId);

            for (TMLifeEventListener listener : (List<TMLifeEventListener>) listenerList) {
                listener.onDeleteRelation(tmLifeRelation.appId, tmLifeRelation.userId);
            }
        }

        // Runs for any command when appBelongCuser is true, pinning the tab item with isCreate
        // true and the push's mct as its time. After a remove-follow the queued task finds no row
        // and returns without updating the tab.
        if (tmLifeRelation.appBelongCuser) {
            handleTMLifeAppTopSwitch(tmLifeRelation.appId, tmLifeRelation.userId, true, true,
                tunnelMessageDown.mct);
        }
        // 发送广播
        Intent intent = new Intent(TM_LIFE_FOLLOW_CHANGE_NOTIFICATION);
        // Sent for every payload that parsed, whatever its command, on the application context's
        // local broadcast manager.
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * 解析卡片消息
     * 
     * @param tunnelMessageDown
     */
    private TMLifeSyncSysMsg processOneSysMsg(TunnelMessageDown tunnelMessageDown) {
        // Stores one card message as an unread PRAISE row for the session user. It returns the
        // parsed payload only when the insert succeeds, and null when parsing or the insert fails,
        // so the caller can tell which pushes reached the table.
        LogUtilChat.d(LOGTAG, "processOneSysMsg: pl=" + tunnelMessageDown.pl);

        TMLifeSyncSysMsg result = null;
        String payload = tunnelMessageDown.pl;
        // 解析payload，如果失败，则直接return
        TMLifeSyncSysMsg tmLifeSysMsgSync;
        try {
            tmLifeSysMsgSync = JSON.parseObject(payload, TMLifeSyncSysMsg.class);
        } catch (Exception e) {
            LogCatUtil.error(LOGTAG, "processOneSysMsg:", e);
            return null;
        }

        final TMLifeSysMsg dbSysMsg = new TMLifeSysMsg();
        dbSysMsg.publicId = tmLifeSysMsgSync.publicId;
        dbSysMsg.mSum = tmLifeSysMsgSync.mSum;
        dbSysMsg.bizType = "PRAISE";
        // The praise time becomes the row's bTime, and handleSyncSysMsg passes the same praiseTime
        // to refreshTabItem as the item's display time.
        dbSysMsg.bTime = tmLifeSysMsgSync.praiseTime;
        dbSysMsg.mType = tmLifeSysMsgSync.type;
        dbSysMsg.brief = tmLifeSysMsgSync.brief;

        dbSysMsg.actionUserId = tmLifeSysMsgSync.userId;
        dbSysMsg.actionUserName = tmLifeSysMsgSync.userName;
        dbSysMsg.actionUserAvatar = tmLifeSysMsgSync.userAvatar;

        dbSysMsg.read = false;
        dbSysMsg.userId = PublicServiceUtil.getUserId();

        // create returns a success flag instead of throwing, so a failed insert is only logged
        // here.
        boolean suc = DaoHelper.getTMLifeSysMsgDao().create(dbSysMsg);
        if (suc) {
            result = tmLifeSysMsgSync;
        } else {
            LogCatUtil.error(LOGTAG, "processOneSysMsg: create msg error msg=" + dbSysMsg);
        }
        return result;
    }

    /**
     * 初始化加载关系
     * 
     */
    private boolean requestMyRelations(String userId) {
        // Fetches the user's full followed list with a background RPC and batch-creates one
        // TMLifeAppInfo per entry. It returns false when the proxy is missing, the call throws, or
        // the response is null or unsuccessful.
        boolean success = false;

        LogCatUtil.debug(LOGTAG, "requestMyRelations: userId=" + userId);
        try {
            TmLifeRelationFacade tmLifeFacade = (TmLifeRelationFacade) MicroServiceUtil.getBgRpcProxy(TmLifeRelationFacade.class);
            if (tmLifeFacade == null) {
                LogCatUtil.error(LOGTAG, "requestMyRelations: TmLifeRelationFacade is null.");
                return false;
            }
            TmLifeMyFollowedListRequest request = new TmLifeMyFollowedListRequest();
            // The request carries the server time as a decimal string.
            request.timestamp = String.valueOf(PublicServiceUtil.getServiceTime());
            TmLifeMyFollowedListResponse response = tmLifeFacade.searchMyFollowedList(request);
            LogCatUtil.debug(LOGTAG, "requestMyRelations: response=" + response);
            // A null or empty datas list leaves the database untouched.
            if (response != null && response.success && response.datas != null && !response.datas.isEmpty()) {
                LogCatUtil.debug(LOGTAG, "requestMyRelations: searchMyFollowedList success, size=" + response.datas.size());
                List<TMLifeAppInfo> list = new ArrayList<TMLifeAppInfo>();
                for (TmLifeMyFollowedAppInfo dataItem : (Iterable<TmLifeMyFollowedAppInfo>) response.datas) {
                    TMLifeAppInfo appInfo = new TMLifeAppInfo();
                    appInfo.publicId = dataItem.appId;
                    appInfo.publicName = dataItem.appName;
                    // Every entry in this response is a followed app, so followed is set to true
                    // instead of being read from the item.
                    appInfo.followed = true;
                    // Rows are owned by the userId argument rather than the session user.
                    appInfo.userId = userId;
                    appInfo.logoUrl = dataItem.logoUrl;
                    appInfo.appBelongCuser = dataItem.appBelongCuser;
                    appInfo.gmtFollowTime = dataItem.followTimeInMillis;
                    appInfo.msgNoteType = dataItem.msgNoteType;
                    list.add(appInfo);
                }

                DaoHelper.getTMLifeAppInfoDao().createBatchAppInfo(list);
            } else {
                LogCatUtil.debug(LOGTAG, "requestMyRelations: searchMyFollowedList fail");
            }
            // Success means the call finished and the response reported success. An empty list
            // also returns true, so initLoad marks the user as loaded and never asks again.
            success = response != null && response.success;
        } catch (Exception e) {
            LogCatUtil.error(LOGTAG, "requestMyRelations", e);
        }

        return success;
    }

    /**
     * 获取最新入口的数据
     * 
     */
    public TMLifeEntryInfo getEntryInfoCache() {
        // Returns whatever the last DB read stored, possibly null, and does not query the database
        // itself.
        return tMLifeEntryInfoCache;
    }

    /**
     * 从数据库获取最新入口数据
     * 
     */
    public TMLifeEntryInfo getTMLifeEntryInfoFromDB(String currentUserId) {
        // Replaces the cache on every call, so after reads for two users it holds the second
        // user's entry info.
        tMLifeEntryInfoCache = DaoHelper.getTMLifeMerchantsMsgDao().queryTmLifeEntryInfo(currentUserId);
        return tMLifeEntryInfoCache;
    }

    /**
     * 处理tmlife「订阅号消息」
     * 
     * @param syncMessage
     */
    public void handleSyncMessage(SyncMessage syncMessage) {
        // Handles a subscription-message push. Each array element is processed on its own, and the
        // entry refresh and badge save run only when hasMore is false, which marks the last batch
        // of a sync.
        LogUtilChat.i(LOGTAG, "handleSyncMessage:syncMessage=" + syncMessage);
        boolean hasMore = syncMessage.hasMore;
        try {
            String msgData = syncMessage.msgData;
            // If msgData is not JSON array text, the constructor throws, the outer catch logs it,
            // and nothing is processed, though the finally block still reports receipt.
            JSONArray jsonArray = new JSONArray(msgData);
            for (int i = 0; i < jsonArray.length(); i++) {
                // A bad element is logged and skipped, so the rest of the array is still
                // processed.
                try {
                    String dataStr = jsonArray.getString(i);
                    TunnelMessageDown tunnelMessageDown =
                            JSON.parseObject(dataStr, TunnelMessageDown.class);
                    // processOneMsg increments the unread counter only for a message it stored
                    // and announced. Exceptions thrown out of it skip the increment.
                    processOneMsg(tunnelMessageDown);

                } catch (Exception e) {
                    LogCatUtil.error(LOGTAG, e);
                }
            }

            if (!hasMore) {
                // Refreshes entry info for the user named on the sync message, while the badge
                // below is saved under the session user's preferences.
                refreshEntryInfo(syncMessage.userId);
            }

            if (!hasMore) {
                // 更新入口图标未读角标数
                SharedPreferences.Editor editor =
                        StorageUtils.getSharedPreferences(PublicServiceUtil.getUserId())
                                .edit();
                // Saves NotifyCenter's in-memory box count under "unread_count_tmlife_box"; apply
                // writes asynchronously.
                editor.putInt("unread_count_tmlife_box", NotifyCenter.getInstance()
                        .unreadTMLifeCountOnBox).apply();
            }
        } catch (Exception e) {
            LogCatUtil.error(LOGTAG, e);
        } finally {
            // Receipt is reported in every outcome, including a batch that failed to parse
            // entirely.
            SyncServiceHelper.reportMsgReceived(syncMessage.userId, syncMessage.id, syncMessage.biz);
        }

    }

    /**
     * 处理tmlife「关系通知」
     * 
     * @param syncMessage
     */
    public void handleSyncRelation(SyncMessage syncMessage) {
        // Handles a relation push. There is no hasMore check, and each processed relation sends
        // its own broadcast.
        LogUtilChat.i(LOGTAG, "handleSyncRelation:syncMessage=" + syncMessage);

        try {
            String msgData = syncMessage.msgData;
            JSONArray jsonArray = new JSONArray(msgData);
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    String payload = jsonArray.getString(i);
                    TunnelMessageDown tunnelMessageDown =
                            JSON.parseObject(payload, TunnelMessageDown.class);

                    // Elements are applied in array order, so an add followed by a remove for the
                    // same app in one batch leaves the row deleted.
                    processOneRelation(tunnelMessageDown);

                } catch (Exception e) {
                    LogCatUtil.error(LOGTAG, e);
                }
            }
        } catch (Exception e) {
            LogCatUtil.error(LOGTAG, e);
        } finally {

            // Receipt is reported whether or not any element was applied.
            SyncServiceHelper.reportMsgReceived(syncMessage.userId, syncMessage.id, syncMessage.biz);
        }
    }

    /**
     * 处理tmlife「卡片消息」
     * 
     * @param syncMessage
     */
    public void handleSyncSysMsg(SyncMessage syncMessage) {
        LogUtilChat.i(LOGTAG, "handleSyncSysMsg:syncMessage=" + syncMessage);

        // Tracks only the last element's result. Because a failed insert returns null and
        // overwrites earlier results, a batch of three cards whose third insert fails ends with
        // last as null and no tab refresh.
        TMLifeSyncSysMsg last = null;
        try {
            String msgData = syncMessage.msgData;
            JSONArray jsonArray = new JSONArray(msgData);
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    String payload = jsonArray.getString(i);
                    TunnelMessageDown tunnelMessageDown =
                            JSON.parseObject(payload, TunnelMessageDown.class);
                    //解析卡片消息内容
                    TMLifeSyncSysMsg uiMsg = processOneSysMsg(tunnelMessageDown);
                    last = uiMsg;
                } catch (Exception e) {
                    LogCatUtil.error(LOGTAG, e);
                }
            }

            //只更新最后一条消息
            if (!syncMessage.hasMore) {
                if (last != null) {
                    // Only one tab item, for the last card's public id, is refreshed per final
                    // batch, even if the batch held cards for several accounts.
                    refreshTabItem(last.publicId, last.praiseTime);
                }
            }
        } catch (Exception e) {
            LogCatUtil.error(LOGTAG, e);
        } finally {

            SyncServiceHelper.reportMsgReceived(syncMessage.userId, syncMessage.id, syncMessage.biz);
        }
    }

    /**
     * 首页tab刷新状态
     * 
     * @param publicId
     * @param userId
     * @param isTop
     * @param isCreate
     * @param syncTime
     */
    public boolean handleTMLifeAppTopSwitch(final String publicId, final String userId, final boolean isTop,
                                            final boolean isCreate, final long syncTime) {
        // Returns true once both services are found and the task has been handed to the executor;
        // the database and tab work runs later on the NORMAL executor. Failures inside the task,
        // and an exception from execute itself, are only logged.
        LogCatUtil.debug(LOGTAG, "handleTMLifeAppTopSwitch: publicId=" + publicId + ";isTop=" + isTop);
        boolean success = true;
        final SocialSdkContactService contactService =
                (SocialSdkContactService) MicroServiceUtil.getExtServiceByInterface(SocialSdkContactService.class);
        final TaskScheduleService scheduleService = (TaskScheduleService) MicroServiceUtil
                .getServiceByInterface(TaskScheduleService.class);

        if (contactService == null || scheduleService == null) {
            LogCatUtil.warn(LOGTAG,
                "handleTMLifeAppTopSwitch: SocialSdkContactService is null or scheduleService is null.");
            success = false;
        } else {
            try {
                ThreadPoolExecutor exe = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
                exe.execute(new Runnable() {
                    public void run() {
                        // The relation row must exist, or no tab update is made.
                        final TMLifeAppInfo appInfo =
                                DaoHelper.getTMLifeAppInfoDao().query(publicId, userId);
                        if (appInfo == null) {
                            LogCatUtil.warn(LOGTAG, "handleTMLifeAppTopSwitch: TMLifeAppInfo is null.");
                            return;
                        }

                        // The pin flag is saved before the tab bundle is built, and a failed save
                        // stops the update.
                        if (!DaoHelper.getTMLifeAppInfoDao().updateTopSwitch(publicId, userId, isTop)) {
                            LogCatUtil.warn(LOGTAG, "handleTMLifeAppTopSwitch: updateTopSwitch failed.");
                            return;
                        }

                        // Defaults for a newly created item: one unread, the creation tip as memo,
                        // the sync time as display time and a dot badge.
                        int unreadCount = 1;
                        String bizMemo = ContextUtils.getString(R.string.tm_life_created_tips);
                        long createTime = syncTime;
                        String style = "point";
                        Bundle data = new Bundle();
                        // For an existing item, unread comes from the card table. For example, 3
                        // unread gives the count memo with 3, the latest card's bTime (or server
                        // time if none is found) and a note-type badge, while 0 unread gives the
                        // creation tip, server time and a dot badge.
                        if (!isCreate) {
                            unreadCount =
                                    DaoHelper.getTMLifeSysMsgDao().queryUnreadCount(
                                        appInfo.publicId, PublicServiceUtil.getUserId());
                            if (unreadCount > 0) {
                                bizMemo = ContextUtils.getResources().getString(R.string.tm_life_unread_count_memo,
                                    unreadCount);

                                TMLifeSysMsg latestSysMsg =
                                        DaoHelper.getTMLifeSysMsgDao().queryLatestMsg(publicId, userId);
                                if (latestSysMsg != null) {
                                    createTime = latestSysMsg.bTime;
                                } else {
                                    createTime = PublicServiceUtil.getServiceTime();
                                }

                                style = getBadgeViewStyle(appInfo.msgNoteType);
                                data.putString("redPointStyle", style);
                            } else {
                                createTime = PublicServiceUtil.getServiceTime();
                                data.putString("redPointStyle", "point");
                            }
                        } else {
                            data.putString("redPointStyle", "point");
                        }

                        // 更新好友tab的item
                        data.putString("itemType", FRIENDS_TAB_ITEM_TYPE);
                        data.putString("itemId", publicId);
                        data.putString("displayName", appInfo.publicName);
                        data.putString("bizMemo", bizMemo);
                        data.putString("icon", appInfo.logoUrl);
                        data.putLong("createTime", createTime);
                        data.putInt("unread", unreadCount);
                        data.putString(
                            "uri",
                            "alipays://platformapi/startapp?appId=20001119&target=homePage&source=friend&publicId="
                                    + publicId);
                        data.putBoolean("notDisturb", false);
                        data.putBoolean("top", isTop);
                        // A pinned item gets the current server time as its last operate time; an
                        // unpinned one gets 0.
                        data.putLong("lastOperateTime",
                            isTop ? PublicServiceUtil.getServiceTime() : 0l);

                        List<Bundle> elements = new ArrayList<Bundle>();
                        elements.add(data);
                        // Each call sends a one-item list to the contact service.
                        contactService.updateRecentListExternal(elements);
                    }
                });
            } catch (Throwable e) {
                LogCatUtil.error(LOGTAG, e);
            }
        }
        return success;
    }

    /**
     * 初始化加载全量关系
     * 
     * @param userId 用户id
     */
    public void initLoad(String userId) {
        // Runs the RPC on the calling thread, so it blocks until requestMyRelations returns.
        LogCatUtil.info(LOGTAG, "initLoad: userId=" + userId);

        // The flag is per user, for example "TMLifeInitFlagu1" for user id "u1".
        String tmLifeInitFlagKey = TM_LIFE_INIT_FLAG + userId;
        boolean finished =
                CacheSet
                        .getInstance(AlipayApplication.getInstance().getApplicationContext())
                        .getBoolean(tmLifeInitFlagKey, false);
        if (finished) {
            LogCatUtil.warn(LOGTAG, "initLoad: has been init and don't need request. userId=" + userId);
            return;
        }

        boolean success = requestMyRelations(userId);
        LogCatUtil.info(LOGTAG, "initLoad: load my relations result=" + success);

        // The flag is set only on success, so a failed request is retried on the next initLoad for
        // that user.
        if (success) {
            CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).putBoolean(
                tmLifeInitFlagKey, true);
        }
    }

    /**
     * 根据userId刷新生活号展示信息（强提醒、消息数目等），并通知监听方
     * 
     * @param userId 用户id
     */
    public void refreshEntryInfo(String userId) {
        // Reads fresh entry info from the database, which also replaces the cache, then pushes it
        // to every listener.
        TMLifeEntryInfo entryInfo = getTMLifeEntryInfoFromDB(userId);
        LogCatUtil.debug(LOGTAG, "handleSyncMessage: entryInfo=" + entryInfo);
        for (TMLifeEventListener listener : (List<TMLifeEventListener>) listenerList) {
            listener.onEntryShowInfoChange(entryInfo);
        }
        // Asks NotifyCenter to refresh the merged entry item for this user after listeners have
        // the new info.
        NotifyCenter.getInstance().notifyMergeItem(userId, true, false);
    }

    /**
     * 刷新好友tab的item
     * 
     * @param publicId
     * @param gmtShow
     */
    public void refreshTabItem(String publicId, long gmtShow) {
        // Builds and sends the tab item synchronously on the caller's thread, unlike
        // handleTMLifeAppTopSwitch.
        SocialSdkContactService contactService = (SocialSdkContactService) MicroServiceUtil
                .getExtServiceByInterface(SocialSdkContactService.class);
        if (contactService == null) {
            LogCatUtil.warn(LOGTAG, "refreshTabItem: SocialSdkContactService is null");
            return;
        }

        // The relation row is looked up for the session user; with no row, the update is skipped.
        TMLifeAppInfo app = DaoHelper.getTMLifeAppInfoDao().query(publicId, PublicServiceUtil.getUserId());
        if (app == null) {
            LogCatUtil.warn(LOGTAG, "refreshTabItem: TMLifeAppInfo is null.");
            return;
        }

        //未读数和latestSysMsg
        //如果未读消息没有展示0.
        int unreadCount =
                DaoHelper.getTMLifeSysMsgDao().queryUnreadCount(app.publicId,
                    PublicServiceUtil
                            .getUserId());

        // With no unread cards, the memo stays the creation tip and unread is sent as 0. For
        // example, 2 unread gives the count memo formatted with 2.
        String bizMemo = ContextUtils.getString(R.string.tm_life_created_tips);
        if (unreadCount > 0) {
            bizMemo = ContextUtils.getResources().getString(R.string.tm_life_unread_count_memo, unreadCount);
        }

        // 添加tabItem
        Bundle data = new Bundle();
        data.putString("itemType", FRIENDS_TAB_ITEM_TYPE);
        data.putString("itemId", app.publicId);
        data.putString("displayName", app.publicName);
        data.putString("bizMemo", bizMemo);
        data.putString("icon", app.logoUrl);
        // The display time is the caller's gmtShow, the card's praise time when called from
        // handleSyncSysMsg.
        data.putLong("createTime", gmtShow);
        data.putInt("unread", unreadCount);
        data.putString(
            "uri",
            "alipays://platformapi/startapp?appId=20001119&target=homePage&source=friend&publicId="
                    + app.publicId);
        // A numeric badge is possible only when there is unread content; otherwise the style is a
        // dot.
        data.putString("redPointStyle", unreadCount > 0 ? getBadgeViewStyle(app.msgNoteType)
                : "point");
        data.putBoolean("notDisturb", false);
        // The pin state comes from the stored row, so a refresh keeps an item pinned or unpinned
        // as it was.
        data.putBoolean("top", app.top);
        data.putLong("lastOperateTime", app.top ? PublicServiceUtil.getServiceTime()
                : 0l);

        List<Bundle> elements = new ArrayList<Bundle>();
        elements.add(data);
        contactService.updateRecentListExternal(elements);
    }

    public void registerTMLifeEventListener(TMLifeEventListener listener) {
        // No null or duplicate check is made, so a null listener would fail inside later
        // notification loops.
        listenerList.add(listener);
    }

    public void unRegisterTMLifeEventListener(TMLifeEventListener listener) {
        // Removes one occurrence of a listener registered more than once.
        listenerList.remove(listener);
    }
}
