/*
 * Keeps each user's recently used app ids as one JSON array string, through a single shared DAO
 * instance. Writes and reads go through DaoTemplate.excute with a RecentListSaver or
 * RecentListByUserQuery command, and reads parse the stored string back into a list.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.domain.RecentListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近使用列表相关数据库操作
 */
public class RecentListDao extends DaoTemplate {
	private final static String TAG = "RecentListDao";
	private static RecentListDao instance = new RecentListDao();

	private RecentListDao(){
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	/**
	 * Returns the shared instance, which is created eagerly; the null check only builds a new one
	 * if the field is ever cleared.
	 */
	public static RecentListDao getDao(){
		if(instance == null){
	       		instance = new RecentListDao();
		}
		return instance;
	}

	/**
	 * Null or empty lists are never written, so an empty list cannot replace a stored one.
	 */
	public void saveRecentList(String userId, List<String> recentList) {
		if (recentList == null || recentList.isEmpty()) {
			return;
		}
		LoggerFactory.getTraceLogger().debug(TAG,"userId :" + userId + " ,recentList=" + recentList.toString());
		excute(new RecentListSaver(this, userId, JSONArray.toJSONString(recentList)));

	}

	/**
	 * Never returns null for missing data: no row, empty stored text or a parse failure all give
	 * an empty list.
	 */
	public List<String> getRecentList(String userId){
		List<String> reList = new ArrayList<String>();
		RecentListEntity result = (RecentListEntity) excute(new RecentListByUserQuery(this, userId));
		if(result == null || TextUtils.isEmpty(result.getRecentList())){
			return reList;
		}

		String recentld = result.getRecentList();
		try {
			reList = JSON.parseArray(recentld, String.class);
		} catch (Exception e) {

		}
		return reList;
	}

}
