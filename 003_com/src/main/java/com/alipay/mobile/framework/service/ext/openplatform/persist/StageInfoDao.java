/*
 * Stores stage infos for each user and reads back a parent stage's app list, through a single
 * shared DAO instance. Each operation is run as a command object (StageInfoSaver, StageInfoMerger
 * or StageInfoQuery) through DaoTemplate.excute. The app list is held in the entity as a JSON
 * array string and parsed into AppStageInfo objects on read.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class StageInfoDao extends DaoTemplate {
	private final static String TAG = "StageInfoDao";
	private static StageInfoDao instance = new StageInfoDao();

	private StageInfoDao(){
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	public static StageInfoDao getDao(){
		if(instance == null){
	       		instance = new StageInfoDao();
		}
		return instance;
	}

	/**
	 * stageInfo must be non-null, because it is dereferenced for the log line before the save
	 * runs.
	 */
	public void saveStageInfoEntity(StageInfoEntity stageInfo) {

		LoggerFactory.getTraceLogger().debug(TAG,"userId :" + stageInfo.getUserId() + " ,stagecode=" + stageInfo.getStageCode());
		excute(new StageInfoSaver(this, stageInfo));

	}

	/**
	 * appStageInfoList must be non-null because its size is logged. The user, parent code, list
	 * and group are handed to StageInfoMerger, which does the actual write.
	 */
	public void saveAppStageInfo(String userId, String parentStageCode, String userDefGroup,
			List<AppStageInfo> appStageInfoList) {

		LoggerFactory.getTraceLogger().debug(TAG,"userId :" + userId + "appStageInfos.size=" + appStageInfoList.size());
		excute(new StageInfoMerger(this, userId, parentStageCode, appStageInfoList, userDefGroup));

	}

	/**
	 * Returns an empty list when there is no row, when the stored app list is empty, or when
	 * parsing throws. Callers such as OpenplatformDaoHelper treat any empty result as a reason to
	 * use preinstalled data.
	 */
	public List<AppStageInfo> getAppStageInfo(String userId, String parentCode){
		List<AppStageInfo> reList = new ArrayList<AppStageInfo>();
		StageInfoEntity result = (StageInfoEntity) excute(new StageInfoQuery(this, userId, parentCode));
		if(result == null || TextUtils.isEmpty(result.getAppStageShow())){
			return reList;
		}

		String appStageShows = result.getAppStageShow();
		try {
			reList = JSON.parseArray(appStageShows, AppStageInfo.class);
		} catch (Exception e) {

		}
		return reList;
	}
}
