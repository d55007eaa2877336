/*
 * Instance-level facade over the static AllAppInfoDaoImpl. Every getter hands back one of that
 * class's preloaded lists as the same object, not a copy, so a change made through one caller is
 * visible to every other caller. The first call to any method triggers AllAppInfoDaoImpl's class
 * initialization, which fills those lists.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.framework.service.ext.openplatform.app.AppRank;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;

import java.util.List;

public class AllAppInfoDao {
	
    public static final String NO_USER = "-1";
    public static final String DEFAULT_USER = "0";
    public List<AppEntity> getAppEntities() {
    	return AllAppInfoDaoImpl.getAppEntities();
    }
    
    /**
     * 获取首页展示
     */
	public List<AppRank> getHomeDisplayApps() {
		return AllAppInfoDaoImpl.getHomeDisplayApps();
	}

	
    /**
     *  获取更多页展示  
	 */
	public List<AppRank> getMoreDisplayApps() {
		return AllAppInfoDaoImpl.getMoreDisplayApps();
	}
	
	/**
	   * 获取联系人页展示
	 */
	public List<AppRank> getContactDisplayApps() {
		return AllAppInfoDaoImpl.getContactDisplayApps();
	}

	public List<AppRank> getGroupStagesHomeApps() {
		return AllAppInfoDaoImpl.getGroupStagesHomeApps();
	}

	public List<AppRank> getUserStages1Apps() {
		return AllAppInfoDaoImpl.getUserStages1Apps();
	}

	public List<AppRank> getUserStages2Apps() {
		return AllAppInfoDaoImpl.getUserStages2Apps();
	}

	public List<AppRank> getUserStages3Apps() {
		return AllAppInfoDaoImpl.getUserStages3Apps();
	}
	
	public List<AppRank> getUserConfig1Apps() {
		return AllAppInfoDaoImpl.getUserConfig1Apps();
	}

	public List<AppRank> getUserConfig2Apps() {
		return AllAppInfoDaoImpl.getUserConfig2Apps();
	}

	/**
	 * Reads the public static field directly instead of going through a getter. The result is the
	 * same shared list reference.
	 */
	public List<AppRank> getTopStageApps(){
	    return AllAppInfoDaoImpl.sTopAppRanks;
	}
	
	public List<AppRank> getContactBApps(){
	    return AllAppInfoDaoImpl.sContactBRanks;
	}
	
	public List<AppRank> getSelectPanelStageApps(){
	    return AllAppInfoDaoImpl.getSelectPanelStageApps();
	}
}
