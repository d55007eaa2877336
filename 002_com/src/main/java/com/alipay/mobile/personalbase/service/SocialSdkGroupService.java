/*
 * Declares the abstract group and discussion service: querying and loading group or discussion
 * profiles, saving and reading unloaded group ids, marking a group on top, and loading the group
 * module by tag. onCreate and onDestroy only log under "pb"; every other method is left to a
 * subclass. Several signatures, such as queryAndLoadGroupProfile, queryThenLoadGroup and
 * tryToRefreshJoinedGroup, repeat those in SocialSdkContactService.
 */
package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.HashMap;
import java.util.List;

/**
 * 群信息功能
 */
public abstract class SocialSdkGroupService extends ExternalService{

    @Override
    public void onCreate(Bundle arg0) {
        SocialLogger.info("pb", "SocialSdkGroupService onCreate");
    }

    @Override
    public void onDestroy(Bundle arg0) {
        SocialLogger.info("pb", "SocialSdkGroupService onDestroy");
    }
    
    public abstract List queryAndLoadDiscussionInfo(List discussionUserId, boolean isParseMembers);
    
    public abstract List queryAndLoadGroupProfile(List groupIdList, boolean isParseMembers);
    
    /**
     * getUnloadGroupIds and saveUnloadGroupIds both take the same int source parameter.
     */
    public abstract List getUnloadGroupIds(int source);

    public abstract void saveUnloadGroupIds(int source, List groupIds);
    
    public abstract String querySavedGroupJson(boolean isTop);
    
    public abstract void loadGroupModule(String tag);

    public abstract void refreshGroupModule(String tag);

    public abstract boolean isModuleLoaded();
    
    public abstract void queryThenLoadGiscussion(List notFoundGroupIds);
    
    public abstract void queryThenLoadGroup(List notFoundGroupIds);
    
    public abstract void queryThenLoadDisInfoAndMembers(List discussionIdList, HashMap missStatus);
    
    public abstract String markGroupTop(String groupId, boolean isTop);
    
    public abstract void tryToRefreshJoinedGroup();
}
