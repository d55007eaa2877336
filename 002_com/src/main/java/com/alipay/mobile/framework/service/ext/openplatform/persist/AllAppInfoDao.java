/*
 * Reads preset app and stage data through OpenplatformAdapterService and tags the results with the
 * caller's user id. The service is looked up again on every call. Every method returns null when
 * that lookup fails, so callers must treat null as the service being unavailable.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageInfoEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;

import java.util.List;

public class AllAppInfoDao {
	public static final String DEFAULT_USER = "0";
	public static final String NO_USER = "-1";

	private OpenplatformAdapterService getOpenplatformAdapterService() {
		return (OpenplatformAdapterService) MicroServiceUtil.getExtServiceByInterface(OpenplatformAdapterService.class);
	}

	public List getAppEntities() {
		OpenplatformAdapterService service = getOpenplatformAdapterService();
		if (service == null)
			return null;
		return service.getPreAppEntities();
	}

	/**
	 * Fills a new entity with the user and stage code, then stores the service's show list for
	 * that parent stage as a JSON string. If the service is missing, the entity is dropped and
	 * null is returned instead.
	 */
	public StageInfoEntity getStageInfoDao(String user, String parentStage) {
		StageInfoEntity info = new StageInfoEntity();
		info.setUserId(user);
		info.setStageCode(parentStage);
		OpenplatformAdapterService service = getOpenplatformAdapterService();
		if (service == null) {
			return null;
		}
		List infos = service
				.getPreAppShowByParentStage(parentStage);
		info.setAppStageShow(JSONArray.toJSONString(infos));
		return info;
	}

	public StageViewEntity getStageViewBySecStage(String user, String stageCode) {
		OpenplatformAdapterService service = getOpenplatformAdapterService();
		if (service == null) {
			return null;
		}
		// A null lookup result is passed back as it is, without a user being set.
		StageViewEntity entry = service.getPreStageViewBySecStage(stageCode);
		if (entry != null)
			entry.setUserId(user);
		return entry;
	}

	public List getStageViewEntitys(String user, String parentStage) {
		OpenplatformAdapterService service = getOpenplatformAdapterService();
		if (service == null) {
			return null;
		}
		List<StageViewEntity> entitys = service
				.getPreStageViewsByParentStage(parentStage);
		// This guard skips the loop for a null or empty list, and that list is returned unchanged.
		if (entitys != null && !entitys.isEmpty()) {
			for (StageViewEntity entry : entitys) {
				entry.setUserId(user);
			}
		}
		return entitys;
	}
}
