/*
 * Keeps the in-memory response cache and moves it to and from a pluggable local store, passing it
 * through each non-null interceptor on the way. getCache fills mCacheData lazily, first from the
 * local store and, failing that, from backup data. For backup data, the template timestamp is
 * stamped onto each card's timestamps and the result is persisted with saveCache. saveCache sends
 * the output of AlertUtils.copy through the interceptor chain and then to the store. The chain
 * starts with a DefaultCacheInterceptor added in the constructor.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.cache;

import com.alipay.finaggexpbff.alert.CardModelEntryPB;
import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseStorage;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;
import com.alipay.mobile.framework.service.common.TimeService;

import java.util.ArrayList;
import java.util.List;

public final class AlertCacheManager {

	/**
	 * 数据缓存
	 * */
	public ResponseStorage mCacheData;

	/**
	 * 本地缓存的工具实现类
	 * */
	public IAlertLocalCache mLocalCache;

	/**
	 * Run in list order with null entries skipped; each interceptor's return value becomes the
	 * next one's input.
	 */
	public final List<CacheInterceptable> mCacheIntercepters = new ArrayList<CacheInterceptable>();

	public TimeService timeService;

	public AlertCacheManager() {
		mCacheIntercepters.add(new DefaultCacheInterceptor());
	}

	/**
	 * 保存数据到本地缓存
	 */
	public final void saveCache() {
		AlertLog.logDebug("AlertCacheManager", "saveCache");
		ResponseStorage responseStorage = AlertUtils.copy(mCacheData);
		for (CacheInterceptable intercepter : mCacheIntercepters) {
			if (intercepter != null) {
				responseStorage = intercepter.interceptWrite(responseStorage);
			}
		}
		if(mLocalCache != null){
			if(!mLocalCache.saveCache(responseStorage)){
				AlertLog.logWarn("AlertCacheManager", "saveCache, failed");
			}
		}else{
			AlertLog.logWarn("AlertCacheManager", "saveCache, but no localCachetool");
		}
	}

	/**
	 * 获取缓存
	 * @return
	 */
	public final ResponseStorage getCache() {
		// Loading happens only while mCacheData is null; once set, later calls return it directly
		// without running read interceptors again.
		if (mCacheData == null) {
			AlertLog.logInfo("AlertCacheManager",
					"getCache, mCacheData==null,load local cache");
			mCacheData = mLocalCache == null ? null : (ResponseStorage) mLocalCache.getCache();
			if (mCacheData == null) {
				AlertLog.logInfo("AlertCacheManager",
						"getCache, local cache empty,need backupsdata");
				ResponsePB backupsData = mLocalCache == null ? null : mLocalCache.getBackupsData();
				// A null success counts as invalid, the same as false.
				if(backupsData == null || backupsData.result == null || backupsData.success == null
						|| !backupsData.success){
					AlertLog.logInfo("AlertCacheManager",
							"getCache,backupsData is null or invalid, no any cache");
					return null;
				}else{
					AlertLog.logDebug("AlertCacheManager", "save backupsData to cache");
					if(mCacheData == null ){
						mCacheData = new  ResponseStorage();
					}
					mCacheData.responsePB = backupsData;
					mCacheData.isBackupsData = true;
					// Example: timestamp 100 and a card with config and data models but no log
					// model gives that card config and data timestamps of 100 and no log entry.
					Long templateTimeStamp = backupsData.result.timestamp;
					mCacheData.templateTimestamp = templateTimeStamp;
					List<CardModelEntryPB> cardModelEntryList = backupsData.result.cardModel;
					if(!AlertUtils.isEmpty(cardModelEntryList)){
						for (CardModelEntryPB entry : cardModelEntryList) {
							if (entry != null) {
								if(entry.configModel != null){
									mCacheData.configTimestamp.put(entry.cardTypeId, templateTimeStamp);
								}

								if(entry.dataModel != null){
									mCacheData.dataTimestamp.put(entry.cardTypeId, templateTimeStamp);
								}

								if(entry.logModel != null){
									mCacheData.logTimestamp.put(entry.cardTypeId, templateTimeStamp);
								}
							}
						}
					}
					//backupsData写入缓存
					saveCache();
				}
			}

			// Runs for store data and backup data alike; the backup path already saved before this
			// point, so the stored copy has not passed through interceptRead.
			for (CacheInterceptable intercepter : mCacheIntercepters) {
				if (intercepter != null) {
					mCacheData = intercepter.interceptRead(mCacheData);
				}
			}
		}
		return mCacheData;
	}
}
