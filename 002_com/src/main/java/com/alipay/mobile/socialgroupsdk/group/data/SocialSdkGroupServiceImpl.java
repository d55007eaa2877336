/*
 * Implements the group service by delegating to the GroupDataManager singleton and wiring up the
 * long-link sync service. initGroupModule, reached from loadGroupModule or refreshGroupModule,
 * rebuilds the manager for a user id and registers one GroupInfoSyncCallback each for the UCHAT-M
 * and UCHAT-B biz types. The query and load methods fetch GroupDataManager.getInstance() and, when
 * it is null, either do nothing or log and return an empty result. Unloaded group ids are kept per
 * group type and user as one comma-joined preference string, and reading that string also deletes
 * it.
 */
package com.alipay.mobile.socialgroupsdk.group.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkGroupService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class SocialSdkGroupServiceImpl extends SocialSdkGroupService {
	/**
	 * Static, so it is shared across instances; initGroupModule sets it false on entry and true on
	 * exit, so it reads false while initialization is running.
	 */
	private static boolean			 moduleLoaded = false;
    /**
     * Filled lazily by the synchronized getter; if the lookup returns null, the next call looks it
     * up again.
     */
    private static volatile LongLinkSyncService syncService = null;
	
	private static synchronized LongLinkSyncService getSyncService() {
		// 这里获取sync服务
		if(syncService == null) {
			MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
			syncService = (LongLinkSyncService) microApplicationContext.findServiceByInterface(LongLinkSyncService.class.getName());
		}
		
		return syncService;
	}
	
	/**
	 * Runs to the end even when no sync service is found: the manager is still refreshed and
	 * moduleLoaded still becomes true, and only callback registration is skipped.
	 */
	private static void initGroupModule(String userId){
		moduleLoaded = false;
        
    	// find service
    	LongLinkSyncService syncService = getSyncService();
    	if(syncService == null) {
    		SocialLogger.error("gp", "initGroupModuleForLoggin:syncService初始化失败");
    	}
		
        // The manager must be rebuilt before the callbacks are created, because each callback is
        // built from GroupDataManager.getInstance() and so binds whatever instance exists at that
        // moment.
        GroupDataManager.refreshInstance(userId);
        
        // register group callback
    	if(null == syncService){
    		SocialLogger.error("gp", "registerGroupCallback:syncService为空");
    	}else{
    		
            // Both biz types are registered before their callbacks are attached, and each type
            // gets its own callback instance over the same manager.
            syncService.registerBiz("UCHAT-M");
            syncService.registerBiz("UCHAT-B");
            
            GroupInfoSyncCallback mSyncCallback = new GroupInfoSyncCallback(GroupDataManager.getInstance());
            GroupInfoSyncCallback bSyncCallback = new GroupInfoSyncCallback(GroupDataManager.getInstance());
            
            syncService.registerBizCallback("UCHAT-M", mSyncCallback);
            syncService.registerBizCallback("UCHAT-B", bSyncCallback);
            SocialLogger.info("gp", "registerGroupCallback:注册群sync结束");
    	}
        
		moduleLoaded = true;
	}
	
	@Override
	public String markGroupTop(String groupId, boolean desired) {
		GroupDataManager groupDataManager = GroupDataManager.getInstance();
		if(groupDataManager != null) {
			groupDataManager.markGroupTop(groupId, desired);
		}
		
		return null;
	}
	
	@Override
	public boolean isModuleLoaded() {
		return moduleLoaded;
	}

	@Override
	public void loadGroupModule(String userId) {
		SocialLogger.info("gp", "loadGroupModule:start");
		// precondition
		if(moduleLoaded) {
			GroupDataManager groupDataManager = GroupDataManager.getInstance();
			if(groupDataManager != null && groupDataManager.belongsCurrentUser(userId)) {
				SocialLogger.error("gp", "loadContactModule:已经初始化");
				return;
			}
		}
		
		initGroupModule(userId);
	}

	@Override
	public List	 queryAndLoadDiscussionInfo(List ids, boolean showNetworkTip) {
		List results = null;
		GroupDataManager groupDataManager = GroupDataManager.getInstance();
		// Without a manager, an empty list is returned instead of null; otherwise the manager's
		// result is passed back unchanged.
		if(groupDataManager == null) {
			SocialLogger.error("gp", "queryAndLoadDiscussionInfo:未初始化");
			results = new ArrayList();
		} else {
			results = groupDataManager.checkAndLoadDiscussionInfo(ids, showNetworkTip);
		}
		
		return results;
	}

	@Override
	public List	 queryAndLoadGroupProfile(List ids,	boolean showNetworkTip) {
		List results = null;
		
		GroupDataManager groupDataManager = GroupDataManager.getInstance();
		if(groupDataManager == null) {
			SocialLogger.error("gp", "queryAndLoadGroupProfile:未初始化");
			results = new ArrayList();
		} else {
			results = groupDataManager.checkAndLoadGroupProfile(ids, showNetworkTip);
		}
		
		return results;
	}

	@Override
	public void refreshGroupModule(String userId) {
		SocialLogger.info("gp", "refreshGroupModule:start");
		
		initGroupModule(userId);
	}

	@Override
	public void saveUnloadGroupIds(int group_type, List groupIds) {
		if (groupIds != null && !groupIds.isEmpty()) {
			// Reading the saved ids deletes their key, so the putString below is what keeps them
			// stored.
			List saveIds = getUnloadGroupIds(group_type);
			if (saveIds != null && !saveIds.isEmpty()) {
				groupIds.addAll(saveIds);
			}

			String connected = TextUtils.join(",", groupIds);
			SocialPreferenceManager.putString(1, buildUnloadGroupIdsKey(group_type), connected);
		}
	}
	
	/**
	 * Example: type 1 gives "1_unloadGroupIds_" followed by the current user id, so each type and
	 * user has its own list.
	 */
	private static String buildUnloadGroupIdsKey(int group_type){
		return group_type + "_unloadGroupIds_" + BaseHelperUtil.obtainUserId();
	}

	@Override
	public List getUnloadGroupIds(int group_type) {
		String key = buildUnloadGroupIdsKey(group_type);
		String connected = SocialPreferenceManager.getString(1, key, "");

		HashSet uniqueGids = null;
		if (TextUtils.isEmpty(connected)) {
			uniqueGids = new HashSet(0);
		} else {
			String[] gids = connected.split(",");
			uniqueGids = new HashSet(gids.length);

			String[] gidArray = gids;
			int length = gids.length;

			for(int index = 0; index < length; ++index) {
				String gid = gidArray[index];
				uniqueGids.add(gid);
			}
		}

		SocialPreferenceManager.remove(1, key);
		return new ArrayList(uniqueGids);
	}

	@Override
	public void queryThenLoadGiscussion(List discussionIds) {
		GroupDataManager groupDataManager = GroupDataManager.getInstance();
		if(groupDataManager == null) {
			SocialLogger.error("gp", "queryThenLoadGiscussion:未初始化");
		} else {
			groupDataManager.queryThenLoadDiscussion(discussionIds);
		}
	}

	@Override
	public void queryThenLoadDisInfoAndMembers(List discussionIds, HashMap strangerProfiles) {
		GroupDataManager groupDataManager = GroupDataManager.getInstance();
		if(groupDataManager == null) {
			SocialLogger.error("gp", "queryThenLoadGiscussion:未初始化");
		} else {
			groupDataManager.queryThenLoadDisInfoAndMembers(discussionIds, strangerProfiles);
		}
	}

	@Override
	public void queryThenLoadGroup(List groupIds) {
		GroupDataManager groupDataManager = GroupDataManager.getInstance();
		if(groupDataManager == null) {
			SocialLogger.error("gp", "queryThenLoadGroup:未初始化");
		} else {
			groupDataManager.queryThenLoadGroup(groupIds);
		}
	}

	@Override
	public String querySavedGroupJson(boolean multipleSelect) {
		GroupInfoDaoOp baseDbDAO = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
		RecentSessionDaoOp msgDbDAO = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);

		List groupList = new ArrayList();
		if(multipleSelect) {
			msgDbDAO.loadRecentGroups(groupList);
		}

		List groups = baseDbDAO.queryGroupsInContact();

		Iterator iterator = groups.iterator();

		while(iterator.hasNext()) {

			GroupInfo grouop = (GroupInfo)iterator.next();
			// Duplicates are detected with GroupInfo.equals through List.contains, so the order of
			// the first occurrence is kept.
			if(!groupList.contains(grouop)) {
				groupList.add(grouop);
			}
		}

		return JSON.toJSONString(groupList);
	}

	@Override
	public void tryToRefreshJoinedGroup() {
		GroupDataManager groupDataManager = GroupDataManager.getInstance();
		if(groupDataManager != null){
			groupDataManager.tryToFreshJoinedGroup();
		}
	}
}
