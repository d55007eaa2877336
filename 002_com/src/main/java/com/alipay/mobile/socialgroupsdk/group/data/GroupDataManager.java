/*
 * Acts as the per-user entry point for group and discussion data, keeping one shared instance that
 * is rebuilt whenever a different user id is passed to refreshInstance. Profile queries and loads
 * are handed to a group processor and a discussion processor built for the same user. Sync
 * commands and messages arrive tagged with a channel, "UCHAT-M" or "UCHAT-B", and are routed by
 * it. Messages are parsed as JSON payload lists, applied item by item to the user's DAO caches,
 * and collect group ids whose full profile is then loaded in a background task. Each handled
 * message or command is acknowledged back to the long-link sync service.
 */
package com.alipay.mobile.socialgroupsdk.group.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.ContactDataRelationDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.DiscussionInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupAnnounceDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.DiscussionTip;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.SyncDiscussionModel;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.SyncGroupModel;
import com.alipay.mobile.socialgroupsdk.group.processer.DiscussionInfoProcesser;
import com.alipay.mobile.socialgroupsdk.group.processer.GroupInfoProcesser;
import com.alipay.mobilechat.biz.group.rpc.response.MemberInfoVO;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 此类是群和讨论组数据处理的入口.
 *
 */
public class GroupDataManager implements GroupInfoSyncCallback.SyncCommonCallback {

    /**
     * Fixed for the life of the instance; a user switch replaces the whole instance through
     * refreshInstance instead of changing this field.
     */
    private String currentUserId; // 当前userId

    /**
     * Looked up once from the micro-application context and used only to acknowledge sync commands
     * and messages.
     */
    private final LongLinkSyncService syncService;

    /**
     * Both processors are built with the same user id as this manager, so a new instance also
     * means new processors.
     */
    final GroupInfoProcesser groupProcesser;
    final DiscussionInfoProcesser discussionProcesser;

    /**
     * Read and written only while holding the class lock in getInstance and refreshInstance.
     */
    private static GroupDataManager instance = null;

    /**
     * Set by the first "init" command on each channel; after that, a repeated "init" is only
     * acknowledged and does not trigger another refresh. These flags are per instance, so a new
     * user starts with both false.
     */
    private boolean initGroupReceived = false;
    private boolean initDiscussionReceived = false;

    /**
     * Private, so instances are created only through refreshInstance.
     */
    private GroupDataManager(String userId) {
        this.currentUserId = userId;
        syncService = (LongLinkSyncService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName());
        groupProcesser = new GroupInfoProcesser(currentUserId);
        discussionProcesser = new DiscussionInfoProcesser(currentUserId);
        SocialLogger.info("gp", "生成GroupDataManager");
    }

    /**
     *
     * @return GroupDataManager instance of current user
     */
    public static GroupDataManager getInstance() {
        // Returns null until refreshInstance has been called at least once.
        synchronized (GroupDataManager.class) {
            return instance;
        }
    }

    /**
     * 刷新GroupDataManager
     */
    public static void refreshInstance(String userId) {
        // Example: with an instance for user "A", refreshInstance("A") keeps it and its init
        // flags, while refreshInstance("B") replaces it with a fresh one. TextUtils.equals treats
        // two nulls as equal, so a null id does not rebuild a null-user instance.
        synchronized (GroupDataManager.class) {
            if (instance != null) {
                if (!TextUtils.equals(userId, instance.currentUserId)) {
                    instance = new GroupDataManager(userId);
                    SocialLogger.info("gp", "重新生成GroupDataManager");
                }
            } else {
                instance = new GroupDataManager(userId);
            }
        }
    }

    @Override
    public boolean belongsCurrentUser(String userId) {
        return TextUtils.equals(userId, currentUserId);
    }

   /**
    * 查询并加载群资料.
    */
    public List<GroupInfo> checkAndLoadGroupProfile(List<String> groupIdList, boolean checkVersion) {
        // The processor's result is returned as is; checkVersion is passed through unchanged.
        return groupProcesser.queryAndLoadGroupProfile(groupIdList, checkVersion);
    }


    /**
     * 查询后加载群信息.
     */
    public void queryThenLoadGroup(List<String> groupIdList) {
        groupProcesser.queryThenLoadGroup(groupIdList);
    }

    /**
     * 查询并加载讨论组资料.
     */
    public List checkAndLoadDiscussionInfo(List<String> groupIdList, boolean checkVersion) {
        return discussionProcesser.queryAndLoadDiscussionProfile(groupIdList, checkVersion);
    }

    /**
     * 查询后加载讨论组信息.
     */
    public void queryThenLoadDiscussion(List<String> groupIdList) {
        discussionProcesser.queryThenLoadDiscussion(groupIdList);
    }

    /**
     * 查询后加载讨论组信息及成员.
     */
    public void queryThenLoadDisInfoAndMembers(List<String> groupIdList, HashMap<String, String> groupUrlMap) {
        discussionProcesser.queryThenLoadDisInfoAndMembers(groupIdList, groupUrlMap);
    }


    /**
     * 置顶群组.
     */
    public String markGroupTop(String groupId, boolean ingnoreGroupProfile) {
        return groupProcesser.markGroupTop(groupId, ingnoreGroupProfile);
    }

    /**
     * 处理群和讨论组同步命令
     */
    public void responseSyncCommand(String userId, SyncCommand syncCommand) {
        // The first argument is compared with the channel names, not with currentUserId; any other
        // value is ignored without an acknowledgement.
        if (TextUtils.equals(userId, "UCHAT-M")) {
            //UCHAT-M
            if (initGroupReceived && TextUtils.equals(syncCommand.command, "init")) {
                // A repeated "init" is reported as received but not as handled, and no refresh
                // runs.
                syncService.reportCmdReceived(this.currentUserId, syncCommand.biz, syncCommand.id);
                SocialLogger.info("gp", "responseGroupSyncCommand:收到重复的群 init syncCommand" + syncCommand);
            } else {
                if (TextUtils.equals(syncCommand.command, "init")) {
                    SocialLogger.info("gp", "responseGroupSyncCommand:初次收到群 init syncCommand" + syncCommand);
                    initGroupReceived = true;
                }
                try {
                    // Order matters: the refresh runs first, then received, then handled is
                    // reported. If the refresh throws, neither report is sent and the error is
                    // only logged.
                    groupProcesser.tryToRefreshData(false);
                    syncService.reportCmdReceived(this.currentUserId, syncCommand.biz, syncCommand.id);
                    SocialLogger.info("gp", "responseGroupSyncCommand:报告sync收到命令" + syncCommand.biz + syncCommand.id);
                    syncService.reportCommandHandled(this.currentUserId, syncCommand.biz, syncCommand.id);
                    SocialLogger.info("gp", "responseGroupSyncCommand:报告sync处理命令" + syncCommand.biz + syncCommand.id);
                } catch (Exception e) {
                    SocialLogger.error("gp", e);
                }
                // Runs whether the try block succeeded or threw, so the processor's loading state
                // is cleared in both cases.
                groupProcesser.clearIsLoading(false);
            }
        } else if (TextUtils.equals(userId, "UCHAT-B")) {
            //讨论组UCHAT-B
            if (initDiscussionReceived && TextUtils.equals(syncCommand.command, "init")) {
                syncService.reportCmdReceived(this.currentUserId, syncCommand.biz, syncCommand.id);
                SocialLogger.info("gp", "responseGroupSyncCommand:收到重复的讨论组 init syncCommand" + syncCommand);
            } else {
                if (TextUtils.equals(syncCommand.command, "init")) {
                    SocialLogger.info("gp", "responseGroupSyncCommand:初次收到讨论组 init syncCommand" + syncCommand);
                    initDiscussionReceived = true;
                }
                try {
                    // The refresh runs only when the user's discussion database already exists;
                    // the command is still acknowledged as received and handled when it does not.
                    if (BaseHelperUtil.isDbCreated("discussioncontactdb" + currentUserId)) {
                        discussionProcesser.tryToRefreshData();
                    }
                    syncService.reportCmdReceived(this.currentUserId, syncCommand.biz, syncCommand.id);
                    SocialLogger.info("gp", "讨论组responseDiscussionSyncCommand:报告sync收到命令" + syncCommand.biz + syncCommand.id);
                    syncService.reportCommandHandled(this.currentUserId, syncCommand.biz, syncCommand.id);
                    SocialLogger.info("gp", "讨论组responseDiscussionSyncCommand:报告sync处理命令" + syncCommand.biz + syncCommand.id);
                } catch (Exception e) {
                    SocialLogger.error("gp", e);
                }
                // Cleared after both success and failure, as on the group channel.
                discussionProcesser.clearIsLoading(false);
            }
        }
    }

    /**
     * 处理群和讨论组同步消息
     */
    public void responseSyncMessage(String userId, SyncMessage msg) {
        if (TextUtils.equals(userId, "UCHAT-M")) {
            //UCHAT-M
            if (msg != null && msg.id != null && msg.msgData != null && currentUserId != null && currentUserId.equals(msg.userId)) {
                GroupInfoDaoOp groupInfoOp = UserIndependentCache.getCacheObj(currentUserId, GroupInfoDaoOp.class);
                AliAccountDaoOp aliAccountDaoOp = UserIndependentCache.getCacheObj(currentUserId, AliAccountDaoOp.class);
                ContactDataRelationDaoOp accountRelationOp = UserIndependentCache.getCacheObj(currentUserId, ContactDataRelationDaoOp.class);
                List<String> groupIds = new ArrayList<String>();
                // msgData must be a JSON array of objects whose "pl" field holds a SyncGroupModel
                // as a JSON string. This parse is outside the per-item try, so a malformed array
                // escapes this method without an acknowledgement.
                JSONArray pls = JSON.parseArray(msg.msgData);
                int size = pls.size();
                String pl = null;
                // Each payload gets its own try, so a bad item is logged and skipped while the
                // rest are still applied.
                for (int index = 0; index < size; ++index) {
                    try {
                        pl = pls.getJSONObject(index).getString("pl");
                        SyncGroupModel syncGroupModel = JSON.parseObject(pl, SyncGroupModel.class);
                        // "all" is not applied here; the group id is collected for one full
                        // profile load after the loop.
                        if ("all".equalsIgnoreCase(syncGroupModel.operation)) {
                            groupIds.add(syncGroupModel.groupBreif.groupId);
                            continue;
                        } else if ("PUB_NOTICE".equalsIgnoreCase(syncGroupModel.operation)) {
                            ((SocialSdkChatService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkChatService.class.getName())).
                                    setGroupAnnounceInfo("2", syncGroupModel.groupBreif.groupId, syncGroupModel.groupBreif.notice, false);
                            continue;
                        }
                        // Every other operation is either "ONLY_M", which touches only member
                        // nicknames, or an incremental update of a group already stored locally.
                        boolean onlyMember = false;
                        List<ContactAccount> contactAccounts = new ArrayList< ContactAccount >();
                        List<DataRelation>  nicks = new ArrayList<DataRelation>();
                        GroupInfo groupInfo;
                        if ("ONLY_M".equalsIgnoreCase(syncGroupModel.operation)) {
                            onlyMember = true;
                            ArrayList<DataRelation> memberList = new ArrayList<DataRelation>();
                            // Members, config and permissions sit at the top level of the model
                            // and are copied into the brief before the GroupInfo is built from it.
                            // The DataRelation entries in memberList after construction are saved
                            // as nicknames.
                            syncGroupModel.groupBreif.memberInfos = syncGroupModel.members;
                            syncGroupModel.groupBreif.config = syncGroupModel.config;
                            syncGroupModel.groupBreif.permissions = syncGroupModel.permissions;
                            groupInfo = new GroupInfo(currentUserId, syncGroupModel.groupBreif, memberList);
                            nicks.addAll(memberList);
                        } else {
                            // An incremental update needs the stored group; an unknown group id is
                            // skipped.
                            groupInfo = groupInfoOp.queryGroupById(syncGroupModel.groupBreif.groupId);
                            if (groupInfo == null) {
                                continue;
                            }
                        }
                        if (onlyMember) {
                            // For "ONLY_M", only the own nickname (when flagged as changed) and
                            // member nicknames are written; there is no version check and no
                            // refreshGroupInfo.
                            if (groupInfo.mIsNickIngroupChanged) {
                                groupInfoOp.updateNickInGroup(groupInfo.groupId, groupInfo.nickInGroup);
                            }
                            accountRelationOp.saveGroupMemberNicks(nicks);
                            continue;
                        }
                        // Stale or repeated deltas are dropped: stored version 5 with incoming 5
                        // is skipped, incoming 6 is applied.
                        if (groupInfo.version >= syncGroupModel.groupBreif.version) {
                            continue;
                        }
                        groupInfo.mIsIncremental = true;
                        groupInfo.initGroupBreif(syncGroupModel.groupBreif, syncGroupModel.config, syncGroupModel.permissions);
                        // Reset before scanning members, so the flag is set only if this delta
                        // deletes the current user.
                        groupInfo.isCurrentUserQuit = false;
                        if (syncGroupModel.members == null) {
                            // A delta without members is treated as an empty list so the loop
                            // below still runs.
                            syncGroupModel.members = new ArrayList<MemberInfoVO>(0);
                        }
                        for (MemberInfoVO member : (Iterable<MemberInfoVO>) syncGroupModel.members) {
                            // "del" removes the member and their group nickname; when the removed
                            // member is the current user the group is marked as quit and the group
                            // announcement read state is updated.
                            if ("del".equals(member.operationType)) {
                                if (member.userId.equals(currentUserId)) {
                                    //自己被踢出去或者主动退出
                                    groupInfo.isCurrentUserQuit = true;
                                    GroupAnnounceDaoOp groupAnnounceOp = UserIndependentCache.getCacheObj(currentUserId, GroupAnnounceDaoOp.class);
                                    groupAnnounceOp.markGroupAnnounceHadRead(groupInfo.groupId, false);
                                }
                                groupInfo.groupMemberIds.remove(member.userId);
                                accountRelationOp.deleteGroupNick(groupInfo.groupId, member.userId);
                            } else {
                                // Any other operation type adds the member once, never twice, and
                                // queues their account; a nickname relation is queued only when
                                // groupNickName is set.
                                if (!groupInfo.groupMemberIds.contains(member.userId)) {
                                    groupInfo.groupMemberIds.add(member.userId);
                                }
                                contactAccounts.add(new ContactAccount(member));
                                if (member.groupNickName != null) {
                                    DataRelation nick = new DataRelation();
                                    // The relation stores group id in data1, member id in data2
                                    // and nickname in data3, under mimeType "3".
                                    nick.mimeType = "3";
                                    nick.data1 = groupInfo.groupId;
                                    nick.data2 = member.userId;
                                    nick.data3 = member.groupNickName;
                                    nicks.add(nick);
                                }
                            }
                        }
                        // Accounts and nicknames are saved only when refreshGroupInfo returns
                        // true.
                        if (groupInfoOp.refreshGroupInfo(groupInfo, true)) {
                            aliAccountDaoOp.refreshDataSource(contactAccounts, false, true);
                            accountRelationOp.saveGroupMemberNicks(nicks);
                        }
                    } catch (Exception e) {
                        SocialLogger.error("gp", e);
                    }
                }
                if (!groupIds.isEmpty()) {
                    // All "all" ids from one message go into a single background load task bound
                    // to this manager.
                    BackgroundExecutor.execute(new GroupProfileLoadTask(this, groupIds));
                }
                // The message is acknowledged once after the loop, even when some items failed.
                syncService.reportMsgReceived(this.currentUserId, msg.biz, msg.id);
                SocialLogger.info("gp", "responseGroupSyncMessage:报告sync收到" + msg.biz + msg.id);
                return;
            }
            SocialLogger.error("gp", "responseGroupSyncMessage:接收sync消息错误");
        } else if (TextUtils.equals(userId, "UCHAT-B")) {
            //讨论组 UCHAT-B
            handleDiscussionSyncMessage(msg);
        }
    }

    /**
     * Handles "UCHAT-B" messages with the same guard, per-item try and single acknowledgement as
     * the group channel.
     */
    private void handleDiscussionSyncMessage(SyncMessage msg) {
        if (msg != null && msg.id != null && msg.msgData != null && currentUserId != null && currentUserId.equals(msg.userId)) {
            DiscussionInfoDaoOp discussionInfoOp = UserIndependentCache.getCacheObj(currentUserId, DiscussionInfoDaoOp.class);
            DiscussionAccountDaoOp discussionAccountDaoOp = UserIndependentCache.getCacheObj(currentUserId, DiscussionAccountDaoOp.class);
            List<String> groupIds = new ArrayList<String>();
            // Parsed outside the per-item try, so a malformed array escapes without an
            // acknowledgement.
            JSONArray pls = JSON.parseArray(msg.msgData);
            int size = pls.size();
            for (int index = 0; index < size; ++index) {
                JSONObject obj = pls.getJSONObject(index);
                // Declared inside the loop so the catch below logs the payload text of the failing
                // item.
                String pl = null;
                try {
                    pl = obj.getString("pl");
                    SyncDiscussionModel syncDiscussionModel = JSON.parseObject(pl, SyncDiscussionModel.class);
                    // "all" collects the discussion id for one full profile load after the loop.
                    if ("all".equalsIgnoreCase(syncDiscussionModel.operation)) {
                        groupIds.add(syncDiscussionModel.groupBreif.groupId);
                        continue;
                    } else if ("PUB_NOTICE".equalsIgnoreCase(syncDiscussionModel.operation)) {
                        ((SocialSdkChatService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkChatService.class.getName())).
                                setGroupAnnounceInfo("3", syncDiscussionModel.groupBreif.groupId, syncDiscussionModel.groupBreif.notice, false);
                        continue;
                    } else if ("tip".equalsIgnoreCase(syncDiscussionModel.operation)) {
                        // A "tip" without a brief is skipped.
                        if (syncDiscussionModel.groupBreif == null) {
                            continue;
                        }
                        // An empty tip string passes null, so the stored tip is updated with no
                        // tip object; otherwise the tip JSON is parsed into a DiscussionTip.
                        DiscussionTip tip = TextUtils.isEmpty(syncDiscussionModel.groupBreif.tip) ?
                                null : JSON.parseObject(syncDiscussionModel.groupBreif.tip, DiscussionTip.class);
                        // The brief's version is passed along with the tip.
                        discussionInfoOp.updateDiscussionTipForSync(syncDiscussionModel.groupBreif.groupId,
                                syncDiscussionModel.groupBreif.version, tip);
                        continue;
                    }
                    List<ContactAccount> contactAccounts = new ArrayList<>();
                    // Any other operation is applied by the DAO, which may add accounts to
                    // contactAccounts; those accounts are then saved for this discussion's group
                    // id.
                    discussionInfoOp.refreshDiscussionInfoForSync(syncDiscussionModel, currentUserId, contactAccounts);
                    //保存账号信息
                    discussionAccountDaoOp.refreshDataSource(contactAccounts, syncDiscussionModel.groupBreif.groupId);
                } catch (Exception e) {
                    SocialLogger.error("gp", "responseDiscussionSyncMessage exception pl = " + pl);
                }
            }
            if (!groupIds.isEmpty()) {
                //讨论组同步下载信息.
                BackgroundExecutor.execute(new DiscussionProfileLoadTask(this, groupIds));
            }
            // Acknowledged once after all items, even when some failed.
            syncService.reportMsgReceived(this.currentUserId, msg.biz, msg.id);
            SocialLogger.info("gp", "responseDiscussionSyncMessage:报告sync收到" + msg.biz + msg.id);
            return;
        }
        // Reached only when the guard fails; the message is not acknowledged.
        SocialLogger.error("gp", "讨论组responseDiscussionSyncMessage:接收sync消息错误");
    }

    /**
     * Refreshes joined groups with the true flag, unlike the sync-command path, which passes
     * false. The loading state is cleared on every path. An RpcException is rethrown to the caller
     * after clearing, while any other exception is logged and swallowed.
     */
    public void tryToFreshJoinedGroup() {
        SocialLogger.info("gp", "tryToFreshJoinedGroup");
        try {
            groupProcesser.tryToRefreshData(true);
            groupProcesser.clearIsLoading(false);
        } catch (RpcException e) {
            groupProcesser.clearIsLoading(false);
            throw e;
        } catch (Exception e) {
            groupProcesser.clearIsLoading(false);
            SocialLogger.error("gp", e);
        }
    }
}
