package com.alipay.mobile.socialchatsdk.chat.data;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialchatsdk.chat.processer.ChatMessageProcesser;
import com.alipay.mobile.socialchatsdk.chat.processer.ChatResourceProcesser;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.LbsInfoUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.PrivateTipsObjDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.SyncChatResourceDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.SyncFundsModel;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.db.ChatEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.db.DiscussionChatEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.PrivateTipsObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.SyncChatMsgModel;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.SyncLBSModel;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobilechat.core.model.message.MessagePayloadModel;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Chat data manager of the social chat SDK, one instance for the logged-in user. It opens that
 * user's chat databases, turns the chat sync channels (UCHAT*, S_LBS, UCHAT-FEE, UCHAT-SESSION*,
 * UCHAT-TIP) into saved messages, sessions and states, and keeps the resource pre-download queue.
 * It also hands out the local ids of new messages: one incremental counter per key (a context type
 * such as "1"/"5", or a receiving user's id), and one shared counter for callers that give no key.
 */
public class SocialConDataManager {
    private static final String DEFAULT_ID_KEY = "";
    private static final HashMap<String, Long> incrementalIds = new HashMap<>();

    private static SocialConDataManager instance;

    public String mCurrentUserId;
    public final DataSetNotificationService changeNotifier;

    private final ChatEncryptOrmliteHelper chatDbHelper;
    private final DiscussionChatEncryptOrmliteHelper discussionDbHelper;
    private final ChatMessageProcesser messageProcesser;
    private final ChatResourceProcesser resourceProcesser;
    private final LongLinkSyncService longLinkSyncService;
    private final InputSyncStateHandler inputSyncStateHandler;
    private final Wire wire = new Wire();

    /**
     * Messages received by sync that must not be lost, by local id, until the DAOs report them
     * saved through removeMsgTempCache. What is left can be saved again by restoreLostMsgs.
     */
    private final LinkedHashMap<Long, SyncChatMsgModel> msgTempCache = new LinkedHashMap<>();

    private String currentChatPage;

    private SocialConDataManager(String currentUserId) {
        mCurrentUserId = currentUserId;
        AlipayApplication alipayApplication = AlipayApplication.getInstance();
        Context context = alipayApplication.getApplicationContext();
        // The database helpers are set up for this user before any DAO or processor below is
        // obtained.
        chatDbHelper = ChatEncryptOrmliteHelper.initInstance(context, currentUserId);
        discussionDbHelper = DiscussionChatEncryptOrmliteHelper.initInstance(context, currentUserId);
        messageProcesser = new ChatMessageProcesser(currentUserId);
        resourceProcesser = new ChatResourceProcesser(currentUserId);

        MicroApplicationContext microContext = alipayApplication.getMicroApplicationContext();
        longLinkSyncService = (LongLinkSyncService) microContext.findServiceByInterface(LongLinkSyncService.class.getName());
        changeNotifier = (DataSetNotificationService) microContext.findServiceByInterface(DataSetNotificationService.class.getName());
        inputSyncStateHandler = new InputSyncStateHandler(this, Looper.getMainLooper());
        SocialLogger.info("ch", "生成SocialConDataManager");
    }

    public static SocialConDataManager getInstance() {
        synchronized (SocialConDataManager.class) {
            return instance;
        }
    }

    /**
     * Calling again with the same user id does nothing. A different id releases the old manager's
     * resources and replaces the singleton.
     */
    public static void refreshInstance(String currentUserId) {
        synchronized (SocialConDataManager.class) {
            if (instance == null) {
                instance = new SocialConDataManager(currentUserId);
            } else if (!TextUtils.equals(currentUserId, instance.mCurrentUserId)) {
                instance.resourceProcesser.release();
                ChatEncryptOrmliteHelper.releaseInstance();
                DiscussionChatEncryptOrmliteHelper.releaseInstance();
                instance = new SocialConDataManager(currentUserId);
                SocialLogger.error("ch", "重新生成SocialConDataManager");
            }
        }
    }

    public static long getIncrementalMessageId() {
        return getIncrementalMessageId(DEFAULT_ID_KEY);
    }

    /**
     * Each counter starts at the current time in milliseconds and then rises by one per call, so
     * ids drawn after a restart stay above the saved ones unless more than one id a millisecond
     * was drawn before. A null key uses the shared counter.
     */
    public static synchronized long getIncrementalMessageId(String key) {
        if (key == null) {
            key = DEFAULT_ID_KEY;
        }
        Long last = incrementalIds.get(key);
        long id = last == null ? System.currentTimeMillis() : last.longValue() + 1;
        incrementalIds.put(key, Long.valueOf(id));
        return id;
    }

    /**
     * Whether a message goes to the temp cache while it is being saved: personal ("1") and group
     * ("2") chat messages that create a message. "onlyUpdate" ones change a message already
     * stored, so nothing is lost if they fail.
     */
    public static boolean needAddTempCache(String templateCode, String chatType, String msgOptType) {
        if (!"1".equals(chatType) && !"2".equals(chatType)) {
            return false;
        }
        return !TextUtils.isEmpty(templateCode) && !"onlyUpdate".equals(msgOptType);
    }

    public boolean isDBOpened() {
        try {
            return chatDbHelper != null && chatDbHelper.isDBOpened();
        } catch (Exception e) {
            SocialLogger.error("ch", e);
            return false;
        }
    }

    public String getCurrentChatPage() {
        return currentChatPage;
    }

    public void setCurrentChatPage(String chatPage) {
        currentChatPage = chatPage;
    }

    public boolean isInPreDownCache(String fileKey) {
        return resourceProcesser.isInPreDownCache(fileKey);
    }

    public void cancelPreDownloadByTarget(String targetType, String targetId) {
        resourceProcesser.deletePreDownloadByTarget(targetType, targetId);
    }

    /**
     * Queues the resources that an earlier run left undownloaded.
     */
    public void loadAllResource() {
        resourceProcesser.loadPreDownResource();
    }

    /** Empties every personal and group chat table. */
    public void deleteAllChatData() {
        chatDbHelper.deleteAllTable();
        synchronized (msgTempCache) {
            msgTempCache.clear();
        }
    }

    /** Empties the discussion chat tables only. */
    public void deleteAllDiscussionData() {
        discussionDbHelper.deleteAllTable(1);
    }

    /** Empties the private chat tables only. */
    public void deleteAllPrivateChatData() {
        discussionDbHelper.deleteAllTable(2);
    }

    /**
     * Drops the messages that the DAOs have saved. The list holds their local ids.
     */
    public void removeMsgTempCache(List msgList) {
        if (msgList == null) {
            return;
        }
        synchronized (msgTempCache) {
            for (Object localId : msgList) {
                if (localId instanceof Long) {
                    msgTempCache.remove(localId);
                } else if (localId != null) {
                    msgTempCache.remove(Long.valueOf(String.valueOf(localId)));
                }
            }
        }
    }

    /**
     * Saves again the cached messages that were never reported saved. Those saved now leave the
     * cache through removeMsgTempCache.
     */
    public void restoreLostMsgs() {
        List<SyncChatMsgModel> lostMsgs;
        synchronized (msgTempCache) {
            if (msgTempCache.isEmpty()) {
                return;
            }
            lostMsgs = new ArrayList<SyncChatMsgModel>(msgTempCache.values());
        }
        SocialLogger.info("ch", "聊天:恢复丢失消息" + lostMsgs.size());
        messageProcesser.processMessages(lostMsgs);
    }

    /**
     * Each item's "pl" is a Base64 MessagePayloadModel. The messages are saved together, then the
     * receipt is reported and their resources are queued for pre-download.
     */
    public void responseSyncMessage(SyncMessage syncMessage, long receiveTime) {
        if (syncMessage == null || syncMessage.msgData == null || !TextUtils.equals(mCurrentUserId, syncMessage.userId)) {
            SocialLogger.error("ch", "responseSyncMessage:接收sync消息错误");
            return;
        }
        SocialLogger.info("ch", "聊天:处理" + syncMessage.biz + syncMessage.id + " 等待" + (System.currentTimeMillis() - receiveTime));
        JSONArray jsonArray = JSON.parseArray(syncMessage.msgData);
        List<SyncChatMsgModel> msgList = new ArrayList<SyncChatMsgModel>(jsonArray.size());
        for (int i = 0; i < jsonArray.size(); i++) {
            try {
                String pl = jsonArray.getJSONObject(i).getString("pl");
                SyncChatMsgModel model = parsePayload(pl);
                if (model != null) {
                    msgList.add(model);
                }
            } catch (Exception e) {
                SocialLogger.error("ch", e);
            }
        }
        saveSyncMessages(msgList);
        longLinkSyncService.reportMsgReceived(syncMessage);
    }

    /**
     * A message made by another bundle of this app (savePbMessageFromOtherApp): one Base64
     * MessagePayloadModel, saved like a synced one.
     */
    public void responsePayloadMessage(String payload) {
        try {
            SyncChatMsgModel model = parsePayload(payload);
            if (model != null) {
                List<SyncChatMsgModel> msgList = new ArrayList<SyncChatMsgModel>(1);
                msgList.add(model);
                saveSyncMessages(msgList);
            }
        } catch (Exception e) {
            SocialLogger.error("ch", e);
        }
    }

    /**
     * Typing states of the peers: each item's "pl" goes to the input state handler, which tells
     * the observers of "inputsyncstate".
     */
    public void responseInputSyncMessage(SyncMessage syncMessage) {
        try {
            JSONArray jsonArray = JSON.parseArray(syncMessage.msgData);
            for (int i = 0; i < jsonArray.size(); i++) {
                String pl = jsonArray.getJSONObject(i).getString("pl");
                if (!TextUtils.isEmpty(pl)) {
                    inputSyncStateHandler.sendMessage(inputSyncStateHandler.obtainMessage(0, pl));
                }
            }
        } catch (Exception e) {
            SocialLogger.error("ch", e);
        }
        longLinkSyncService.reportMsgReceived(syncMessage);
    }

    /**
     * Location sharing states: each item is stored as it came, under its bizType and sessionId,
     * where LbsInfoUtil reads it back.
     */
    public void responseLbsSyncMessage(SyncMessage syncMessage) {
        try {
            Context context = AlipayApplication.getInstance().getApplicationContext();
            JSONArray jsonArray = JSON.parseArray(syncMessage.msgData);
            for (int i = 0; i < jsonArray.size(); i++) {
                String pl = jsonArray.getJSONObject(i).getString("pl");
                SyncLBSModel model = JSON.parseObject(pl, SyncLBSModel.class);
                if (model != null && !TextUtils.isEmpty(model.sessionId)) {
                    LbsInfoUtil.setChatLBSState(context, model.bizType, model.sessionId, pl);
                }
            }
        } catch (Exception e) {
            SocialLogger.error("ch", e);
        }
        longLinkSyncService.reportMsgReceived(syncMessage);
    }

    /**
     * Funds group notices: each is passed to the observers of "fundsgroupsync" with its
     * sessionId.
     */
    public void responseFundsSyncMessage(SyncMessage syncMessage) {
        try {
            JSONArray jsonArray = JSON.parseArray(syncMessage.msgData);
            for (int i = 0; i < jsonArray.size(); i++) {
                String pl = jsonArray.getJSONObject(i).getString("pl");
                SyncFundsModel model = JSON.parseObject(pl, SyncFundsModel.class);
                if (model != null && changeNotifier != null) {
                    changeNotifier.notifyChange("fundsgroupsync", "state", model.sessionId, null, 1, model);
                }
            }
        } catch (Exception e) {
            SocialLogger.error("ch", e);
        }
        longLinkSyncService.reportMsgReceived(syncMessage);
    }

    /**
     * Private message guide bars: the items are stored in one batch, keyed by toUid and bizType.
     */
    public void responsePrivateTipsSync(SyncMessage syncMessage) {
        try {
            PrivateTipsObjDaoOp tipsDaoOp = UserIndependentCache.getCacheObj(mCurrentUserId, PrivateTipsObjDaoOp.class);
            JSONArray jsonArray = JSON.parseArray(syncMessage.msgData);
            List<PrivateTipsObj> tipsList = new ArrayList<PrivateTipsObj>(jsonArray.size());
            for (int i = 0; i < jsonArray.size(); i++) {
                String pl = jsonArray.getJSONObject(i).getString("pl");
                PrivateTipsObj tipsObj = JSON.parseObject(pl, PrivateTipsObj.class);
                if (tipsObj != null) {
                    tipsObj.generalUserIdBizType();
                    tipsList.add(tipsObj);
                }
            }
            if (tipsDaoOp != null && !tipsList.isEmpty()) {
                tipsDaoOp.updatePrivateTipsCallBatch(tipsList);
            }
        } catch (Exception e) {
            SocialLogger.error("ch", e);
        }
        longLinkSyncService.reportMsgReceived(syncMessage);
    }

    /**
     * Sessions of outside systems for the recent list. An item whose "operation" is "delete"
     * removes its session; any other item is created or updated.
     */
    public void responseSessionSyncMessage(SyncMessage syncMessage) {
        try {
            RecentSessionDaoOp sessionDaoOp = UserIndependentCache.getCacheObj(mCurrentUserId, RecentSessionDaoOp.class);
            JSONArray jsonArray = JSON.parseArray(syncMessage.msgData);
            List<Bundle> updateList = new ArrayList<Bundle>();
            List<Bundle> removeList = new ArrayList<Bundle>();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject pl = JSON.parseObject(jsonArray.getJSONObject(i).getString("pl"));
                if (pl == null) {
                    continue;
                }
                Bundle bundle = new Bundle();
                bundle.putString("itemType", pl.getString("itemType"));
                bundle.putString("itemId", pl.getString("itemId"));
                if ("delete".equals(pl.getString("operation"))) {
                    removeList.add(bundle);
                    continue;
                }
                bundle.putString("displayName", pl.getString("displayName"));
                bundle.putString("bizMemo", pl.getString("bizMemo"));
                bundle.putString("icon", pl.getString("icon"));
                bundle.putLong("createTime", pl.getLongValue("createTime"));
                bundle.putInt("unread", pl.getIntValue("unread"));
                bundle.putString("uri", pl.getString("uri"));
                bundle.putString("redPointStyle", pl.getString("redPointStyle"));
                bundle.putBoolean("notDisturb", pl.getBooleanValue("notDisturb"));
                bundle.putBoolean("top", pl.getBooleanValue("top"));
                bundle.putLong("lastOperateTime", pl.getLongValue("lastOperateTime"));
                bundle.putInt("markAction", pl.getIntValue("markAction"));
                bundle.putString("bizRemind", pl.getString("bizRemind"));
                updateList.add(bundle);
            }
            if (sessionDaoOp != null) {
                if (!removeList.isEmpty()) {
                    sessionDaoOp.removeRecentSessionsFromExternal(removeList);
                }
                if (!updateList.isEmpty()) {
                    sessionDaoOp.updateRecentSessionsFromExternal(updateList);
                }
            }
        } catch (Exception e) {
            SocialLogger.error("ch", e);
        }
        longLinkSyncService.reportMsgReceived(syncMessage);
    }

    private SyncChatMsgModel parsePayload(String pl) throws java.io.IOException {
        if (TextUtils.isEmpty(pl)) {
            return null;
        }
        MessagePayloadModel payloadModel = wire.parseFrom(Base64.decode(pl, Base64.DEFAULT), MessagePayloadModel.class);
        return new SyncChatMsgModel(getIncrementalMessageId(), payloadModel);
    }

    /**
     * Caches what must not be lost, saves the batch, then stores and queues the resources to
     * pre-download.
     */
    private void saveSyncMessages(List<SyncChatMsgModel> msgList) {
        if (msgList.isEmpty()) {
            return;
        }
        List<SyncChatMsgModel> resourceMsgs = new ArrayList<SyncChatMsgModel>();
        synchronized (msgTempCache) {
            for (SyncChatMsgModel model : msgList) {
                if (needAddTempCache(model.templateCode, model.toType, model.msgOptType)) {
                    msgTempCache.put(Long.valueOf(model.incrementalId), model);
                }
            }
        }
        for (Iterator<SyncChatMsgModel> iterator = msgList.iterator(); iterator.hasNext(); ) {
            SyncChatMsgModel model = iterator.next();
            resourceProcesser.signPreDownLoad(model);
            if (model.preDownType != ChatResourceProcesser.TAG_DOWNLOAD_NULL) {
                resourceMsgs.add(model);
            }
        }
        if (!messageProcesser.processMessages(msgList)) {
            SocialLogger.error("ch", "聊天:消息保存失败" + msgList.size());
        }
        if (!resourceMsgs.isEmpty()) {
            SyncChatResourceDaoOp resourceDaoOp = UserIndependentCache.getCacheObj(mCurrentUserId, SyncChatResourceDaoOp.class);
            if (resourceDaoOp != null) {
                resourceDaoOp.saveResourceMessages(resourceMsgs);
            }
            resourceProcesser.loadResourceMsg(resourceMsgs);
        }
    }
}
