/*
 * Connects the chat SDK to the app framework: it builds per-user chat data, registers sync
 * channels and their callbacks with the long-link sync service, and hands data requests to
 * SocialConDataManager and DAO objects from UserIndependentCache. initChatModule must run, through
 * loadChatModule or refreshChatModule, before the data methods are useful, because it binds
 * SocialConDataManager to a user and only then registers callbacks. The static sync callbacks,
 * moduleLoaded and sShouldRunSpecialCache are shared by every instance. sShouldRunSpecialCache is
 * read from config in onCreate, updated by onReceive, and gates restoreLostMsgs. Each share method
 * stores the caller's callbacks in instance fields before starting a share activity, which reads
 * them back through the getters.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.service.ShareService.ShareActionListener;
import com.alipay.mobile.framework.service.ext.contact.QueryDisBriefCallback;
import com.alipay.mobile.framework.service.ext.contact.QueryDiscussionLivenessCallback;
import com.alipay.mobile.framework.service.ext.contact.ShareHandler;
import com.alipay.mobile.framework.service.ext.contact.ShareResultCallback;
import com.alipay.mobile.framework.service.ext.contact.ShareSelectCallback;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.config.SocialConfigManager.SyncReceiverListener;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.LocalTempMessage;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.share.inner.ImageObject;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.LogMonitor;
import com.alipay.mobile.personalbase.share.inner.MultiImageObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage.ISocialMediaObject;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.socialchatsdk.chat.sender.MessageFactory;
import com.alipay.mobile.socialchatsdk.chat.ui.ShareDialogActivity_;
import com.alipay.mobile.socialchatsdk.chat.ui.ShareEntryActivity_;
import com.alipay.mobile.socialchatsdk.chat.ui.TransParentActivity;
import com.alipay.mobile.socialchatsdk.chat.util.ShareHelper;
import com.alipay.mobile.socialchatsdk.chat.util.SmallImageLruCache;
import com.alipay.mobile.socialcommonsdk.api.syncup.SyncUpManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.UploadingMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.ChatMsgObj;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.model.EmotionMediaInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.ContactDataRelationDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.DiscussionInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupAnnounceDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.tag.UidTagHandler;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Static state (sync service, sync callbacks, module flag, cache switch) is shared by all
 * instances, while the three share callbacks belong to each instance.
 */
public class SocialSdkChatServiceImpl extends SocialSdkChatService implements SyncReceiverListener {

    /**
     * Filled lazily by getSyncService; if the framework lookup returns null the field stays null
     * and the next call looks it up again.
     */
    private static volatile LongLinkSyncService syncService = null;// sdk服务,长链连接

    /**
     * The sync callbacks are created once on first registration and kept, so later registrations,
     * even after a user switch, reuse the same objects.
     */
    private static ChatDataSyncCallback chatDataSyncCallback = null;
    private static InputSyncCallback inputSyncCallback = null;
    private static LbsSyncCallback lbsSyncCallback = null;
    private static FundsGroupSyncCallBack fundsGroupSyncCallback = null;
    private static SessionSyncCallBack sessionSyncCallback = null;
    private static PrivateTipsSyncCallback privateTipsSyncCallback = null;

    /**
     * Set to false at the start of initChatModule and to true at its end even when the chat DB
     * failed to open, so true does not mean the sync callbacks are registered.
     */
    private static boolean moduleLoaded = false;

    /**
     * True unless the "social_msg_cache" config value is exactly "0"; for example an unset value
     * read with the default "" gives true.
     */
    public static boolean sShouldRunSpecialCache = false;
    
    
    /**
     * 分享专用
     */
    private ShareSelectCallback shareSelectCallback;
    /**
     * These hold the most recent caller's callbacks only: each share call overwrites the ones it
     * takes, and clearCallback nulls all three.
     */
    private ShareResultCallback shareResultCallback;
    private ShareHandler shareHandler;

    /**
     * Synchronized so that concurrent first calls run the framework lookup one at a time; a null
     * result is not cached.
     */
    private static synchronized LongLinkSyncService getSyncService() {
        if (null == syncService) {
            syncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(LongLinkSyncService.class.getName());
        }
        return syncService;
    }

    /**
     * moduleLoaded is cleared first so isModuleLoaded reports false while the manager is rebuilt;
     * a missing sync service is only logged here, and registerSyncCallbacks then returns early.
     */
    private static void initChatModule(String loginUserId) {
        moduleLoaded = false;
        if (getSyncService() == null) {
            SocialLogger.info("SocialSdk_Sdk", "initChatModuleForLoggin:syncService初始化失败");
        }
        //先刷新账户信息,再注册回调
        SocialConDataManager.refreshInstance(loginUserId);
        // Callbacks are registered only when the new user's chat DB opened; otherwise a biz error
        // is reported and no chat sync is received.
        if (SocialConDataManager.getInstance().isDBOpened()) {
            registerSyncCallbacks();
        } else {
            ErrorReporter.mtBizReport("BIZ_ssdk", "UnRegisterChatSync", null, null);
            SocialLogger.error("cm", "ChatDB open 失败,不注册sync");
        }
        // Called for its side effect of creating the small-image cache singleton during module
        // init.
        SmallImageLruCache.getInstance();
        moduleLoaded = true;
    }

    /**
     * 注册会话数据正常同步通道的监听器
     */
    private static void registerSyncCallbacks() {
        // Without a sync service there is nothing to register on, so the whole step is skipped
        // after logging.
        if (getSyncService() == null) {
            SocialLogger.info("SocialSdk_Sdk", "registerSyncCallback:syncService初始化失败");
            return;
        }
        // Every biz name is registered before a callback is attached to it; this runs again on
        // every call, including the repeat call from loadChatModule.
        syncService.registerBiz("UCHAT");
        syncService.registerBiz("UCHAT-G");
        syncService.registerBiz("UCHAT-D");
        syncService.registerBiz("UCHAT-P");
        syncService.registerBiz("UCHAT-INPUT");
        syncService.registerBiz("S_LBS");
        syncService.registerBiz("UCHAT-FEE");
        syncService.registerBiz("UCHAT-SESSION");
        syncService.registerBiz("UCHAT-SESSION-PUB");
        syncService.registerBiz("UCHAT-TIP");

        // Each callback is built only if absent; chatDataSyncCallback also gets the sync service
        // reference.
        if (chatDataSyncCallback == null) {
            chatDataSyncCallback = new ChatDataSyncCallback(syncService);
        }
        if (inputSyncCallback == null) {
            inputSyncCallback = new InputSyncCallback();
        }
        if (lbsSyncCallback == null) {
            lbsSyncCallback = new LbsSyncCallback();
        }
        if (fundsGroupSyncCallback == null) {
            fundsGroupSyncCallback = new FundsGroupSyncCallBack();
        }
        if (sessionSyncCallback == null) {
            sessionSyncCallback = new SessionSyncCallBack();
        }
        if (privateTipsSyncCallback == null) {
            privateTipsSyncCallback = new PrivateTipsSyncCallback();
        }

        // The four chat channels share one callback instance, and both session channels below
        // share sessionSyncCallback.
        syncService.registerBizCallback("UCHAT", chatDataSyncCallback);
        syncService.registerBizCallback("UCHAT-G", chatDataSyncCallback);
        syncService.registerBizCallback("UCHAT-D", chatDataSyncCallback);
        syncService.registerBizCallback("UCHAT-P", chatDataSyncCallback);

        syncService.registerBizCallback("UCHAT-INPUT", inputSyncCallback);
        syncService.registerBizCallback("S_LBS", lbsSyncCallback);
        syncService.registerBizCallback("UCHAT-FEE", fundsGroupSyncCallback);
        syncService.registerBizCallback("UCHAT-SESSION", sessionSyncCallback);
        syncService.registerBizCallback("UCHAT-SESSION-PUB", sessionSyncCallback);
        syncService.registerBizCallback("UCHAT-TIP", privateTipsSyncCallback);

        // getInstance is called for its side effect of creating the SyncUpManager singleton.
        SyncUpManager.getInstance();
        // The chat callback also receives sync state changes; initSyncStateAgain is called right
        // after registration, so it runs on every registration pass.
        syncService.registerSyncStateCallback(chatDataSyncCallback);
        chatDataSyncCallback.initSyncStateAgain();
        SocialLogger.info("SocialSdk_Sdk", "registerSyncCallback:注册会话sync结束");
    }

    @Override
    public void cancelPreDownloadByTarget(String localMsgId, String clientMsgId) {
        // Plain delegation; unlike most methods here it does not null-check the manager instance.
        SocialConDataManager.getInstance().cancelPreDownloadByTarget(localMsgId, clientMsgId);
    }

    @Override
    public void clearAllChatBg() {
        UserIndependentCache.getCacheObj(ContactDataRelationDaoOp.class).clearChatBg();
    }

    @Override
    public void clearCallback() {
        // After this the three getters return null until the next share call stores new callbacks.
        shareHandler = null;
        shareResultCallback = null;
        shareSelectCallback = null;
    }

    @Override
    public void deleteAllChatMsg() {
        // The three delete methods do nothing when no manager instance exists.
        SocialConDataManager socialConDataManager = SocialConDataManager.getInstance();
        if (socialConDataManager != null) {
            socialConDataManager.deleteAllChatData();
        }
    }

    @Override
    public void deleteAllDiscussionChatMsg() {
        SocialConDataManager socialConDataManager = SocialConDataManager.getInstance();
        if (socialConDataManager != null) {
            socialConDataManager.deleteAllDiscussionData();
        }
    }

    @Override
    public void deleteAllPrivateChatMsg() {
        SocialConDataManager socialConDataManager = SocialConDataManager.getInstance();
        if (socialConDataManager != null) {
            socialConDataManager.deleteAllPrivateChatData();
        }
    }

    /**
     * 
     * 转发消息
     * @param bundle 组装要转发的消息
     * @param shareResultCallback 调用回调
     * @param shareHandler        分享处理回调
     */
    @Override
    public void forwardMessages(Bundle bundle, ShareResultCallback shareResultCallback, ShareHandler shareHandler) {
        // Only the result callback and handler are replaced; shareSelectCallback keeps whatever
        // value it had.
        this.shareResultCallback = shareResultCallback;
        this.shareHandler = shareHandler;
        Intent shareIntent = new Intent(getMicroApplicationContext().getApplicationContext(), ShareEntryActivity_.class);;
        // shareType is written into the caller's own bundle before it is copied into the intent,
        // so bundle must be non-null.
        bundle.putInt("shareType", 272);
        shareIntent.putExtras(bundle);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The share entry activity is started in the top running app with FLAG_ACTIVITY_CLEAR_TOP.
        getMicroApplicationContext().startActivity(getMicroApplicationContext().findTopRunningApp(), shareIntent);
    }

    @Override
    public long generateMessageIncrementalId() {
        // loadSdk runs first so the manager that owns the message id counter is set up before an
        // id is taken.
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        return SocialConDataManager.getIncrementalMessageId();
    }

    @Override
    public long generateMessageIncrementalId(String userId) {
        // Same as the overload above, but the id is taken from the counter for the given userId.
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        return SocialConDataManager.getIncrementalMessageId(userId);
    }

    @Override
    public String getCurrentChatPage() {
        SocialConDataManager socialConDataManager = SocialConDataManager.getInstance();
        return socialConDataManager != null ? socialConDataManager.getCurrentChatPage() : null;
    }

    @Override
    public int getCurrentChatState() {
        // Gives the ordinal of the chat sync callback's current state, or 1 when the callback was
        // never created because no registration has happened.
        return chatDataSyncCallback != null ? chatDataSyncCallback.getCurrentState().ordinal() : 1;
    }

    @Override
    public ShareHandler getShareHandler() {
        return shareHandler;
    }

    @Override
    public ShareResultCallback getShareResultCallback() {
        return shareResultCallback;
    }

    @Override
    public ShareSelectCallback getShareSelectCallback() {
        return shareSelectCallback;
    }

    @Override
    public boolean isChatDataManagerGood(String userId) {
        SocialConDataManager socialConDataManager = SocialConDataManager.getInstance();
        // True only when a manager exists and is bound to this userId; TextUtils.equals also
        // counts two nulls as equal.
        return socialConDataManager != null && TextUtils.equals(userId, socialConDataManager.mCurrentUserId);
    }

    @Override
    public boolean isInPreDownCache(String localMsgId) {
        // Defaults to false when no manager instance exists.
        boolean result = false;
        SocialConDataManager socialConDataManager = SocialConDataManager.getInstance();
        if (socialConDataManager != null) {
            result = socialConDataManager.isInPreDownCache(localMsgId);
        }
        return result;
    }

    @Override
    public boolean isModuleLoaded() {
        // Reads the static flag, so the result is shared by all instances.
        return moduleLoaded;
    }

    /**
     * 加载聊天模块
     * @param loginUserId
     */
    @Override
    public void loadChatModule(String loginUserId) {
        SocialLogger.info("SocialSdk_Sdk", "loadChatModule:start");
        // Fast path: already loaded for the same user, so only the sync callbacks are registered
        // again. Example: loaded for user A, then loadChatModule(B) finds different ids and falls
        // through to a full initChatModule(B).
        if (moduleLoaded) {
            SocialConDataManager che = SocialConDataManager.getInstance();
            if (che != null && TextUtils.equals(che.mCurrentUserId, loginUserId)) {
                SocialLogger.info("SocialSdk_Sdk", "loadChatModule:已经初始化");
                registerSyncCallbacks();
                return;
            }
        }
        initChatModule(loginUserId);
    }

    @Override
    public void loadMoreModule(String loginUserId) {
        SocialLogger.info("SocialSdk_Sdk", "loadMoreModule:chat流程" + loginUserId);
        
        // Unlike the methods above, the manager instance is used here without a null check.
        SocialConDataManager.getInstance().loadAllResource();
        
        UploadingMsgDaoOp uploadingMsgDaoOp = UserIndependentCache.getCacheObj(UploadingMsgDaoOp.class);
        // Uploading states are cleared, and unburned messages deleted, only when the
        // UploadingMsgDaoOp cache object exists.
        if (uploadingMsgDaoOp != null) {
            uploadingMsgDaoOp.clearUploadingState();
            ContactDataRelationDaoOp msgDaoOp = UserIndependentCache
                .getCacheObj(ContactDataRelationDaoOp.class);
            if (msgDaoOp != null) {
                msgDaoOp.deleteAllUnburnedMsg();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The default "" differs from "0", so special caching is on unless the config value is
        // exactly "0".
        sShouldRunSpecialCache = !"0".equals(SocialConfigManager.getInstance().getString("social_msg_cache", "", this));
    }

    @Override
    public void onReceive(String key, String value) {
        // Other keys and empty values are ignored, so an empty push does not turn the switch back
        // on.
        if (TextUtils.equals("social_msg_cache", key) && !TextUtils.isEmpty(value)) {
            sShouldRunSpecialCache = !"0".equals(value);
            SocialLogger.info("SocialSdk_Sdk", "变更执行消息特殊缓存机制:" + sShouldRunSpecialCache);
        }
    }

    @Override
    public void queryDisBriefInfo(String extTinyAppId, String settingAppId, QueryDisBriefCallback queryCallback) {
        // The query runs on BackgroundExecutor; the task gets this service and the caller's
        // callback, so the result arrives off the calling thread.
        BackgroundExecutor.execute(new QueryDisBriefTask(this, extTinyAppId, settingAppId, queryCallback));
    }

    @Override
    public void queryDiscussionLiveness(String serviceId, String outId, QueryDiscussionLivenessCallback queryCallback) {
        // Same pattern as queryDisBriefInfo, run on a background task.
        BackgroundExecutor.execute(new QueryDiscussionLivenessTask(this, serviceId, outId, queryCallback));
    }

    @Override
    public void refreshChatModule(String loginUserId) {
        SocialLogger.info("SocialSdk_Sdk", "refreshChatModule:start");
        // Always rebuilds the module, even for the same user, unlike loadChatModule.
        initChatModule(loginUserId);
    }

    @Override
    public void removeMsgTempCache(List msgList) {
        // Exceptions are caught and logged so that a cache failure does not reach the caller.
        try {
            SocialConDataManager socialConDataManager = SocialConDataManager.getInstance();
            if (socialConDataManager != null) {
                socialConDataManager.removeMsgTempCache(msgList);
            }
        } catch (Exception e) {
            SocialLogger.error("SocialSdk_Sdk", e);
        }
    }

    @Override
    public void restoreLostMsgs() {
        try {
            SocialConDataManager socialConDataManager = SocialConDataManager.getInstance();
            if (socialConDataManager != null) {
                // Lost messages are restored only while the special cache switch is on; otherwise
                // the call is logged and skipped.
                if(!sShouldRunSpecialCache){
                    SocialLogger.error("SocialSdk_Sdk", "消息恢复开关关闭不恢复");
                }else{
                    socialConDataManager.restoreLostMsgs();
                }
            }
        } catch (Exception e) {
            SocialLogger.error("SocialSdk_Sdk", e);
        }
    }

    @Override
    public void saveLocalMessage(LocalTempMessage localTempMessage) {
        SocialLogger.info("cm", "saveLocalMessage start");
        try {
            String biz_redpacket_send = "8003";
            
            // Conversion applies only to template codes equal to biz_redpacket_send: the "m" field
            // of templateData is passed through UidTagHandler.parseUidMessage and written back
            // into the JSON.
            if(biz_redpacket_send.equals(localTempMessage.getTemplateCode())){
                JSONObject otData = JSON.parseObject(localTempMessage.getTemplateData());
                if(otData!=null && otData.getString("m")!=null){
                    String msgString = otData.getString("m");//业务组件中传递过来的消息内容
                    String tmpid = null;//用户ID转换用
                    // The target user id is passed to the parser only when targetUserType is "2";
                    // any other type gives a null id.
                    if("2".equals(localTempMessage.getTargetUserType())){
                        tmpid = localTempMessage.getTargetUserId();
                    }
                    msgString = UidTagHandler.parseUidMessage(msgString, tmpid);
                    
                    otData.put("m", msgString);
                    localTempMessage.setTemplateData(otData.toJSONString());
                    
                    // 摘要为空时使用转换后的消息内容
                    String memo = localTempMessage.getBizMemo();
                    // A non-empty memo is parsed separately. Example: memo "abc" gives bizMemo =
                    // parseUidMessage("abc", tmpid), while an empty memo gives the converted "m"
                    // text.
                    if(!TextUtils.isEmpty(memo)){
                        msgString = UidTagHandler.parseUidMessage(memo, tmpid);
                    }
                    localTempMessage.setBizMemo(msgString);
                    
                    SocialLogger.info("cm", "本地消息转换" + localTempMessage.getTemplateData());
                }
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }

        // The message is saved whether or not it was converted, and each save is then reported as
        // a behaviour event with the target type, target id and client message id.
        MessageFactory.createLocalMessage(localTempMessage);
        SocialLogger.info("cm", "saveLocalMessage " + localTempMessage.toString());
        
        // 仿冒消息日志上报
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("SocialChat");
        behavor.setUserCaseID("SO-MC-201704071510"); // 用例ID
        behavor.setSeedID("socialMockMsg");
        behavor.setParam1(localTempMessage.getTargetUserType()); // 会话类型
        behavor.setParam2(localTempMessage.getTargetUserId()); // 表示消息发送给谁
        behavor.setParam3(localTempMessage.getClientMsgId()); // 消息ID
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }

    @Override
    public Object saveLocalMessageFromTarget(LocalTempMessage localTempMessage) {
        // No session is written when the factory returns null; otherwise the new message is also
        // recorded as the latest item of a recent session for the target user.
        ChatMsgObj chatMsgObj = MessageFactory.createTargetMessage(localTempMessage);
        if (chatMsgObj == null) {
            return null;
        } else {
            //新会话
            RecentSession session = new RecentSession();
            session.itemType = 1;// 类型1用户会话；
            session.itemId = localTempMessage.getTargetUserId();// entity_id
            // sessionId is made from the item type "1" and the target user id, so it matches the
            // session that itemType and itemId describe.
            session.sessionId = BaseHelperUtil.composeId(String.valueOf(session.itemType), session.itemId);
            session.lastCreateTime = chatMsgObj.createTime;
            session.lastSide = 0;
            session.lastBizType = chatMsgObj.bizType;
            session.lastBizMemo = chatMsgObj.bizMemo;
            session.lastBizIcon = "";
            session.redPointStyle = BadgeView.STYLE_NUM;
            session.lastLocalId = chatMsgObj.localId;
            // operationLocalId reuses the message create time rather than a separate counter.
            session.operationLocalId = session.lastCreateTime;
            session.top = false;
            session.displayName = "";
            session.unread = 2;
            session.atMe = "";
            session.lastCMsgId = chatMsgObj.clientMsgId;
            session.isStranger = false;
            // memoParseType depends on the template: "11" gives 1, "17" gives 2 only when side is
            // 0, and anything else gives 0.
            if ("11".equals(chatMsgObj.templateCode)) {
                session.memoParseType = 1;
            } else if ("17".equals(chatMsgObj.templateCode) && chatMsgObj.side == 0) {
                session.memoParseType = 2;
            } else {
                session.memoParseType = 0;
            }

            RecentSessionDaoOp sessionDaoOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
            List<RecentSession> newRecSessionList = new ArrayList<RecentSession>(1);
            newRecSessionList.add(session);
            // The one session is passed as a single-item list to the DAO's batch update.
            sessionDaoOp.updateRecentSessionsFromMsg(newRecSessionList);

            return chatMsgObj;
        }
    }

    /**
     * 保存其他应用传来的消息
     * @param msgType
     * @param content
     */
    @Override
    public void savePbMessageFromOtherApp(String msgType, String content) {
        // loadSdk runs first so the sync callbacks can exist; if chatDataSyncCallback is still
        // null, for example because the chat DB did not open, the message is not handed on.
        SocialSdkLoadService.getService().loadSdk(false, false, null);
        if (chatDataSyncCallback != null) {
            chatDataSyncCallback.onReceiveLocalMessage(msgType, content);
        }
    }

    @Override
    public void setChatBg(Bundle bundle) {
        // Only imgUri and srcType are required; the bundle value under "srcType" becomes
        // chatBgType.
        if (bundle == null) {
            return;
        }
        
        String imgUri = bundle.getString("imgUri");
        String chatBgType = bundle.getString("srcType");
        String textColor = bundle.getString("textColor");
        String chatType = bundle.getString("chatType");
        String chatId = bundle.getString("chatId");
        // imgUri is only null-checked, so an empty string passes, while chatBgType must be
        // non-empty.
        if (imgUri == null || TextUtils.isEmpty(chatBgType)) {
            return;
        }
        
        ContactDataRelationDaoOp relationDao = UserIndependentCache.getCacheObj(ContactDataRelationDaoOp.class);
        relationDao.saveChatBackup(chatId, chatType, chatBgType, imgUri, textColor);
    }

    @Override
    public void setCurrentChatPage(String chatPage) {
        SocialConDataManager socialConDataManager = SocialConDataManager.getInstance();
        if (socialConDataManager != null) {
            socialConDataManager.setCurrentChatPage(chatPage);
        }
    }

    @Override
    public void setGroupAnnounceInfo(String groupType, String groupId, String announceContent, boolean isShow) {
        GroupAnnounceDaoOp groupAnnounceDaoOp = UserIndependentCache
            .getCacheObj(GroupAnnounceDaoOp.class);
        // groupType "3" updates the discussion announcement and info, "2" the group ones; any
        // other value changes nothing.
        if (TextUtils.equals(groupType, "3")) {
            groupAnnounceDaoOp.markDiscussionAnnounceHadRead(groupId, isShow);
            DiscussionInfoDaoOp discussionInfoDaoOp = UserIndependentCache
                .getCacheObj(DiscussionInfoDaoOp.class);
            discussionInfoDaoOp.updateDiscussionGroupMsg(groupId, announceContent);
        } else if (TextUtils.equals(groupType, "2")) {
            groupAnnounceDaoOp.markGroupAnnounceHadRead(groupId, isShow);
            GroupInfoDaoOp groupInfoDaoOp = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
            groupInfoDaoOp.updateGroupMsg(groupId, announceContent);
        }
    }

    @Override
    public void shareEmotion(Bundle emotionData, ShareResultCallback shareResultCallback, ShareHandler shareHandler) {
        // The emotion is sent as a one-message forward list, so it goes through the same entry
        // activity as forwarded messages.
        this.shareResultCallback = shareResultCallback;
        this.shareHandler = shareHandler;
        Intent shareIntent = new Intent(getMicroApplicationContext().getApplicationContext(), ShareEntryActivity_.class);
        ChatMsgObj chatMsgObj = new ChatMsgObj();
        List messageList = new ArrayList(); 
        chatMsgObj.templateCode = "13";
        EmotionMediaInfo emotionMediaInfo = new EmotionMediaInfo();
        emotionMediaInfo.emotionFid = emotionData.getString("emotionFid");
        emotionMediaInfo.packageId = emotionData.getString("packageId");
        emotionMediaInfo.emotionId = emotionData.getString("emotionId");
        emotionMediaInfo.localPath = emotionData.getString("localPath");
        // Missing keys give Bundle defaults: false for hasGif and 0 for the width and height.
        emotionMediaInfo.hasGif = emotionData.getBoolean("hasGif");
        emotionMediaInfo.setW(emotionData.getInt("emotionWidth"));
        emotionMediaInfo.setH(emotionData.getInt("emotionHeight"));
        // The media info is stored as JSON in templateData with template code "13".
        chatMsgObj.templateData = JSONObject.toJSONString(emotionMediaInfo);
        // An empty or missing bizMemo falls back to "[动画表情]".
        chatMsgObj.bizMemo = TextUtils.isEmpty(emotionData.getString("bizMemo")) ? "[动画表情]" : emotionData.getString("bizMemo");
        messageList.add(chatMsgObj);
        shareIntent.putExtra("shareType", 1);
        shareIntent.putExtra("forwardMessages", (ArrayList<ChatMsgObj>)messageList);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getMicroApplicationContext().startActivity(getMicroApplicationContext().findTopRunningApp(), shareIntent);
    }
    
    /**
     * 分享到好友
     * @param shareMessage 组装要分享的消息
     * @param shareResultCallback 调用回调
     * @param shareHandler        分享处理回调
     */
    @Override
    public void shareMessage(Bundle shareMessage, ShareResultCallback shareResultCallback, ShareHandler shareHandler) {
        // A null bundle is allowed and starts the entry activity without extras.
        this.shareResultCallback = shareResultCallback;
        this.shareHandler = shareHandler;
        Intent shareIntent = new Intent(getMicroApplicationContext().getApplicationContext(), ShareEntryActivity_.class);
        if (shareMessage != null) {
            shareIntent.putExtras(shareMessage);
        }
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getMicroApplicationContext().startActivity(getMicroApplicationContext().findTopRunningApp(), shareIntent);
    }
    
    @Override
    public void shareMessage(ShareContent shareContent) {
        SocialLogger.info("cm","mPass share "+shareContent.getContentType());
        // The content type is normalised first, because every branch below decides by
        // getContentType.
        ShareHelper.handleAutoType(shareContent);
        ShareHelper.handleExtraCardType(shareContent);
        // An image that has no URL and no local path but carries raw bytes is saved locally by
        // ShareHelper and shared again from there; nothing else runs in this call.
        if ("image".equals(shareContent.getContentType()) && TextUtils.isEmpty(shareContent.getImgUrl()) && TextUtils.isEmpty(shareContent.getLocalImageUrl()) && shareContent.getImage() != null && shareContent.getImage().length > 0) {
            //转换成本地图片
            ShareHelper.saveImageAndReShare(getMicroApplicationContext(), shareContent);
        } else {
            // When the ShareScene extra equals 0x00000800 the content goes to the feed share path,
            // and the method returns after it, whatever the type.
            if (ShareHelper.getShareContentIntExtra(shareContent, "ShareScene") == 0x00000800) {
                // The feed path accepts only webpage, url, image or an empty type; other types are
                // logged and not shared.
                if ("webpage".equals(shareContent.getContentType()) 
                        || "url".equals(shareContent.getContentType()) 
                        || "image".equals(shareContent.getContentType()) 
                        || TextUtils.isEmpty(shareContent.getContentType())) {
                    SocialMediaMessage msg = new SocialMediaMessage();
                    ISocialMediaObject obj = null;
                    // An image becomes a MultiImageObject holding one ImageObject, whose URL
                    // prefers the local path over the remote one.
                    if ("image".equals(shareContent.getContentType())) {
                        obj = new MultiImageObject();
                        ImageObject imageObject = new ImageObject(); 
                        if (!TextUtils.isEmpty(shareContent.getLocalImageUrl())) {
                            imageObject.imageUrl = shareContent.getLocalImageUrl();
                        } else {
                            imageObject.imageUrl = shareContent.getImgUrl();
                        }
                        imageObject.imageWidth = ShareHelper.getShareContentIntExtra(shareContent, "imageWidth");
                        imageObject.imageHeight = ShareHelper.getShareContentIntExtra(shareContent, "imageHeight");
                        ((MultiImageObject)obj).multiImages.add(imageObject); 
                    } else {
                        obj = new LinkObject();
                        // A link's thumbnail prefers iconUrl over imgUrl.
                        if (!TextUtils.isEmpty(shareContent.getIconUrl())) {
                            ((LinkObject)obj).linkThumbUrl = shareContent.getIconUrl(); 
                        } else {
                            ((LinkObject)obj).linkThumbUrl = shareContent.getImgUrl(); 
                        }
                        ((LinkObject)obj).thumbByte = shareContent.getImage(); 
                        ((LinkObject)obj).linkTitle = shareContent.getTitle(); 
                        ((LinkObject)obj).linkDesc = shareContent.getContent(); 
                        
                        // The link target prefers the alipayUrl extra over getUrl, and either one
                        // goes through getH5Scheme.
                        String alipayUrl = ShareHelper.getShareContentStringExtra(shareContent, "alipayUrl");
                        if (!TextUtils.isEmpty(alipayUrl)) {
                            ((LinkObject)obj).linkUrl = ShareHelper.getH5Scheme(alipayUrl);
                        } else {
                            ((LinkObject)obj).linkUrl = ShareHelper.getH5Scheme(shareContent.getUrl());
                        }
                    }
                    msg.mediaObject = obj;
                    // The appraise fields and the log monitor fields are all copied from
                    // ShareContent extras.
                    msg.appraiseAction = ShareHelper.getShareContentStringExtra(shareContent, "bizActionFir");
                    msg.appraiseTarget = ShareHelper.getShareContentStringExtra(shareContent, "bizActionSec");
                    msg.appraiseScheme = ShareHelper.getH5Scheme(ShareHelper.getShareContentStringExtra(shareContent, "bizActionUrl"));
                    msg.logMonitor = new LogMonitor();
                    msg.logMonitor.contentId = ShareHelper.getShareContentStringExtra(shareContent, "contentId");
                    msg.logMonitor.contentType = ShareHelper.getShareContentStringExtra(shareContent, "contentType");
                    msg.logMonitor.contentSource = ShareHelper.getShareContentStringExtra(shareContent, "contentSource");
                    msg.logMonitor.bizLogMonitor = ShareHelper.getShareContentStringExtra(shareContent, "bizLogMonitor");
                    msg.logMonitor.dtLogMonitor = ShareHelper.getShareContentStringExtra(shareContent, "dtLogMonitor");
                    // The framework ShareService's listener is wrapped in FeedShareResultCallback
                    // so it learns the outcome of the feed share.
                    ShareActionListener provider = ((ShareService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ShareService.class.getName())).getShareActionListener();
                    FeedShareResultCallback cb = new FeedShareResultCallback(this, provider); 
                    ((SocialSdkShareService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkShareService.class.getName())).shareFeedMessage(msg,false ,cb);
                } else {
                    SocialLogger.error("SocialSdk_Sdk", "shareFeed 不支持分享类型 " + shareContent.getContentType());
                }
                return;
            }
            // Non-feed path: the content is mapped into a ShareModel according to its type.
            ShareModel shareModel = new ShareModel();
            shareModel.setShowExtraWord(true);
            shareModel.setExtendMapItem("shareSource", ShareHelper.getShareContentStringExtra(shareContent, "shareSource"));
            if ("text".equals(shareContent.getContentType())) {
                // Plain text uses model type 1 and carries the content string.
                shareModel.setType(1);
                shareModel.setText(shareContent.getContent());
            } else if ("image".equals(shareContent.getContentType())) { 
                ShareHelper.parseImage(shareContent, shareModel);
            } else if ("webpage".equals(shareContent.getContentType()) 
                    || "url".equals(shareContent.getContentType()) 
                    || "1001".equals(shareContent.getContentType()) 
                    || "1002".equals(shareContent.getContentType()) 
                    || TextUtils.isEmpty(shareContent.getContentType())) {
                ShareHelper.parseWebPage(shareContent, shareModel);
            } else if ("stock".equals(shareContent.getContentType())) {
                ShareHelper.parseStock(shareContent, shareModel);
            } else if ("shopInfo".equals(shareContent.getContentType())) {
                ShareHelper.parseShopInfo(shareContent, shareModel);
            } else if ("goodsInfo".equals(shareContent.getContentType())) {
                ShareHelper.parseGoodsInfo(shareContent, shareModel);
            } else if ("tinyApp".equals(shareContent.getContentType())) {
                ShareHelper.parseMiniProgram(shareContent, shareModel);
            } else if ("tinyAppShort".equals(shareContent.getContentType())) {
                ShareHelper.parseShortMiniProgram(shareContent, shareModel);
            } else if ("music".equals(shareContent.getContentType())) {
                ShareHelper.parseMusic(shareContent, shareModel);
            } else if ("video".equals(shareContent.getContentType()) && ShareHelper.isVideoValid(shareContent)) {
                ShareHelper.parseVideo(shareContent, shareModel);
            } else {
                // Unsupported types are logged, and the method returns without calling the share
                // service.
                SocialLogger.error("SocialSdk_Sdk", "不支持的分享类型 " + shareContent.getContentType());
                return;
            }

            ShareActionListener provider = ((ShareService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ShareService.class.getName())).getShareActionListener();
            // PassShareResultCallback wraps the framework listener so the caller's share outcome
            // reaches it.
            PassShareResultCallback cb = new PassShareResultCallback(this, provider);
            Bundle bundle = new Bundle();
            // The share service receives the model along with a bundle whose actionType is 2.
            bundle.putInt("actionType", 2);
            ((SocialSdkShareService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkShareService.class.getName())).shareMessage(shareModel,bundle, cb);
        }
    }

    /**
     * 分享到好友
     * @param shareMessage 组装要分享的消息
     * @param directToTargetOnly  是否直接跳转到指定会话
     * @param selectCallback      分享面板回调
     * @param shareResultCallback 调用回调
     */
    @Override
    public void shareMessage(ShareModel shareMessage, boolean directToTargetOnly, ShareSelectCallback selectCallback, ShareResultCallback shareResultCallback) {
        // Stores the select and result callbacks; the share handler keeps its previous value.
        this.shareSelectCallback = selectCallback;
        this.shareResultCallback = shareResultCallback;
        Intent shareIntent = new Intent(getMicroApplicationContext().getApplicationContext(), ShareEntryActivity_.class);
        // shareType 273 and the directShare flag travel with the model to the entry activity.
        shareIntent.putExtra("shareType", 273);
        shareIntent.putExtra("shareContent", shareMessage);
        shareIntent.putExtra("directShare", directToTargetOnly);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getMicroApplicationContext().startActivity(getMicroApplicationContext().findTopRunningApp(), shareIntent);
    }
    
    /**
     * 直接分享到指定会话
     * @param shareMessage 组装要分享的消息
     * @param shareResultCallback 调用回调
     */
    @Override
    public void shareMessageDirectly(ShareModel shareMessage, String userType, String userId, ShareResultCallback shareResultCallback) {
        // Only the result callback is replaced; the target is given by userId and userType, and
        // directShare is always true.
        this.shareResultCallback = shareResultCallback;
        // Opens the share dialog activity directly instead of the entry activity.
        Intent shareIntent = new Intent(getMicroApplicationContext().getApplicationContext(), ShareDialogActivity_.class);
        shareIntent.putExtra("shareContent", shareMessage);
        shareIntent.putExtra("directShare", true);
        shareIntent.putExtra("userId", userId);
        shareIntent.putExtra("userType", userType);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getMicroApplicationContext().startActivity(getMicroApplicationContext().findTopRunningApp(), shareIntent);
    }

    @Override
    public boolean shouldSpecialCacheMsg(String msgType, String bizType, String templateCode) {
        // Delegates to the static rule; the sShouldRunSpecialCache switch is not consulted here.
        return SocialConDataManager.needAddTempCache(msgType, bizType, templateCode);
    }

    @Override
    public void showCommonShareDialog(Activity ctx, Bundle shareMessage, ShareSelectCallback selectCallback) {
        // ctx, the bundle and the callback must all be non-null, otherwise nothing happens.
        if (ctx != null && shareMessage != null && selectCallback != null) {
            Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), TransParentActivity.class);
            intent.putExtras(shareMessage);
            intent.putExtra(TransParentActivity.typeKey, TransParentActivity.forwardDialogType);
            // The callback is handed over through a static field on TransParentActivity, not
            // through this service's fields, so getShareSelectCallback does not return it.
            TransParentActivity.selectCallback = selectCallback; 
            getMicroApplicationContext().startActivity(getMicroApplicationContext().findTopRunningApp(), intent);
        }
    }

    /**
     * 显示分享面板
     * @param shareMessage 组装要分享的消息
     * @param directToTargetOnly  是否直接跳转到指定会话
     * @param selectCallback      分享面板回调
     */
    @Override
    public void showShareDialog(ShareModel shareMessage, boolean directToTargetOnly, ShareSelectCallback selectCallback) {
        // Only the select callback is stored; the dialog activity gets just the share model.
        this.shareSelectCallback = selectCallback;
        Intent shareIntent = new Intent(getMicroApplicationContext().getApplicationContext(), ShareDialogActivity_.class);
        shareIntent.putExtra("shareContent", shareMessage);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getMicroApplicationContext().startActivity(getMicroApplicationContext().findTopRunningApp(), shareIntent);
    }

}
