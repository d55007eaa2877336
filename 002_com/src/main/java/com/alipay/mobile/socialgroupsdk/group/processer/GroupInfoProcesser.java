/*
 * Keeps the signed-in user's group list and group details in step with the server and stores them
 * through the per-user group, account and nickname DAOs. Every RPC result passes through
 * processGroupsInfo, which turns each GroupVO into a GroupInfo, saves member accounts and
 * nicknames, and then refreshes the group table in one call. tryToRefreshData does a full sync by
 * paging through all joined groups by sync key and then re-querying, ten at a time, the local
 * groups that paging did not return. Single-group paths either query synchronously under lock or
 * hand the missing ids to a background task.
 */
package com.alipay.mobile.socialgroupsdk.group.processer;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.PinyinSearchService;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.ContactDataRelationDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobilechat.biz.group.rpc.GroupRpcService;
import com.alipay.mobilechat.biz.group.rpc.request.GroupConfigModifyReq;
import com.alipay.mobilechat.biz.group.rpc.request.QueryGroupInfoReq;
import com.alipay.mobilechat.biz.group.rpc.response.GroupResult;
import com.alipay.mobilechat.biz.group.rpc.response.GroupVO;
import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoProcesser {

    final GroupInfoDaoOp groupInfoDao ;
    private final GroupRpcService rpcService;
    private final AliAccountDaoOp aliAccountDao;
    private final GroupRpcService bgRpcService;

    /**
     * Serializes queryAndLoadGroupProfile callers; it is separate from the monitor on this that
     * guards isLoading.
     */
    final Object lock = new Object();
    /**
     * Guarded by synchronized(this); set by tryToRefreshData to keep a second refresh from
     * starting and changed through clearIsLoading.
     */
    private Boolean isLoading = false;
    private final LongLinkSyncService longLinkSyncService;
    final String userId;
    private final ContactDataRelationDaoOp contactRelationDao;
    private final PinyinSearchService pinyinSearchService;

    /**
     * The DAOs come from the per-user cache keyed by userId, except the contact relation DAO,
     * which is fetched without a user key.
     */
    public GroupInfoProcesser(String userId) {
        this.userId = userId ;
        groupInfoDao = UserIndependentCache.getCacheObj(this.userId, GroupInfoDaoOp.class);
        aliAccountDao = UserIndependentCache.getCacheObj(this.userId, AliAccountDaoOp.class);
        contactRelationDao = UserIndependentCache.getCacheObj(ContactDataRelationDaoOp.class);
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        RpcService finService = (RpcService)microApplicationContext.findServiceByInterface(RpcService.class.getName());
        // Two proxies for the same interface: rpcService for foreground calls and bgRpcService for
        // background calls, each given its own interceptor bound to this processer.
        rpcService = finService.getRpcProxy(GroupRpcService.class);
        bgRpcService = finService.getBgRpcProxy(GroupRpcService.class);
        finService.getRpcInvokeContext(rpcService).addRpcInterceptor(new QueryAllJoinedGroupInterceptor(this));
        finService.getRpcInvokeContext(bgRpcService).addRpcInterceptor(new BackQueryAllJoinedGroupInterceptor(this));
        longLinkSyncService = (LongLinkSyncService)microApplicationContext.findServiceByInterface(LongLinkSyncService.class.getName());
        pinyinSearchService = (PinyinSearchService) microApplicationContext.findServiceByInterface(PinyinSearchService.class.getName());
    }

    /**
     * Returns null both when nothing needs changing (unknown group, or top already equal) and on
     * success; only a server reply other than code 100 yields its resultDesc, and a null reply
     * also yields null.
     */
    public String markGroupTop(String groupId, boolean top) {
        String fairReason = null;
        GroupInfo gp = groupInfoDao.queryGroupById(groupId);
        if(gp == null || gp.top == top){
            return fairReason ;
        }
        GroupConfigModifyReq modifyReq = new GroupConfigModifyReq();
        modifyReq.groupId = groupId;
        modifyReq.bizType = "top";
        modifyReq.top = top;
        CommonResult configResult = rpcService.modifyGroupConfig(modifyReq);
        if(configResult == null || configResult.resultCode != 100){
            return configResult == null ? null : configResult.resultDesc ;
        }
        // The local top flag is written only after the server accepts the change, so a failed call
        // leaves local state untouched.
        groupInfoDao.updateCertainGroupStatus(groupId, "top", top);
        return fairReason ;
    }

    /**
     * 查询并加载进来的群对象，这个群信息包括群成员的名称
     * @param groupIds
     * @param ignoreExist 如果设为true，先查本地已存在的群，只请求缺少的群
     * @return 成功获取到信息的即存在的群，也包含新请求获取到信息的群
     */
    public List queryAndLoadGroupProfile(List groupIds, boolean ignoreExist) {
        List result = null ;
        synchronized(lock){
            result = this.fetchGroupProfiles(groupIds, ignoreExist) ;
        }
        return result ;
    }

    /**
     * Returns group ids. With ignoreExist, ids already stored locally are kept and only the rest
     * are requested; if every id exists the local list returns without any RPC. The list of
     * locally known ids is then also the result list that new ids are appended to. On RPC failure
     * or an exception, the ids gathered so far are returned, for example 3 of 5 when 3 existed
     * locally.
     */
    private List fetchGroupProfiles(List groupIds, boolean ignoreExist) {
        List result = null ;
        if(groupIds.isEmpty()){
            SocialLogger.info("gp", "queryAndLoadGroupProfile:要查询的列表为空");
            result = new ArrayList(0);
        } else {
            List needQryIds = new ArrayList(groupIds);
            result = new ArrayList();
            if(ignoreExist){
                List existsGroups = groupInfoDao.checkExistingGroups(groupIds);
                int needCount = groupIds.size(), existCount = existsGroups.size() ;
                if(existCount == needCount){
                    return existsGroups ;
                }
                result = existsGroups ;
                needQryIds.removeAll(existsGroups);
            }
            QueryGroupInfoReq queryReq = new QueryGroupInfoReq();
            queryReq.groupIds = needQryIds ;
            try {
                SocialLogger.info("gp", "queryAndLoadGroupProfile:请求" + needQryIds.size() + "群信息");
                GroupResult rpcResp = rpcService.queryGroupInfo(queryReq);
                if(rpcResp != null && rpcResp.resultCode == 100 && rpcResp.group!= null && !rpcResp.group.isEmpty()){
                    // Passing true restricts the account refresh to members not yet stored
                    // locally.
                    List<GroupInfo> newGroups = processGroupsInfo(rpcResp.group, true);
                    if(newGroups != null && !newGroups.isEmpty()){
                        for(GroupInfo newGp : newGroups)
                            result.add(newGp.groupId);
                    }
                    SocialLogger.info("gp", "queryAndLoadGroupProfile:合并网络请求后,总共"+result.size()+"群信息");
                    return result ;
                } else {
                    SocialLogger.info("gp", "queryAndLoadGroupProfile:请求群信息返回结果为空");
                }
            } catch (Exception e) {
                SocialLogger.error("gp", e);
            }
            SocialLogger.info("gp", "queryAndLoadGroupProfile:本地现在"+result.size()+"个群信息");
        }
        return result ;
    }

    /**
     * Returns the saved GroupInfo list, or null when the group table refresh fails; groups with no
     * member id list are skipped rather than failing the batch. A group whose member ids lack the
     * current userId is still saved, but marked as quit. The pinyin library is loaded for the
     * whole batch and released in the finally block even if a DAO call throws.
     */
    final List processGroupsInfo(List cloudGroups, boolean isLocalNotExistOnly) {
        SocialLogger.info("gp", "processGroupsInfo:处理从服务端获取到的群"+cloudGroups.size());
        int localGpSize = cloudGroups.size() ;
        List<GroupInfo> localGroups = new ArrayList(localGpSize);
        if (pinyinSearchService != null) {
            pinyinSearchService.loadPinyinLib();
        }
        try {
        for (Object cloudGroup : cloudGroups) {
            GroupVO cloudGp = (GroupVO)cloudGroup ;
            int memberCount = cloudGp.memberInfos.size() ;
            List memberInfoList = new ArrayList(memberCount) ;
            // memberInfoList is handed to the constructor and checked afterwards, so whatever it
            // holds at that point is saved as nicknames below.
            GroupInfo localGp = new GroupInfo(this.userId, cloudGp, memberInfoList);
            if(localGp.groupMemberIds == null){
                continue;
            }
            if(!localGp.groupMemberIds.contains(userId)){
                localGp.isCurrentUserQuit = true ;
            }
            SocialLogger.info("gp", "processGroupsInfo:群"+localGp.groupId+"包含"+localGp.groupMemberIds.size()+"群成员");

            // 保存群成员资料
            if(!localGp.memberAccounts.isEmpty())
                aliAccountDao.refreshDataSource(localGp.memberAccounts, false, true, isLocalNotExistOnly);
            // 设置群成员昵称
            if(!memberInfoList.isEmpty()){
                contactRelationDao.saveGroupMemberNicks(memberInfoList);
            }
            localGroups.add(localGp);
        }
            // Written in one refresh after the loop, so a failure here drops the whole batch from
            // the return value even though accounts and nicknames were already saved.
            boolean refreshSuc = groupInfoDao.refreshDataSource(localGroups);
            return refreshSuc ? localGroups : null ;
        } finally {
            if (pinyinSearchService != null) {
                pinyinSearchService.releasePinyinLib();
            }
        }
    }

    /**
     * 尝试刷新群聊会话列表
     */
    public void tryToRefreshData(boolean onlyFirst){
        // Check-and-set under the monitor so only one refresh runs at a time; later callers return
        // at once while isLoading is true.
        synchronized(this){
            if(isLoading){
                SocialLogger.info("gp", "tryToRefreshData:正在获取群聊列表,返回");
                return ;
            }
            isLoading = true ;
        }
        boolean isLoaded = SocialPreferenceManager.getBoolean("group_load_v2"+this.userId, false);
        // With onlyFirst, a refresh that already completed once for this user is not repeated; a
        // failed refresh clears the flag at the end so this check lets the next call retry.
        if(onlyFirst && isLoaded){
            SocialLogger.info("gp", "tryToRefreshData:已经获取过群列表,不需要再次获取");
            return ;
        }
        long syncKey = 0;
        boolean maybeErr = false;
        boolean hasMore = false;
        List loadedGIds = new ArrayList();
        String opId = null;
        if (pinyinSearchService != null) {
            pinyinSearchService.loadPinyinLib();
        }
        boolean uploading = false;
        // Pages through joined groups starting at sync key 0; the first page goes through the
        // foreground proxy and, once a page reports hasMore, later pages use the background proxy.
        while(true){
            GroupResult result = null;
            try {
                if(!uploading){
                    result = rpcService.queryAllJoinedGroup(syncKey);
                } else {
                    result = bgRpcService.queryAllJoinedGroup(syncKey);
                }
                String nowUid = BaseHelperUtil.obtainUserId();
                // The signed-in user can change while the call is in flight; the result is
                // discarded and the refresh counted as failed so data is not stored under the
                // wrong user.
                if(!TextUtils.equals(nowUid, this.userId)){
                    SocialLogger.error("gp", "分页拉群信息queryAllJoinedGroup:前后uid不一致,放弃RPC结果" + this.userId + "--" + nowUid);
                    ErrorReporter.mtBizReport("BIZ_ssdk", "pullJoinedGroupInvalidUid", this.userId + "--"+nowUid, null);
                    maybeErr = true ;
                    break;
                }
                if (result != null && result.resultCode == 100) {
                    if (result.group != null && !result.group.isEmpty()) {
                        hasMore = result.hasMore ;
                        syncKey = result.lastSyncKey ;
                        opId = result.syncMaxOpId ;
                        List localInfos = processGroupsInfo(result.group, false);
                        // A failed table refresh marks the run as failed but does not stop paging,
                        // so later pages are still fetched when hasMore is set.
                        if(localInfos == null) {
                            SocialLogger.info("gp", "tryToRefreshData:没获取到群列表信息" + syncKey + " hm="+hasMore);
                            maybeErr = true ;
                        } else {
                            SocialLogger.info("gp", "tryToRefreshData:获取到"+localInfos.size()+"群信息 hm="+hasMore);
                            for(GroupInfo gp : (List<GroupInfo>) localInfos){
                                loadedGIds.add(gp.groupId);
                            }
                        }
                    } else {
                        // An empty first or later page ends paging without marking an error.
                        SocialLogger.info("gp", "tryToRefreshData:没有通讯录的群");
                        break ;
                    }
                } else {
                    maybeErr = true ;
                    break;
                }
            } catch (Exception ex) {
                LoggerFactory.getTraceLogger().error("Socialsdk_sdk","groupin " + ex);
                maybeErr = true ;
                break ;
            }
            if(!hasMore){
                break ;
            } else{
                uploading = hasMore ;
            }
        }
        // 非通讯录群信息查询
        boolean refreshFail = maybeErr ;
        // Local groups the paged sync did not return are re-queried by id so their details are
        // refreshed too.
        if(!refreshFail){
            List locals = this.groupInfoDao.queryAllLocalGroups();
            locals.removeAll(loadedGIds);
            int next = 0, optSize = 10 ;
            if(!locals.isEmpty()){
                while (true) {
                    List pageIds;
                    boolean lv = false;
                    // Pages of ten: with 23 ids the pages are 0 to 10, 10 to 20, then 20 to 23
                    // with lv set. With exactly 20 ids the second page, 10 to 20, is already the
                    // last, so no empty page is requested.
                    if(next + optSize < locals.size()){
                        pageIds = locals.subList(next, next + optSize);
                    } else {
                        pageIds = locals.subList(next, locals.size());
                        lv = true ;
                    }
                    QueryGroupInfoReq queryReq = new QueryGroupInfoReq();
                    queryReq.groupIds = pageIds ;
                    try {
                        GroupResult rpcResp = rpcService.queryGroupInfo(queryReq);
                        // An empty group list in the reply counts as a failure and stops the
                        // remaining pages.
                        if(rpcResp != null && rpcResp.resultCode == 100 && rpcResp.group!= null && !rpcResp.group.isEmpty()){
                            processGroupsInfo(rpcResp.group, false);
                        } else {
                            SocialLogger.info("gp", "分页拉群信息失败");
                            refreshFail = true ;
                            break;
                        }
                    } catch (Exception e) {
                        SocialLogger.info("gp", "分页拉群信息失败");
                        refreshFail = true ;
                        break;
                    }
                    if(lv)
                        break;
                    next += optSize ;
                }
            }
        }
        if (pinyinSearchService != null) {
            pinyinSearchService.releasePinyinLib();
        }
        // Success records the loaded flags, moves the long-link sync key for this user forward to
        // the last opId received, and tells listeners the data changed. Failure clears the loaded
        // flag so an onlyFirst call will run again.
        if(!refreshFail){
            SocialPreferenceManager.putBoolean("group_load_v2" + this.userId, true);
            SocialPreferenceManager.putBoolean(5, "group_load_v3_no_protect" + this.userId, true);
            if(!TextUtils.isEmpty(opId)){
                String latestBizKey = opId;
                longLinkSyncService.updateBizSyncKey(this.userId, "UCHAT-M", latestBizKey);
            }
            DataSetNotificationService notifyMgr = (DataSetNotificationService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
            notifyMgr.notifyChange("contactsdb", "ali_account", null, null, 0, null);
            LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).sendBroadcast(new Intent("com.alipay.mobile.socialwidget.ui.action.loadgroupsdone"));
            SocialLogger.info("gp", "tryToRefreshData:群列表拉取后版本号"+opId);
        } else {
            SocialPreferenceManager.putBoolean("group_load_v2" + this.userId, false);
        }
    }

    /**
     * Locks on this, the same lock tryToRefreshData uses for the flag.
     */
    public void clearIsLoading(boolean isLoading) {
        synchronized(this){
            this.isLoading = isLoading ;
        }
    }

    /**
     * @param groupIds
     *            ： 需要查询的群id列表
     */
    public void queryThenLoadGroup(List groupIds) {
        if(groupIds.isEmpty()){
            SocialLogger.info("gp", "queryThenLoadGroup:要查询的列表为空");
        } else {
            List existingGroups = groupInfoDao.checkExistingGroups(groupIds);
            int needCount = groupIds.size(), existCount = existingGroups.size() ;
            if(existCount == needCount){
                SocialLogger.info("gp", "queryThenLoadGroup:群都有"+needCount);
                return  ;
            }
            List needQryIds = new ArrayList(groupIds);
            // removeAll drops every copy of a present id, so duplicates in the input never reach
            // the request.
            needQryIds.removeAll(existingGroups);
            QueryGroupInfoReq queryReq = new QueryGroupInfoReq();
            queryReq.groupIds = needQryIds ;
            ((TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.RPC).execute(new QueryGroupInfoTask(this, queryReq));
        }
    }

}
