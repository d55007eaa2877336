/*
 * Gives instance-method access to the static lookups in AllAppInfoDaoImpl: the preloaded app
 * entities, a stage's app list packed as JSON into a new StageInfoEntity, and the stage views
 * under a parent stage stamped with a user id. It holds no state of its own.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageInfoEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;

import java.util.List;

/**
 * 对应用信息、阶段、view的获取类
 * 
 */
public class AllAppInfoDao {
	public static final String DEFAULT_USER = "0";
	public static final String NO_USER = "-1";
	
	public AllAppInfoDao() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	public List<AppEntity> getAppEntities() {
		return AllAppInfoDaoImpl.getAppEntities();
	}
	
	/**
	 * A fresh entity is built on every call; for codes with no static list, such as fastStage1,
	 * appShows is null before it is serialized.
	 */
	public StageInfoEntity getStageInfoDao(String userId, String stageCode) {
		StageInfoEntity entity = new StageInfoEntity();
		entity.setUserId(userId);
		entity.setStageCode(stageCode);
		List<AppStageInfo> appShows = AllAppInfoDaoImpl.getAppShowByParentStage(stageCode);
		String appStageInfos = JSONArray.toJSONString(appShows);
		entity.setAppStageShow(appStageInfos);
		return entity;
	}
	
	public List<StageViewEntity> getStageViewEntitys(String userId, String parentStageCode) {
		List<StageViewEntity> viewsByParent = AllAppInfoDaoImpl.getStageViewsByParentStage(userId, parentStageCode);
		if (viewsByParent != null && !viewsByParent.isEmpty()) {
			// These entities come straight from the static lists in StaticAppInfoDataSource, so
			// this writes userId into shared objects, and the last caller's id is the one every
			// holder sees.
			for (StageViewEntity entity : viewsByParent) {
				entity.setUserId(userId);
			}
		}
		return viewsByParent;
	}
}
