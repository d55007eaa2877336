/*
 * Lazily created singleton that stores one SpaceInfo per logged-in user as JSON in a private
 * preferences file, under the key userId + "SPRING_COLOR". saveSpringColor hands the write to a
 * SaveSpringColorTask on a background executor, so a getSpringColor call made right after it may
 * still see the previous value. getSpringColor reads on the caller's thread. It returns null when
 * no user is logged in, nothing is stored, or the stored JSON fails to parse.
 */
package com.alipay.android.phone.home.ads;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * 按当前登录用户在本地存取春节配色的广告位信息
 */
public class AdvertisementObtainLocalManager {
	/**
	 * Public so that SaveSpringColorTask, a separate class, can write to the same file.
	 */
	public APSharedPreferences preferences = null;
	private AccountService accountService;

	private final String spaceCodeKey = "_KEY_AD_SPACECODE_";

	private AdvertisementObtainLocalManager() {
		preferences = SharedPreferencesManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext(), "OPENPLATFORM_HOME_ADS",
				Context.MODE_PRIVATE);
	}

	public static final AdvertisementObtainLocalManager getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * 静态内部类持有单例
	 */
	private static class SingletonHolder {
		/**
		 * Created on the first getInstance call through class initialization of the holder, which
		 * the JVM performs once and thread-safely.
		 */
		private static final AdvertisementObtainLocalManager INSTANCE = new AdvertisementObtainLocalManager();
	}

	public final void saveSpringColor(SpaceInfo spaceInfo) {
		BackgroundExecutor.execute(new SaveSpringColorTask(AdvertisementObtainLocalManager.this, spaceInfo));    	
	}

	public final String getCurrentUserId() {
		// Kept after the first successful lookup. While the service is unavailable, each call
		// retries the lookup and returns null.
		if (accountService == null) {
			accountService = (AccountService) AlipayApplication.getInstance().getMicroApplicationContext()
					.getExtServiceByInterface(AccountService.class.getName());
		}
		if (accountService != null) {
			return accountService.getCurrentLoginUserId();
		}
		return null;
	}
	
	public final SpaceInfo getSpringColor() {
		SpaceInfo spaceInfo = null;
		String userId = getCurrentUserId();
    	if (TextUtils.isEmpty(userId)) {
    		return spaceInfo;
    	}
        String userIdKey = userId + "SPRING_COLOR";
    	String springColorValue = preferences.getString(userIdKey, "");
    	// SaveSpringColorTask writes an empty string for a null SpaceInfo, so that case also reads
    	// back as null.
    	if (TextUtils.isEmpty(springColorValue)) {
    		return spaceInfo;
    	}
    	try {
    		spaceInfo = JSONObject.parseObject(springColorValue, SpaceInfo.class);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("AdvertisementObtainLocalManager", "getSpringColor parse failed, message = " + e.getMessage());
		}
   		return spaceInfo; 
	}
}
