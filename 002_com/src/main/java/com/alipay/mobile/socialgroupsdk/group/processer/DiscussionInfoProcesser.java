/*
 * Loads discussion info for one user from DisGroupRpcService and stores it through the discussion
 * info and discussion account DAOs. Each request is a QueryDisGroupsReq built from ids. A result
 * with resultCode 100 and non-empty groups is turned into DiscussionInfo rows by
 * processGroupsInfo. queryAndLoadDiscussionProfile does this synchronously under the instance
 * monitor and returns the loaded ids. queryThenLoadDisInfoAndMembers drops ids already on disk and
 * submits the rest to an ordered executor. tryToRefreshData re-queries every stored id, marks
 * discussions the server reports as left, and stores the returned UCHAT-B sync key, while the
 * loading flag refuses overlapping refreshes.
 */
package com.alipay.mobile.socialgroupsdk.group.processer;

import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.DiscussionInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.DiscussionInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobilechat.biz.group.rpc.DisGroupRpcService;
import com.alipay.mobilechat.biz.group.rpc.request.pb.QueryDisGroupsReq;
import com.alipay.mobilechat.biz.group.rpc.response.pb.DisGroupBatchQueryResult;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupVO;
import com.alipay.mobilechat.biz.group.rpc.response.pb.NotInGroupReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class DiscussionInfoProcesser {
    /**
     * Fetched lazily from the user-scoped cache; always read it through getDiscussionInfoDao,
     * because the field stays null until that getter runs.
     */
    private DiscussionInfoDaoOp discussionInfoDao;
    /**
     * Fetched lazily in processGroupsInfo, and only when some group carries member accounts.
     */
    private DiscussionAccountDaoOp discussionAccountDao;
    DisGroupRpcService disGroupRpcService;
    private final String userId;

    /**
     * RpcService is looked up at construction time, so the framework context must be reachable
     * when this object is created.
     */
    public DiscussionInfoProcesser(String userId) {
        this.userId = userId;
        disGroupRpcService = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).
                getRpcProxy(DisGroupRpcService.class);
    }

    /**
     * Guarded by this object's monitor. tryToRefreshData sets it true, and only clearIsLoading
     * ever changes it back.
     */
    private Boolean loading = false;
    final Object lock = new Object();

    /**
     * Converts server GroupVOs into DiscussionInfo for this user and skips any whose member list
     * is null. A group whose members do not include this user is marked as quit. The converted
     * list is returned only if the DAO batch refresh reports success, otherwise null; an empty
     * input still goes through that refresh.
     */
    final List processGroupsInfo(List groupVOList) {
        SocialLogger.info("gp", "processGroupsInfo:处理从服务端获取到的讨论组INFO" + groupVOList.size());
        List infos = new ArrayList(groupVOList.size());
        for (GroupVO groupVO : (List<GroupVO>) groupVOList) {
            DiscussionInfo info = new DiscussionInfo(userId, groupVO);
            if(info.groupMemberIds == null) {
                continue;
            }

            if (!info.groupMemberIds.contains(userId)) {
                info.isCurrentUserQuit = true;
            }

            SocialLogger.info("gp", "processDiscussionInfo:讨论组" + info.groupId + "包含" + info.groupMemberIds.size() + "讨论组成员");
            if (!info.memberAccounts.isEmpty()) {
                if (discussionAccountDao == null) {
                    discussionAccountDao = UserIndependentCache.getCacheObj(userId, DiscussionAccountDaoOp.class);
                }
                // Member accounts are saved group by group, keyed by the group id, before the
                // batch refresh of info rows below.
                discussionAccountDao.refreshDataSource(info.memberAccounts, groupVO.groupId);
            }
            infos.add(info);
        }
        return getDiscussionInfoDao().refreshDataSource(infos) ? (ArrayList) infos : null;
    }

    /**
     * Returns the ids not yet on disk, or null when every id exists; in that case, with
     * cacheTargetIds present, stranger profiles are loaded instead. Example: [a,b,c] with a and c
     * stored gives [b]. Only the counts are compared, so callers pass de-duplicated ids.
     */
    final List filterUnloadedGroupIds(List groupIds, HashMap cacheTargetIds) {
        List result = new ArrayList(groupIds);
        List existGroupIds = getDiscussionInfoDao().checkExistingGroups(groupIds);
        if (existGroupIds.size() == groupIds.size()) {
            SocialLogger.info("gp", "queryThenLoadDiscussion:讨论组都有" + groupIds.size());
            if (cacheTargetIds != null) {
                getContactService().queryThenLoadStrangerSimpleProfile(cacheTargetIds);
            }
            return null;
        } else {
            result.removeAll(existGroupIds);
            return result;
        }
    }

    private DiscussionInfoDaoOp getDiscussionInfoDao() {
        if (discussionInfoDao == null) {
            discussionInfoDao = UserIndependentCache.getCacheObj(userId, DiscussionInfoDaoOp.class);
        }
        return discussionInfoDao;
    }

    /**
     * Marks stored discussions that the server says this user is no longer in. Reason "out" maps
     * to quitReason "exit" and "kickout" to "del"; any other reason sets only the quit flag. Rows
     * that are missing or already marked quit are skipped, and only the changed rows are written
     * back.
     */
    private void processNotInGroupReasons(List notInGroupReasons) {
        ArrayList list = new ArrayList(notInGroupReasons.size());
        for (NotInGroupReason notInGroupReason : (List<NotInGroupReason>) notInGroupReasons) {
                String groupId = notInGroupReason.groupId;
                String reason = notInGroupReason.reason;
                DiscussionInfo groupInfo = this.getDiscussionInfoDao().queryGroupById(groupId);
                if (groupInfo != null && !groupInfo.isCurrentUserQuit) {
                    groupInfo.isCurrentUserQuit = true;
                    if (TextUtils.equals(reason, "out")) {
                        groupInfo.quitReason = "exit";
                    } else if (TextUtils.equals(reason, "kickout")) {
                        groupInfo.quitReason = "del";
                    }
                    list.add(groupInfo);
                }
        }

        SocialLogger.info("gp", "processNotInDiscussionInfo:处理从服务端获取到的已不在的讨论组" + notInGroupReasons.size() + ",实际处理" + list.size());
        this.getDiscussionInfoDao().refreshDataSource(list);
    }

    static SocialSdkContactService getContactService() {
        return (SocialSdkContactService) AlipayApplication.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(SocialSdkContactService.class.getName());
    }

    /**
     * Sets loading to the argument under the same monitor that tryToRefreshData checks; passing
     * false lets the next refresh run.
     */
    public void clearIsLoading(boolean isStoreImage) {
        synchronized (this) {
            loading = isStoreImage;
        }
    }

    /**
     * Returns ids that have info, an empty list for empty input, or null when the RPC throws or
     * returns no usable groups. With showNetworkTip set, if every id is on disk the disk ids are
     * returned; otherwise only the missing ids are requested and the result merges both. Example:
     * [a,b,c] with a on disk and b returned gives [a,b]. With showNetworkTip false, every id is
     * requested. Calls run one at a time on this monitor.
     */
    public List queryAndLoadDiscussionProfile(List discussionIds, boolean showNetworkTip) {
        synchronized (this) {
            List returnIds = null;
            if (discussionIds.isEmpty()) {
                SocialLogger.error("gp", "queryAndLoadDiscussionProfile:要查询的列表为空");
                return new ArrayList();
            } else {
                returnIds = new ArrayList(discussionIds);
                List existIds = new ArrayList();
                if(showNetworkTip){
                    List diskExistIds = getDiscussionInfoDao().checkExistingGroups(discussionIds);
                    if (diskExistIds.size() == discussionIds.size()) {
                        return diskExistIds;
                    }
                    returnIds.removeAll(diskExistIds);
                    existIds = diskExistIds;
                }

                QueryDisGroupsReq disGroupsReq = new QueryDisGroupsReq();
                disGroupsReq.groupIds = returnIds;
                try{
                    SocialLogger.info("gp", "queryAndLoadDiscussionProfile:请求" + returnIds.size() + " 讨论组信息");
                    DisGroupBatchQueryResult baseResult = disGroupRpcService.queryDisGroups(disGroupsReq);
                    if (baseResult != null && baseResult.resultCode == 100 && baseResult.groups != null && !baseResult.groups.isEmpty()) {
                        //处理结果
                        List discussionInfos = processGroupsInfo(baseResult.groups);
                        if (discussionInfos != null && !discussionInfos.isEmpty()) {
                            for (GroupInfo groupInfo: (List<GroupInfo>) discussionInfos) {
                                existIds.add(groupInfo.groupId);
                            }
                        }
                        SocialLogger.info("gp", "queryAndLoadGroupProfile:合并网络请求后,总共"+existIds.size()+"讨论组信息");
                        // If processGroupsInfo returns null because the DAO refresh failed, only
                        // the disk ids collected earlier are returned.
                        return existIds;
                    }
                    SocialLogger.error("gp", "queryAndLoadGroupProfile:请求讨论组信息返回结果为空");
                }catch(Exception e){
                    SocialLogger.error("gp", e);
                }

                SocialLogger.info("gp", "queryAndLoadGroupProfile:本地只有" + existIds.size() + "个讨论组信息");
                // Null signals failure even when some ids already exist on disk.
                return null;
            }
        }
    }

    /**
     * De-duplicates the ids and, if any are missing on disk, submits a DiscussionQueryTask named
     * "dis-account-query" to the ordered executor. The task gets the full de-duplicated list, the
     * cache map and a request built from only the missing ids. An empty list is just logged.
     */
    public void queryThenLoadDisInfoAndMembers(List discussionIds, HashMap cacheObject) {
        if (discussionIds.isEmpty()) {
            SocialLogger.error("gp", "queryThenLoadDiscussion:要查询的列表为空");
        } else {
            ArrayList pureIds = new ArrayList(new HashSet(discussionIds));
            List toLoadIds = filterUnloadedGroupIds(pureIds, cacheObject);
            if (toLoadIds != null) {
                QueryDisGroupsReq disGroupsReq = new QueryDisGroupsReq();
                disGroupsReq.groupIds = toLoadIds;
                ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()))
                        .acquireOrderedExecutor().submit("dis-account-query", new DiscussionQueryTask(this, pureIds, cacheObject, disGroupsReq));
            }
        }
    }

    /**
     * Same as queryThenLoadDisInfoAndMembers without stranger profiles, but the filtering and
     * submit happen while holding this object's monitor.
     */
    public void queryThenLoadDiscussion(List discussionIds){
        synchronized (this) {
            queryThenLoadDisInfoAndMembers(discussionIds, null);
        }
    }

    /**
     * 本方法需在非主线程中执行
     */
    public void tryToRefreshData() {
        // Only the check-and-set of loading is locked; the DAO read and the blocking RPC run
        // outside the lock, so a concurrent caller returns at once instead of waiting.
        synchronized (this) {
            if (loading) {
                SocialLogger.error("gp", "tryToRefreshData:正在获取讨论组聊列表,返回");
                return;
            }
            // Stays true after the method returns, so later refreshes are refused until
            // clearIsLoading(false) is called.
            loading = true;
        }
        List ids = getDiscussionInfoDao().queryAllDiscussionIds();
        QueryDisGroupsReq disGroupsReq = new QueryDisGroupsReq();
        if (ids != null && !ids.isEmpty()) {
            disGroupsReq.groupIds =ids;
            DisGroupBatchQueryResult baseResult = disGroupRpcService.queryDisGroups(disGroupsReq);
            if (baseResult != null && baseResult.resultCode == 100) {
                if (baseResult.groups != null && !baseResult.groups.isEmpty()) {
                    processGroupsInfo(baseResult.groups);
                }

                // Server-reported quit reasons are applied after fresh info has been written, so
                // they update the stored rows.
                if (baseResult.reasons != null && !baseResult.reasons.isEmpty()) {
                    this.processNotInGroupReasons(baseResult.reasons);
                }

                // Only a non-empty syncMaxOpId updates this user's UCHAT-B sync key.
                if (!TextUtils.isEmpty(baseResult.syncMaxOpId)) {
                    ((LongLinkSyncService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName())).updateBizSyncKey(userId, "UCHAT-B", baseResult.syncMaxOpId);
                }
            }
            SocialLogger.info("gp", "tryToRefreshData:获取过讨论组列表, size = " + ids.size());
        } else {
            SocialLogger.info("gp", "tryToRefreshData:本地无讨论组信息,不拉取rpc");
        }
    }
}
