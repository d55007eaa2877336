/*
 * Keeps one contact-data manager for the signed-in user and routes the sync messages for friends,
 * mobile contacts and friend recommendations into local storage. refreshInstance builds the
 * instance, or replaces it when the user id changes, and releases the user-bound database helpers
 * first; getInstance only reads the current one. Each sync handler follows the same path. It
 * checks that the message belongs to the current user, parses the JSON array in msgData, reads
 * each element's "pl" payload and applies the changes through DAO ops and processors, then reports
 * receipt to the long-link service. Friend sync compares each entry against stored version
 * numbers. Mobile sync decodes protobuf payloads, filters them by device id and records the
 * delivered order numbers to decide when a pull is needed.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.MonitorLogger;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.LocalTempMessage;
import com.alipay.mobile.personalbase.model.MyAccountInfoModel;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkGroupService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.ContactDbUpgrader;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.MobileRecordDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendationFriendDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.StrangerIgnoreDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.ContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.DiscussionContactEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.db.MobileEncryptOrmliteHelper;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.StrangerIgnore;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.SyncContactModel;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.DiscussionInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcontactsdk.contact.processer.AliAccountProcesser;
import com.alipay.mobile.socialcontactsdk.contact.processer.DiscussionAccountProcesser;
import com.alipay.mobile.socialcontactsdk.contact.processer.DiscussionRecentSessionProcesser;
import com.alipay.mobile.socialcontactsdk.contact.processer.MobileContactUploader;
import com.alipay.mobile.socialcontactsdk.contact.processer.MobileRecordProcesser;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationQueryService;
import com.alipay.mobilerelation.biz.shared.rpc.pb.ContactOperationSync;
import com.alipay.mobilerelation.rpc.protobuf.ReqRecord;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileRecord;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileReq;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileResult;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class ContactDataManager {
    /**
     * Preference key for the mobile-contact seed created by getMobileMagicCode.
     */
    public static final String MOBILE_MAGIC_CODE_TAG = "mobile_code_tag";
    /**
     * In-memory copy of the seed, shared by every instance; refreshInstance never resets it, so it
     * outlives a user switch in the same process.
     */
    public static String NOW_MOBILE_CODE = null;
    /**
     * Read and written only under the class lock, in getInstance and refreshInstance.
     */
    private static ContactDataManager instance;
    private final AliAccountDaoOp aliAccountDaoOp;
    private final AliAccountProcesser aliAccountProcesser;
    private final LongLinkSyncService longLinkSyncService;
    private final MobileRecordProcesser mobileRecordProcesser;
    /**
     * User whose encrypted databases this instance opened; refreshInstance compares it with the
     * incoming id to decide whether to rebuild.
     */
    public String mCurrentUserId;
    private final DiscussionAccountProcesser discussionAccountProcesser;
    private final DiscussionRecentSessionProcesser discussionRecentSessionProcesser;
    private final DataSetNotificationService dataSetNotificationService;
    /**
     * Stranger ids for which a friend request was sent, kept only in memory for the life of this
     * instance and not synchronized.
     */
    private HashSet requestedUserIds = new HashSet();
    private final ContactEncryptOrmliteHelper contactEncryptHelper;
    private final TraceLogger traceLogger;
    
    private final MonitorLogger monitorLogger;
    /**
     * Device id read once at construction; responseMobileSyncMessage compares each command's
     * deviceId against it.
     */
    private String deviceId;

    /**
     * Set by the first "init" sync command; later "init" commands are only acknowledged and not
     * handled again.
     */
    private boolean initCommandReceived = false;

    /**
     * Opens the mobile, contact and discussion database helpers for this user and runs the contact
     * database upgrader. It then creates the processors and takes the DAO ops from the user-scoped
     * cache.
     */
    private ContactDataManager(String currentUserId) {
        traceLogger = LoggerFactory.getTraceLogger();
        mCurrentUserId = currentUserId;

        AlipayApplication alipayApplication = AlipayApplication.getInstance();
        MobileEncryptOrmliteHelper.initInstance(alipayApplication.getApplicationContext(), mCurrentUserId);
        contactEncryptHelper = ContactEncryptOrmliteHelper.initInstance(alipayApplication.getApplicationContext(), mCurrentUserId);
        ContactDbUpgrader dbUpgrader = new ContactDbUpgrader(mCurrentUserId);
        // Both branches move preferences; only an upgraded helper also upgrades the database and
        // drops the recommendation-deletion flag, while a fresh one just records the current
        // database version.
        if (contactEncryptHelper.isUpgraded()) {
            dbUpgrader.movePreferenceManually();
            dbUpgrader.upgradeDatabaseManually();
            SocialPreferenceManager.remove(1, "had_delete_recommendation_friend");
        } else {
            dbUpgrader.movePreferenceManually();
            dbUpgrader.saveCurrentDbVersion();
        }

        DiscussionContactEncryptOrmliteHelper.initInstance(alipayApplication.getApplicationContext(), mCurrentUserId);
        aliAccountProcesser = new AliAccountProcesser(currentUserId);
        aliAccountDaoOp = UserIndependentCache.getCacheObj(mCurrentUserId, AliAccountDaoOp.class);
        UserIndependentCache.getCacheObj(mCurrentUserId, StrangerIgnoreDaoOp.class);
        mobileRecordProcesser = new MobileRecordProcesser(currentUserId);
        discussionAccountProcesser = new DiscussionAccountProcesser(currentUserId);
        discussionRecentSessionProcesser = new DiscussionRecentSessionProcesser(currentUserId);

        MicroApplicationContext microContext = alipayApplication.getMicroApplicationContext();
        // Both services are looked up once here and reused by the sync handlers, which call them
        // without null checks.
        longLinkSyncService = (LongLinkSyncService) microContext.findServiceByInterface(LongLinkSyncService.class.getName());
        dataSetNotificationService = (DataSetNotificationService) microContext.findServiceByInterface(DataSetNotificationService.class.getName());

        monitorLogger = LoggerFactory.getMonitorLogger();

        deviceId = DeviceInfo.getInstance().getmDid();

        // The lookup can return null, so the timeline update is guarded; it runs once each time a
        // manager is constructed.
        RecentSessionDaoOp recentSessionDaoOp = UserIndependentCache.getCacheObj(mCurrentUserId, RecentSessionDaoOp.class);
        if (recentSessionDaoOp != null) {
            recentSessionDaoOp.updateOldTimeLineEntryIfExist();
        }
        traceLogger.debug("SocialSdk_Sdk", "生成ContactDataManager");
    }

    // Hides account fields of a sync payload before it is logged
    private String maskAlipayAccount(String jsonText) {
        // Both patterns need a trailing comma, so a field that is last in its object (followed by
        // a closing brace) is left unmasked. On any exception, including a null jsonText, this
        // returns null and the caller logs that null.
        String tempStr = null;
        String filterAlipayStr = "\"alipayAccount\":\"[^\"]*\",";
        String filterExposedAlipayAccountStr = "\"exposedAlipayAccount\":\"[^\"]*\",";
        String replaceAlipayStr = "alipayAccount: 隐藏数据, ";
        String replaceExposedAlipayAccountStr = "exposedAlipayAccount: 隐藏数据, ";

        try {
            tempStr = jsonText.replaceAll(filterAlipayStr, replaceAlipayStr).replaceAll(filterExposedAlipayAccountStr, replaceExposedAlipayAccountStr);
        } catch (Exception e) {
            traceLogger.warn("SocialSdk_Sdk", e);
        }

        return tempStr;
    }

    /**
     * Handles a field update whose extVersion is not above the global snapshot. It rewrites the
     * account only when a local copy exists with a positive extVersion and the incoming one is
     * newer. Example: local account at 30, incoming 40, writes it; local account at 0 or missing,
     * skipped.
     */
    private void updateAccountForSync(int pageType, SyncContactModel syncContactModel, PinyinSearchService searchService) {
        String userId = syncContactModel.msg.userId;
        ContactAccount oldAccount = aliAccountDaoOp.getAccountById(userId);
        if (oldAccount != null && oldAccount.extVersion > 0 && syncContactModel.msg.extVersion > oldAccount.extVersion) {
            aliAccountDaoOp.createOrUpdateAccountInfoForSync(pageType, syncContactModel, searchService);
        }
    }

    /**
     * Parses one payload and appends to the caller's three lists. "addFriend" adds a
     * recommendation with requestType 1 plus a StrangerIgnore whose showAcceptFlag is therefore
     * true. "del_req" adds the user id to the deleted list and a bare StrangerIgnore. Other types
     * add nothing, and parse errors propagate to the caller.
     */
    private static void parseRecommendationSync(String recommendationSyncStr, List recommendationList, List strangerIgnoreList, List deletedUserIdList) {
        SyncContactModel syncContactModel = JSON.parseObject(recommendationSyncStr, SyncContactModel.class);
        if ("addFriend".equals(syncContactModel.type)) {
            RecommendationFriend recommendationFriend = new RecommendationFriend(syncContactModel);
            recommendationFriend.requestType = 1;
            recommendationList.add(recommendationFriend);
            StrangerIgnore strangerIgnore = new StrangerIgnore();
            strangerIgnore.userId = recommendationFriend.userId;
            strangerIgnore.showAcceptFlag = recommendationFriend.requestType == 1;
            strangerIgnore.requestSource = recommendationFriend.source;
            strangerIgnoreList.add(strangerIgnore);
        } else if ("del_req".equals(syncContactModel.type)) {
            deletedUserIdList.add(syncContactModel.msg.userId);
            StrangerIgnore strangerIgnore = new StrangerIgnore();
            strangerIgnore.userId = syncContactModel.msg.userId;
            strangerIgnoreList.add(strangerIgnore);
        }
    }

    /**
     * Turns each model's clientDrawMess into a local chat message from that user, with the text
     * placed both in bizMemo and in the template JSON under "m". Callers pass only models whose
     * text is non-empty.
     */
    private static void saveFriendMessages(List<SyncContactModel> clientMessages) {
        SocialSdkChatService chatService = (SocialSdkChatService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkChatService.class.getName());
        for (SyncContactModel syncContactModel : clientMessages) {
            LocalTempMessage tempMessage = new LocalTempMessage();
            tempMessage.setTargetUserId(syncContactModel.msg.userId);
            tempMessage.setTargetUserType("1");
            tempMessage.setAction(0);
            tempMessage.setBizMemo(syncContactModel.submsg.clientDrawMess);
            tempMessage.setClientMsgId(syncContactModel.submsg.clientMsgId);
            tempMessage.setTemplateCode("11");
            JSONObject templateData = new JSONObject();
            templateData.put("m", syncContactModel.submsg.clientDrawMess);
            tempMessage.setTemplateData(templateData.toJSONString());
            tempMessage.setBizType("MRELATION-FRIEND");
            chatService.saveLocalMessageFromTarget(tempMessage);
        }
    }

    /**
     * Takes the class lock so it sees the reference last set by refreshInstance; returns null
     * until refreshInstance has run once.
     */
    public static ContactDataManager getInstance() {
        ContactDataManager contactDataManager;
        synchronized (ContactDataManager.class) {
            contactDataManager = instance;
        }
        return contactDataManager;
    }

    /**
     * Resolves the seed lazily: memory first, then preferences, and only if both are null it
     * creates one from the current time in milliseconds and persists it. Example:
     * currentTimeMillis 123456789 gives "123456789". It is not synchronized. Mobile sync drops
     * CONTACT_INCR entries whose lifeSessionId differs from this value.
     */
    public static String getMobileMagicCode() {
        if (NOW_MOBILE_CODE != null) {
            return NOW_MOBILE_CODE;
        }
        NOW_MOBILE_CODE = SocialPreferenceManager.getString(MOBILE_MAGIC_CODE_TAG, null);

        if (NOW_MOBILE_CODE != null) {
            return NOW_MOBILE_CODE;
        }
        NOW_MOBILE_CODE = String.valueOf(System.currentTimeMillis());
        SocialPreferenceManager.putString(MOBILE_MAGIC_CODE_TAG, NOW_MOBILE_CODE);
        LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "生成通讯录种子" + NOW_MOBILE_CODE);
        return NOW_MOBILE_CODE;
    }

    /**
     * Three outcomes. With no instance, one is created. With a different user id (null-safe
     * comparison), the three static helpers are released and the old discussion observer is
     * unregistered before a new manager calls initInstance for the new user. With the same id,
     * nothing happens.
     */
    public static void refreshInstance(String currentUserId) {
        synchronized (ContactDataManager.class) {
            if (instance == null) {
                instance = new ContactDataManager(currentUserId);
            } else if (!TextUtils.equals(currentUserId, instance.mCurrentUserId)) {
                ContactDataManager oldManager = instance;
                ContactEncryptOrmliteHelper.releaseInstance();
                MobileEncryptOrmliteHelper.releaseInstance();
                DiscussionContactEncryptOrmliteHelper.releaseInstance();
                oldManager.discussionRecentSessionProcesser.unRegisterDiscussionObserver();
                instance = new ContactDataManager(currentUserId);
                LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", "重新生成ContactDataManager");
            }
        }
    }

    /**
     * Undoes recordRequestSendState for one id; unlike recording, it sends no change notification.
     */
    public void clearRequestSendState(String strangerUserId) {
        requestedUserIds.remove(strangerUserId);
    }

    /**
     * Clears the stored friend data version before refreshing. clearIsLoading runs after both
     * success and a caught failure, so the loading flag is reset either way.
     */
    public void forceRefreshFriendList() {
        try {
            aliAccountProcesser.clearLocalFriendDataVersion();
            aliAccountProcesser.tryToRefreshData(false, false, true);
        } catch (Exception e) {
            traceLogger.error("SocialSdk_Sdk", e);
        }
        aliAccountProcesser.clearIsLoading();
    }

    public boolean isAllMobileListLoaded() {
        return mobileRecordProcesser.isMobileListAllLoaded();
    }

    public boolean isCurUidRequested(String strangerUserId) {
        return requestedUserIds.contains(strangerUserId);
    }

    /**
     * Checks the third slot of the stored friend-version array; responseFriendSyncMessage treats
     * the first two slots as the friend version and the ext version.
     */
    public boolean isFriendDataLoaded() {
        return aliAccountProcesser.getLocalFriendDataVersion()[2] != 0;
    }

    /**
     * True once either the first page or the whole mobile list has loaded.
     */
    public boolean isMobileListLoaded() {
        return mobileRecordProcesser.isMobileFirstLoaded() || mobileRecordProcesser.isMobileListAllLoaded();
    }

    /**
     * pageType 1 marks a person through the account processor, 2 marks a group through the group
     * service; any other value returns null.
     */
    public String markFriendOrGroupTop(int pageType, String userId, boolean isTop) {
        String resultJson = null;

        switch (pageType) {
            case 1:
                resultJson = aliAccountProcesser.markPersonTop(userId, isTop);
                break;
            case 2:
                SocialSdkGroupService groupService = (SocialSdkGroupService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkGroupService.class.getName());
                resultJson = groupService.markGroupTop(userId, isTop);
                break;
        }

        return resultJson;
    }

    public void onRequestSend(String strangerUserId) {
        recordRequestSendState(strangerUserId);
    }

    /**
     * Same processor call as queryAndLoadStrangerProfile but with the flag set to true.
     */
    public HashMap queryAndLoadAccountBriefForTl(List<String[]> strangerUserIds) {
        return aliAccountProcesser.queryAndLoadStrangerProfile(strangerUserIds, true);
    }

    public HashMap queryAndLoadDiscussionInfo(List<String> groupIdList, boolean local) {
        return UserIndependentCache.getCacheObj(DiscussionInfoDaoOp.class).queryExistingGroups(groupIdList, true);
    }

    public HashMap queryAndLoadGroupProfile(List<String> groupIdList, boolean local) {
        return UserIndependentCache.getCacheObj(GroupInfoDaoOp.class).queryExistingGroups(groupIdList, true);
    }

    public DiscussionAccount queryAndLoadStrangerDiscussionProfile(String[] param) {
        return discussionAccountProcesser.queryAndLoadStrangerDiscussionProfile(param);
    }

    public HashMap queryAndLoadStrangerProfile(List<String[]> userIds) {
        return aliAccountProcesser.queryAndLoadStrangerProfile(userIds, false);
    }

    public void queryAndLoadStrangerSimpleProfile(HashMap discussionPersonAccounts) {
        discussionAccountProcesser.queryAndLoadStrangerSimpleProfile(discussionPersonAccounts);
    }

    /**
     * Starts from the local account, if any, so the RPC record overwrites only the fields it sets
     * and keeps the rest. The bundle gets "data" only on success with a record, and gets
     * resultCode and resultDesc whenever a result comes back; a null result returns an empty
     * bundle. RpcException is logged and rethrown; other exceptions propagate unlogged.
     */
    public Bundle queryAndRefreshSimpleProfileByRpc(String userId, String account, String source) {
        Bundle bundle = new Bundle();
        ContactAccount contactAccount = null;

        List userIdList = new ArrayList(1);
        userIdList.add(userId);
        HashMap localAccounts = aliAccountDaoOp.queryExistingAccounts(userIdList);
        if (localAccounts != null && localAccounts.containsKey(userId)) {
            contactAccount = (ContactAccount) localAccounts.get(userId);
        }

        try {
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            RpcService rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
            AlipayRelationQueryService relationQueryService = rpcService.getRpcProxy(AlipayRelationQueryService.class);
            ReqRecord reqRecord = new ReqRecord();
            reqRecord.targetUserId = userId;
            reqRecord.alipayAccount = account;
            SimpleProfileReq request = new SimpleProfileReq();
            request.sourceType = source;
            request.record = reqRecord;
            SimpleProfileResult simpleProfileResult = relationQueryService.getSimpleProfile(request);

            if (simpleProfileResult != null) {
                if (simpleProfileResult.success && simpleProfileResult.record != null) {
                    SimpleProfileRecord simpleProfileRecord = simpleProfileResult.record;
                    if (contactAccount == null) {
                        contactAccount = new ContactAccount();
                    }

                    contactAccount.userId = simpleProfileRecord.userId;
                    contactAccount.account = simpleProfileRecord.alipayAccount;
                    contactAccount.area = simpleProfileRecord.area;
                    contactAccount.nickName = simpleProfileRecord.nickName;
                    contactAccount.gender = simpleProfileRecord.gender;
                    contactAccount.headImageUrl = simpleProfileRecord.headImg;
                    contactAccount.province = simpleProfileRecord.province;
                    // realFriend gives 1; otherwise stranger gives 0; neither flag gives 2.
                    contactAccount.friendStatus = simpleProfileRecord.realFriend ? 1 : (simpleProfileRecord.stranger ? 0 : 2);

                    bundle.putSerializable("data", contactAccount);
                    // Saves the merged account so later local queries see the refreshed profile.
                    aliAccountDaoOp.createOrUpdateAccountInfo(contactAccount);
                }

                bundle.putInt("resultCode", simpleProfileResult.resultCode);
                bundle.putString("resultDesc", simpleProfileResult.resultDesc);
            }
        } catch (RpcException e) {
            traceLogger.error("SocialSdk_Sdk", e);
            throw e;
        }

        return bundle;
    }

    public void queryThenLoadStranger(List strangerIds) {
        aliAccountProcesser.queryThenLoadStranger(strangerIds);
    }

    public void queryThenLoadStrangerSimpleProfile(HashMap discussionPersonAccounts) {
        discussionAccountProcesser.queryThenLoadStrangerSimpleProfile(discussionPersonAccounts);
    }

    /**
     * Records the id in memory, then notifies "contactsdb" listeners of an "addFriendState" change
     * for that id with value 1.
     */
    public void recordRequestSendState(String strangerUserId) {
        requestedUserIds.add(strangerUserId);
        DataSetNotificationService notificationService = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
        notificationService.notifyChange("contactsdb", "addFriendState", strangerUserId, null, 1, null);
    }

    /**
     * A repeated "init" command only gets reportCmdReceived. Any other command, or the first
     * "init", triggers a friend refresh when not all friends are loaded, then reports both
     * received and handled. If the refresh throws, both reports are skipped, but clearIsLoading
     * still runs.
     */
    public void responseFriendSyncCommand(SyncCommand syncCommand) {
        if (!initCommandReceived || !TextUtils.equals("init", syncCommand.command)) {
            if (TextUtils.equals("init", syncCommand.command)) {
                SocialLogger.info("cm", "responseFriendSyncCommand 第一次收到好友 init syncCommand " + syncCommand);
                initCommandReceived = true;
            }

            try {
                if (!aliAccountProcesser.hasLoadAllFriends()) {
                    aliAccountProcesser.tryToRefreshData(false, false);
                }

                // Received is reported before handled, and both come after the refresh attempt.
                longLinkSyncService.reportCmdReceived(mCurrentUserId, syncCommand.biz, syncCommand.id);
                traceLogger.debug("SocialSdk_Sdk", "responseFriendSyncCommand:报告sync收到命令" + syncCommand.biz + syncCommand.id);
                longLinkSyncService.reportCommandHandled(mCurrentUserId, syncCommand.biz, syncCommand.id);
            } catch (Exception e) {
                traceLogger.error("SocialSdk_Sdk", e);
            }
            aliAccountProcesser.clearIsLoading();
            traceLogger.debug("SocialSdk_Sdk", "responseFriendSyncCommand:报告sync处理命令" + syncCommand.biz + syncCommand.id);
            return;
        }

        // Acknowledged without being reported as handled and without touching local data.
        SocialLogger.info("cm", "responseFriendSyncCommand 收到重复的好友 init syncCommand " + syncCommand);
        longLinkSyncService.reportCmdReceived(mCurrentUserId, syncCommand.biz, syncCommand.id);
    }

    /**
     * Ignores and logs messages that are null, incomplete or for another user, and stops if the
     * DAO op is missing. Otherwise it applies the batch, stores new versions, saves side messages,
     * reports receipt, and schedules label and full-list refresh tasks.
     */
    public void responseFriendSyncMessage(SyncMessage syncMessage) {
        if (syncMessage == null || syncMessage.id == null || syncMessage.msgData == null || mCurrentUserId == null || !mCurrentUserId.equals(syncMessage.userId)) {
            traceLogger.error("SocialSdk_Sdk", "responseFriendSyncMessage:接收sync消息错误");
        } else if (aliAccountDaoOp == null) {
            traceLogger.info("SocialSdk_Sdk", "mAliAccountDaoOp为空,无法执行responseFriendSyncMessage后续操作");
        } else {
            monitorLogger.footprint(syncMessage.biz, mCurrentUserId, syncMessage.id, "receive", null, null);
            JSONArray jsonArray = JSON.parseArray(syncMessage.msgData);
            int size = jsonArray.size();
            List<ContactAccount> changedAccountList = new ArrayList(size);
            // These stay -1 when no entry advances them, and that -1 is what reaches
            // setLocalFriendDataVersion.
            long newVersion = -1L;
            long newExtVersion = -1L;
            long newDeleteVersion = -1L;
            // Versions are read once, so every entry is compared with this snapshot and not with
            // values raised earlier in the same batch; newVersion ends as the value of the last
            // qualifying entry in array order.
            long[] localVersions = aliAccountProcesser.getLocalFriendDataVersion();
            long oldVersion = localVersions[0];
            long oldExtVersion = localVersions[1];
            List<SyncContactModel> clientMessages = new ArrayList();
            HashMap friendStatusChangeAccounts = new HashMap();
            // The pinyin library is loaded once before the loop and released after it, because the
            // update calls below receive the search service.
            PinyinSearchService searchService = (PinyinSearchService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PinyinSearchService.class.getName());
            searchService.loadPinyinLib();
            boolean needReRefreshAll = false;
            long labelVersion = -1L;
            int i = 0;
            // Each entry is parsed inside its own try, so a bad entry is logged and skipped, and
            // the increment outside the try keeps the loop moving.
            while (i < size) {
                try {
                String pl = jsonArray.getJSONObject(i).getString("pl");
                LoggerFactory.getTraceLogger().debug("SocialSdk_SdkTAG", maskAlipayAccount(pl));
                SyncContactModel syncContactModel = JSON.parseObject(pl, SyncContactModel.class);
                ContactAccount contactAccount;
                // "mod" is accepted when either version is newer than the snapshot. Both new
                // versions are then taken from this account, even if only one of them increased.
                if ("mod".equals(syncContactModel.type)) {
                    contactAccount = new ContactAccount(syncContactModel.msg);
                    if (contactAccount.version > oldVersion || contactAccount.extVersion > oldExtVersion) {
                        contactAccount.isDelete = false;
                        changedAccountList.add(contactAccount);
                        newVersion = contactAccount.version;
                        newExtVersion = contactAccount.extVersion;
                        if (syncContactModel.submsg != null && !TextUtils.isEmpty(syncContactModel.submsg.clientDrawMess) ) {
                            clientMessages.add(syncContactModel);
                        }
                        // Friends changed in this batch get status 3 in the map broadcast after
                        // the loop.
                        if (contactAccount.isMyFriend()) {
                            friendStatusChangeAccounts.put(contactAccount.userId, Integer.valueOf(3));
                        }
                    }
                } else if ("del".equals(syncContactModel.type)) {
                    // "del" never deletes the current user's own record and checks only the main
                    // version; the delete version comes from the message.
                    contactAccount = new ContactAccount(syncContactModel.msg);
                    if (!mCurrentUserId.equals(contactAccount.userId)) {
                        if (contactAccount.version > oldVersion) {
                            contactAccount.isDelete = true;
                            changedAccountList.add(contactAccount);
                            newVersion = contactAccount.version;
                            newDeleteVersion = syncContactModel.msg.deleteVersion;
                        }
                    }
                } else if ("mod_f".equals(syncContactModel.type)) {
                    // Field updates above the snapshot ext version are written directly.
                    // newVersion is pinned to oldVersion if no "mod"/"del" set it, so the stored
                    // main version keeps its old value and not -1. The three "mod_f" types differ
                    // only in the page type 1, 2 or 3.
                    if (syncContactModel.msg.extVersion > oldExtVersion) {
                        if (newVersion == -1) {
                            newVersion = oldVersion;
                        }
                        newExtVersion = syncContactModel.msg.extVersion;
                        aliAccountDaoOp.createOrUpdateAccountInfoForSync(1, syncContactModel, searchService);
                    } else {
                        updateAccountForSync(1, syncContactModel, searchService);
                    }
                } else if ("mod_f_V2".equals(syncContactModel.type)) {
                    if (syncContactModel.msg.extVersion > oldExtVersion) {
                        if (newVersion == -1) {
                            newVersion = oldVersion;
                        }
                        newExtVersion = syncContactModel.msg.extVersion;
                        aliAccountDaoOp.createOrUpdateAccountInfoForSync(2, syncContactModel, searchService);
                    } else {
                        updateAccountForSync(2, syncContactModel, searchService);
                    }
                } else if ("mod_f_V3".equals(syncContactModel.type)) {
                    if (syncContactModel.msg.extVersion > oldExtVersion) {
                        if (newVersion == -1) {
                            newVersion = oldVersion;
                        }
                        newExtVersion = syncContactModel.msg.extVersion;
                        aliAccountDaoOp.createOrUpdateAccountInfoForSync(3, syncContactModel, searchService);
                    } else {
                        updateAccountForSync(3, syncContactModel, searchService);
                    }
                } else if ("mod_mine".equals(syncContactModel.type)) {
                    // Uses >= with a default of -1, so the first message is always applied and an
                    // equal version is applied again.
                    if (syncContactModel.msg.version >= SocialPreferenceManager.getLong(1, "MODE_MINE_INFO_VERSION" + mCurrentUserId, -1)) {
                        long newMyInfoVersion = syncContactModel.msg.version;
                        traceLogger.debug("SocialSdk_Sdk", "setLocalMyInfoVersion:mode_mine号升为" + newMyInfoVersion);
                        SocialPreferenceManager.putLong(1, "MODE_MINE_INFO_VERSION" + mCurrentUserId, newMyInfoVersion);

                        // Reuses the locally stored profile when present so fields not in the
                        // message survive. The result is stored as JSON under a key built from
                        // BaseHelperUtil.obtainUserId(), and "my_setting" listeners are notified
                        // of a privacy change.
                        MyAccountInfoModel accountInfoModel = ((SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName())).getMyAccountInfoModelByLocal();
                        if (accountInfoModel == null) {
                            accountInfoModel = new MyAccountInfoModel();
                        }
                        accountInfoModel.userId = mCurrentUserId;

                        accountInfoModel.signature = syncContactModel.msg.signature;
                        accountInfoModel.areaDisplay = syncContactModel.msg.showArea;

                        accountInfoModel.country = syncContactModel.msg.country;
                        accountInfoModel.province = syncContactModel.msg.province;
                        accountInfoModel.area = syncContactModel.msg.area;
                        accountInfoModel.areaDisplay = syncContactModel.msg.showArea;
                        accountInfoModel.canSearchByPhoneNum = syncContactModel.msg.searchByPhone;
                        accountInfoModel.canSearchByTb = syncContactModel.msg.searchByTb;
                        accountInfoModel.canSearchByEmail = syncContactModel.msg.searchByEmail;
                        accountInfoModel.isRecommendmeContact = syncContactModel.msg.allowRecommend;
                        accountInfoModel.isShowMsgDetail = syncContactModel.msg.showMsgDetail;
                        accountInfoModel.isNeedVerify = syncContactModel.msg.addByReq;

                        String myAccountInfo = JSONObject.toJSONString(accountInfoModel);
                        SocialPreferenceManager.putString(1, "myaccountinfo_" + BaseHelperUtil.obtainUserId(), myAccountInfo);
                        traceLogger.debug("SocialSdk_Sdk", BaseHelperUtil.obtainUserId() + "setMineConfig 存储开关信息" + myAccountInfo);

                        dataSetNotificationService.notifyChange("my_setting", "privacy", null, null, 0, null);
                        traceLogger.debug("SocialSdk_Sdk", "收到地理位置或个性签名sync");
                    }
                } else if ("mod_mine_V2".equals(syncContactModel.type)) {
                    // Only the largest tag version in the batch is kept; the label update is
                    // decided after the loop.
                    if (syncContactModel.msg.tagVersion > labelVersion) {
                        labelVersion = syncContactModel.msg.tagVersion;
                    }
                } else if ("pullFriendList".equals(syncContactModel.type)) {
                    // Only sets a flag; the full friend refresh is scheduled after receipt is
                    // reported.
                    needReRefreshAll = true;
                    traceLogger.debug("SocialSdk_Sdk", "收到服务端强制拉取好友列表命令");
                }
                } catch (Exception e) {
                    traceLogger.error("SocialSdk_Sdk", e);
                }

                i++;
            }

            searchService.releasePinyinLib();
            // Sends a local broadcast mapping each changed friend's user id to status 3, only when
            // at least one friend changed.
            if (!friendStatusChangeAccounts.keySet().isEmpty()) {
                Intent intent = new Intent("xiuxiu_friend_status");
                intent.putExtra("friend_status", friendStatusChangeAccounts);
                LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(intent);
            }

            // The whole batch of accepted "mod" and "del" accounts is written in one call.
            if (!changedAccountList.isEmpty()) {
                aliAccountDaoOp.refreshDataSource(changedAccountList, true, false);
            }

            // Runs on every valid message; slots left at -1 are passed as they are.
            aliAccountProcesser.setLocalFriendDataVersion(newVersion, newExtVersion, -1, newDeleteVersion, -1);

            if (!clientMessages.isEmpty()) {
                saveFriendMessages(clientMessages);
            }

            // Receipt is reported after local storage is updated and before the background tasks
            // are queued.
            longLinkSyncService.reportMsgReceived(mCurrentUserId, syncMessage.biz, syncMessage.id);
            traceLogger.debug("SocialSdk_Sdk", "responseFriendSyncMessage:报告sync收到" + syncMessage.biz + syncMessage.id);
            SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
            ThreadPoolExecutor threadService = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class
                    .getName())).acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
            // Example: stored 5 and batch maximum 7 stores 7 and queues a label update; a batch
            // maximum of 5 or -1 does nothing. The new version is stored before the task runs.
            long localLabelVersion = SocialPreferenceManager.getLong(1, "sync_label_update_version_" + mCurrentUserId, -1);

            if (localLabelVersion < labelVersion && contactService != null) {
                SocialPreferenceManager.putLong(1, "sync_label_update_version_" + mCurrentUserId, labelVersion);
                threadService.execute(new LocalLabelUpdateRunnable(this, contactService));
            }

            if (needReRefreshAll && contactService != null) {
                threadService.execute(new FriendRefreshRunnable(this, contactService));
            }
        }
    }

    /**
     * Ignores and logs messages that are null, incomplete or for another user. Otherwise it
     * decodes each entry, applies pushed rows and binding updates, tracks delivered order numbers,
     * and decides between triggering a pull and marking the list loaded. Full upload and full pull
     * requests run last.
     */
    public void responseMobileSyncMessage(SyncMessage syncMessage) {
        if (syncMessage == null || syncMessage.id == null || syncMessage.msgData == null || mCurrentUserId == null || !mCurrentUserId.equals(syncMessage.userId)) {
            traceLogger.error("SocialSdk_Sdk", "MobileSync:接收sync消息错误");
            return;
        }

        monitorLogger.footprint(syncMessage.biz, mCurrentUserId, syncMessage.id, "receive", null, null);
        Wire wire = new Wire();
        JSONArray jsonArray = JSON.parseArray(syncMessage.msgData);
        int size = jsonArray.size();
        List<ContactOperationSync> changeList = new ArrayList(size);
        List<ContactOperationSync> syncDataList = new ArrayList(size);

        boolean needToPullAll = false;
        boolean needToHandleAll = false;
        boolean needToHandlePage = false;

        HashSet<String> pullOrders = new HashSet<>();
        HashSet<String> pushOrders = new HashSet<>();

        for (int i = 0; i < size; i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String pl = jsonObject.getString("pl");
                // Each "pl" is Base64 text holding a protobuf ContactOperationSync, decoded with
                // Wire; a bad entry is logged and skipped.
                byte[] buffer = Base64.decode(pl, Base64.DEFAULT);
                ContactOperationSync contactOperationSync = wire.parseFrom(buffer, ContactOperationSync.class);

                boolean effectiveCommand;
                String myDeviceId = deviceId;

                // Upload-all and pull-all commands apply when their device id is empty or matches
                // this device; every other scene needs an exact match, so an empty id rejects
                // them.
                switch (contactOperationSync.scene) {
                    case UPLOAD_ALL_CONTACT:
                    case PULL_ALL_CONTACT:
                        if (TextUtils.isEmpty(contactOperationSync.deviceId) || TextUtils.equals(contactOperationSync.deviceId, myDeviceId)) {
                            effectiveCommand = true;
                        } else {
                            effectiveCommand = false;
                        }
                        break;
                    case REVISE_CONTACT:
                    case UPDATE_BINDINFO:
                    case CONTACT_INCR:
                    default:
                        effectiveCommand = TextUtils.equals(contactOperationSync.deviceId, myDeviceId);
                        break;
                }

                if (!effectiveCommand) {
                    traceLogger.debug("SocialSdk_Sdk", "MobileSync:收到了不是当前设备的通讯录");
                } else {
                    switch (contactOperationSync.scene) {
                        case UPLOAD_ALL_CONTACT:
                        case REVISE_CONTACT:
                            needToHandleAll = true;
                            break;
                        case CONTACT_INCR:
                            // Increments apply only when their lifeSessionId equals this install's
                            // seed. Entries without needPull carry data and are stored; entries
                            // with needPull only record their order as one to pull.
                            if (TextUtils.equals(getMobileMagicCode(), contactOperationSync.lifeSessionId)) {
                                if (contactOperationSync.needPull == null || !contactOperationSync.needPull) {
                                    syncDataList.add(contactOperationSync);
                                    if (contactOperationSync.order != null) {
                                        pushOrders.add(contactOperationSync.order.toString());
                                    }
                                } else {
                                    pullOrders.add(contactOperationSync.order.toString());
                                    // Becomes true as soon as any pull entry has simple set to
                                    // true and then stays true; a null simple leaves it unchanged.
                                    needToHandlePage = contactOperationSync.simple != null ? (!needToHandlePage ? contactOperationSync.simple.booleanValue() : true) : needToHandlePage;
                                    traceLogger.debug("SocialSdk_Sdk", "MobileSync:收到拉取" + contactOperationSync.order + '-' + needToHandlePage);
                                }
                            }
                            break;
                        case UPDATE_BINDINFO:
                            changeList.add(contactOperationSync);
                            break;
                        case PULL_ALL_CONTACT:
                            needToPullAll = true;
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                traceLogger.error("SocialSdk_Sdk", e);
            }
        }

        // Pushed rows are stored once here with false and may be stored again below with true once
        // no pulls remain.
        MobileRecordDaoOp recordDaoOp = UserIndependentCache.getCacheObj(MobileRecordDaoOp.class);
        if (!syncDataList.isEmpty()) {
            recordDaoOp.addSyncData(syncDataList, false);
        }

        if (!changeList.isEmpty()) {
            recordDaoOp.updateSyncData(changeList);
            traceLogger.debug("SocialSdk_Sdk", "MobileSync:收到变更" + changeList.size());
        }

        // Order bookkeeping runs only when this message delivered push or pull orders.
        if (!pushOrders.isEmpty() || !pullOrders.isEmpty()) {
            boolean allLoaded = mobileRecordProcesser.isMobileListAllLoaded();
            // Number of orders expected from the first upload; 0 when never stored.
            int uploadSize = SocialPreferenceManager.getInt("first_upload_size" + mCurrentUserId, 0);

            HashSet orderPreferences = MobileRecordProcesser.getOrderPreferences(mCurrentUserId, "mobile_loaded_order");

            // Computed before this batch is merged, so it reflects only orders seen earlier.
            boolean hasLoaded = !orderPreferences.isEmpty();
            // While the list is not complete, this batch's orders are merged into the saved set.
            if (!allLoaded || orderPreferences.size() < uploadSize) {
                orderPreferences.addAll(pushOrders);
                // Size after the push orders only. If adding the pulls does not grow the set,
                // every pull was already known and they are dropped. Example: saved {1,2}, push
                // {3}, pull {2} gives 3 before and 3 after, so pulls are cleared.
                int beforeSize = orderPreferences.size();
                orderPreferences.addAll(pullOrders);
                mobileRecordProcesser.addOrderPreferences("mobile_loaded_order", orderPreferences);

                if (beforeSize == orderPreferences.size()) {
                    traceLogger.debug("SocialSdk_Sdk", "MobileSync:pullorder重复,丢弃1");
                    pullOrders.clear();
                }

                // With no pull pending, the list is checked for completeness, pushed rows are
                // stored with true, and allLoaded is re-read for the decision below.
                if (pullOrders.isEmpty()) {
                    mobileRecordProcesser.trySetMobileListAllLoaded(orderPreferences, uploadSize);
                    if (!syncDataList.isEmpty()) {
                        recordDaoOp.addSyncData(syncDataList, true);
                    }

                    allLoaded = mobileRecordProcesser.isMobileListAllLoaded();
                }

            } else {
                // Once the list is complete, the saved set is not updated; this branch only
                // discards pulls that are all already recorded.
                if (!pullOrders.isEmpty()) {
                    // repeated only if every pulled order is already known
                    boolean isRepeat = true;
                    for (String order : pullOrders) {
                        if (!orderPreferences.contains(order)) {
                            isRepeat = false;
                        }
                    }

                    if (isRepeat) {
                        traceLogger.debug("SocialSdk_Sdk", "MobileSync:pullorder重复,丢弃2");
                        pullOrders.clear();
                    }
                }
            }

            longLinkSyncService.reportMsgReceived(mCurrentUserId, syncMessage.biz, syncMessage.id);
            traceLogger.debug("SocialSdk_Sdk", "MobileSync:报告sync收到" + syncMessage.biz + syncMessage.id);
            // Saved order count after this batch; the trigger below compares it with uploadSize.
            int currentSize = orderPreferences.size();
            traceLogger.debug("SocialSdk_Sdk", "MobileSync:上传过" + uploadSize + "总下发" + currentSize + "拿到pull" + pullOrders.size() + " push" + pushOrders.size() + " all-" + allLoaded + " hasLoad-" + hasLoaded);

            // && binds tighter than ||, so a pull is triggered by any of three cases: order "1"
            // was requested; pulls remain and the list is complete or had no orders before; or the
            // list is incomplete and the saved count has reached a nonzero uploadSize. Example:
            // uploadSize 3, 3 saved orders, not complete, no pulls, so the third case triggers.
            if (pullOrders.contains("1") || (allLoaded || !hasLoaded) && pullOrders.size() > 0 || !allLoaded && currentSize >= uploadSize && uploadSize != 0) {
                traceLogger.debug("SocialSdk_Sdk", "MobileSync:触发拉取");
                mobileRecordProcesser.tryToRefreshData(false, needToHandlePage, pullOrders.contains("1"));
            } else {
                // Otherwise only the completeness check runs with the current order set.
                mobileRecordProcesser.trySetMobileListAllLoaded(orderPreferences, uploadSize);
            }
        } else {
            longLinkSyncService.reportMsgReceived(mCurrentUserId, syncMessage.biz, syncMessage.id);
            traceLogger.debug("SocialSdk_Sdk", "MobileSync:无数据报告sync收到" + syncMessage.biz + syncMessage.id);
        }

        // Runs after receipt is reported, whatever happened in the order bookkeeping.
        if (needToHandleAll) {
            new MobileContactUploader(true).askToUploadAll();
        }

        if (needToPullAll) {
            mobileRecordProcesser.askToPullAllBySync();
        }
    }

    /**
     * Ignores and logs messages that are null, incomplete or for another user. Unlike the other
     * handlers, it has no per-entry try, so a payload that fails to parse ends the method before
     * receipt is reported.
     */
    public void responseRecommendationSyncMessage(SyncMessage syncMessage) {
        if (syncMessage == null || syncMessage.id == null || syncMessage.msgData == null || mCurrentUserId == null || !mCurrentUserId.equals(syncMessage.userId)) {
            traceLogger.error("SocialSdk_Sdk", "responseRecommendationSyncMessage:接收sync消息错误");
            return;
        }

        monitorLogger.footprint(syncMessage.biz, mCurrentUserId, syncMessage.id, "receive", null, null);
        JSONArray jsonArray = JSON.parseArray(syncMessage.msgData);
        int size = jsonArray.size();
        List<RecommendationFriend> recommendationFriendList = new ArrayList(size);
        RecommendationFriendDaoOp recommendationFriendDaoOp = UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class);
        StrangerIgnoreDaoOp strangerIgnoreDaoOp = UserIndependentCache.getCacheObj(StrangerIgnoreDaoOp.class);
        List<StrangerIgnore> strangerIgnoreList = new ArrayList();
        List deletedUserIdList = new ArrayList(size);
        boolean hasNewFriendEntry = false;

        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String recommendationSyncStr = jsonObject.getString("pl");
            parseRecommendationSync(recommendationSyncStr, recommendationFriendList, strangerIgnoreList, deletedUserIdList);
        }

        if (!recommendationFriendList.isEmpty()) {
            // hasNewFriendEntry comes only from the recommendation update result and is logged in
            // the "save" footprint.
            hasNewFriendEntry = recommendationFriendDaoOp.updateRecommendationList(recommendationFriendList);
            strangerIgnoreDaoOp.newStrangerRequest(strangerIgnoreList);
        }

        // Deletions go through the same DAO ops, and they receive the whole strangerIgnoreList
        // built from the batch.
        if (!deletedUserIdList.isEmpty()) {
            recommendationFriendDaoOp.deleteFriendsAndUpdateRecent(deletedUserIdList);
            strangerIgnoreDaoOp.deleteStrangerRequest(strangerIgnoreList);
        }

        monitorLogger.footprint(syncMessage.biz, mCurrentUserId, syncMessage.id, "save", String.valueOf(hasNewFriendEntry), null);
        longLinkSyncService.reportMsgReceived(mCurrentUserId, syncMessage.biz, syncMessage.id);
        traceLogger.debug("SocialSdk_Sdk", "responseRecommendationSyncMessage:报告sync收到" + syncMessage.biz + syncMessage.id);
    }

    /**
     * Applies payload strings handed in directly, with the same parsing and storage steps but with
     * no footprint, no sync report and no use of the update result.
     */
    public void responseRecommendationSyncMessage(List<String> recommendationFriendList) {
        List recommendationList = new ArrayList(recommendationFriendList.size());
        RecommendationFriendDaoOp recommendationFriendDaoOp = UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class);
        StrangerIgnoreDaoOp strangerIgnoreDaoOp = UserIndependentCache.getCacheObj(StrangerIgnoreDaoOp.class);
        List<StrangerIgnore> strangerIgnoreList = new ArrayList();
        List deletedUserIdList = new ArrayList(recommendationFriendList.size());

        for (String recommendationSyncStr : recommendationFriendList) {
            parseRecommendationSync(recommendationSyncStr, recommendationList, strangerIgnoreList, deletedUserIdList);
        }

        if (!recommendationList.isEmpty()) {
            recommendationFriendDaoOp.updateRecommendationList(recommendationList);
            strangerIgnoreDaoOp.newStrangerRequest(strangerIgnoreList);
        }

        if (!deletedUserIdList.isEmpty()) {
            recommendationFriendDaoOp.deleteFriendsAndUpdateRecent(deletedUserIdList);
            strangerIgnoreDaoOp.deleteStrangerRequest(strangerIgnoreList);
        }
    }

    /**
     * Skipped silently when the recommendation DAO op is not in the cache.
     */
    public void sendFriendEntryNotification(boolean hasNewEntry) {
        RecommendationFriendDaoOp recommendationFriendDaoOp = UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class);
        if (recommendationFriendDaoOp != null) {
            recommendationFriendDaoOp.sendFriendEntryInfo(hasNewEntry);
        }
    }

    /**
     * Runs at most once per user: the flag is saved before the record count is checked and before
     * pulling, so it counts as done even with no local data or a failed pull.
     */
    public void tryToPullMobileList() {
        String key = "had_pull_all_contact_999" + mCurrentUserId;
        if (SocialPreferenceManager.getBoolean(1, key, false)) {
            traceLogger.error("SocialSdk_Sdk", "10.0.0版本已经调用过全量拉取方法,不再调用");
            return;
        }
        SocialPreferenceManager.putBoolean(1, key, true);
        // A full pull is requested only when local mobile records already exist.
        if (UserIndependentCache.getCacheObj(MobileRecordDaoOp.class).queryMobileReocrdCount() != 0) {
            traceLogger.info("SocialSdk_Sdk", "10.0.0版本开始首次全量拉取");
            try {
                mobileRecordProcesser.forceToPullAllMobile();
            } catch (Exception e) {
                traceLogger.error("SocialSdk_Sdk", e);
            }
        } else {
            traceLogger.error("SocialSdk_Sdk", "10.0.0版本首次全量拉取不需调用，本地没有数据");
        }
    }

    /**
     * Refreshes only when friend data has already loaded; tryToRefreshFriendListIfNotExisting
     * covers the opposite case.
     */
    public void tryToRefreshFriendList() {
        if (isFriendDataLoaded()) {
            try {
                aliAccountProcesser.tryToRefreshData(true, true);
            } catch (Exception e) {
                traceLogger.error("SocialSdk_Sdk", e);
            }
            aliAccountProcesser.clearIsLoading();
        }
    }

    public void tryToRefreshFriendListIfNotExisting() {
        if (!isFriendDataLoaded()) {
            traceLogger.debug("SocialSdk_Sdk", "tryToRefreshFriendListIfNotExisting");
            try {
                aliAccountProcesser.tryToRefreshData(false, false);
            } catch (Exception e) {
                traceLogger.error("SocialSdk_Sdk", e);
            }
            aliAccountProcesser.clearIsLoading();
        }
    }

    public void tryToRefreshMobileListByInterval() {
        mobileRecordProcesser.tryToRefreshData(true, false, false);
    }

    /**
     * Rebuilds the friend and group-nick search indexes when the contact database helper was
     * created.
     */
    public void updateAccountSearchIndex() {
        if (contactEncryptHelper != null) {
            contactEncryptHelper.updateFriendSearchIndex();
            contactEncryptHelper.updateGroupNickSearchIndex();
        }
    }
}
