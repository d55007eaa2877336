/*
 * Caches hot-word groups per space code and routes each load result to the listener registered for
 * that space. loadHotword registers the listener, sends the location to the advertisement service
 * and passes a HotwordCallback. That callback fills hotwordsBySpace and then notifies the
 * listener, after which getHotwordGroup can read the stored group. The single instance is created
 * lazily, and its concurrent maps are shared with the callback.
 */
package com.alipay.android.phone.globalsearch.factory;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.globalsearch.SearchListener;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HotwordCache {

	private static HotwordCache instance = null;
	/**
	 * Holds at most one listener per space code; a newer loadHotword replaces the older one, so
	 * only the latest caller is notified.
	 */
	Map<String, SearchListener> callbacks = new ConcurrentHashMap<String, SearchListener>();
	public Map<String, HotwordGroup> hotwordsBySpace = new ConcurrentHashMap<String, HotwordGroup>();
	private AdvertisementService advertisementService = (AdvertisementService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());

	private HotwordCache() {}

	public static final HotwordCache getInstance() {
		if (instance == null) {
			instance = new HotwordCache();
		}
		return instance;
	}

	public static final HotwordGroup getHotwordGroup(String spaceCode) {
		// Returns null for an empty code or a space with nothing stored, as before any load or
		// after one that returned no space info.
		if (!TextUtils.isEmpty(spaceCode) && getInstance().hotwordsBySpace.containsKey(spaceCode)) {
			return getInstance().hotwordsBySpace.get(spaceCode);	
		}
		return null;
	}
	public static final void loadHotword(String spaceCode,SearchListener callback) {
		if (TextUtils.isEmpty(spaceCode)) {
			return;
		}
		try {
			if (getInstance().callbacks.containsKey(spaceCode)) {
				getInstance().callbacks.remove(spaceCode);				
			}
			getInstance().callbacks.put(spaceCode, callback);
			Map<String, String> extInfo = new HashMap<String, String>();
			extInfo.put("longitude", CityLocation.getLongitude());
			extInfo.put("latitude", CityLocation.getLatitude());
			// Ad code is null until CityLocation has loaded a city.
			extInfo.put("adCode", CityLocation.getAdCode());
			LogCatLog.d("searchCDP", "cdp request extInfo : " + extInfo);
			// Anything thrown here is only logged, and the listener then stays registered with no
			// call back.
			getInstance().advertisementService.getSpaceInfoByCode(spaceCode, extInfo, true, new HotwordCallback(spaceCode));
		} catch (Throwable e) {
			LogCatLog.printStackTraceAndMore(e);
		}
		
	}
	
	public static final void sendFeedback(String spaceCode,String mrpRuleId,String action) {
		
		if (getInstance().advertisementService != null) {
			getInstance().advertisementService.userFeedback(spaceCode, mrpRuleId, action);
		}
	}
	
	
	
	/**
	 * Clears the group and the listener, so a result arriving later is stored again but notifies
	 * no one.
	 */
	public static final void removeHotword(String spaceCode) {
		if (!TextUtils.isEmpty(spaceCode)) {
			if (getInstance().hotwordsBySpace.containsKey(spaceCode)) {
				getInstance().hotwordsBySpace.remove(spaceCode);				
			}
			if (getInstance().callbacks.containsKey(spaceCode)) {
				getInstance().callbacks.remove(spaceCode);				
			}
		}
	}
}
