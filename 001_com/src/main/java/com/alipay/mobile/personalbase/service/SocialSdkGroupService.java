/*
 * Declares the group-side contract of the social SDK as an abstract ExternalService: load, refresh
 * and query operations for groups and discussions, plus saving and reading group ids not yet
 * loaded. Only the lifecycle hooks have bodies, and they only log.
 */
package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.List;

public abstract class SocialSdkGroupService extends ExternalService {
	public abstract String querySavedGroupJson(boolean isDiscGroup);
	public abstract void tryToRefreshJoinedGroup();
	public abstract void refreshGroupModule(String from);
	public abstract void loadGroupModule(String from);
	public abstract boolean isModuleLoaded();
	public abstract void queryThenLoadGroup (List<String> ids);
	public abstract void queryThenLoadGiscussion (List<String> ids);
	public abstract void saveUnloadGroupIds(int from , List<String> groupIds);
	public abstract List<String> getUnloadGroupIds(int type);
	public abstract String markGroupTop(String targetId, boolean isTop);

	public abstract List<String> queryAndLoadDiscussionInfo(List<String> groupIds, boolean isRenew);
	public abstract List<String> queryAndLoadGroupProfile(List<String> groupIds, boolean isRenew);
	/**
	 * The raw List and HashMap parameters leave element types unchecked at compile time, so
	 * callers and implementations must agree on them.
	 */
	public abstract void queryThenLoadDisInfoAndMembers(List discussionIdList, java.util.HashMap missStatus);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		SocialLogger.info("pb", "SocialSdkGroupService onCreate");
	}
	
	@Override
	public void onDestroy(Bundle savedInstanceState) {
		SocialLogger.info("pb", "SocialSdkGroupService onDestroy");
	}
}
