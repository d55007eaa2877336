/*
 * Decides whether the add-to-home card may be shown. checkApiPermission tests an API id against a
 * whitelist. checkComponentPermission rejects an app that is on the blacklist, when no user id is
 * known, when its delete count exceeds the show count, or when its last delete falls within the
 * show interval. Both lists and both limits are read from ConfigService switches on every call,
 * falling back to the local sets and defaults when a switch is empty or reading it throws. The
 * config service is held in a static field and looked up again whenever it is null.
 */
package com.alipay.mobile.framework.service.ext.openplatform.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.persist.OpenplatformConfig;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * 此类作为AddToHomeComponent的有效性检查
 * 
 * 1.是否展示细粒度的API白名单
 * 2.疑难杂症黑名单
 * 3.算法校验是否展示
 * 
 */
public class AddToHomePermissionUtil {
	private static final String TAG = "AddToHomePermissionUtil";
	private static ConfigService configService = (ConfigService) AlipayApplication.getInstance()
			.getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
	/**
	 * API白名单开关
	 */
	private static final String HP_HOME_EDIT_WHITE_LIST = "HP_HOME_EDIT_WHITE_LIST";

	/**
	 * 疑难杂症开关
	 */
	private static final String HP_HOME_EDIT_BLACK_LIST = "HP_HOME_EDIT_BLACK_LIST";

	/**
	 *  服务提示次数+使用时间间隔
	 *  interval:秒
	 */
	private static final String HP_HOME_EDIT_INTERVAL_TOTAL = "HP_HOME_EDIT_INTERVAL_TOTAL";

	/**
	 * 本地的API凡在此集合的接口调用AddToHomeComponent
	 */
	public static final Set LOCAL_API_WHITE_IDS = new HashSet();
	static {
		// Used only when the whitelist switch is empty or fails to load; a non-empty switch
		// replaces this set entirely rather than adding to it.
		LOCAL_API_WHITE_IDS.add("66666674");
		LOCAL_API_WHITE_IDS.add("60000155");
		LOCAL_API_WHITE_IDS.add("20000754");
		LOCAL_API_WHITE_IDS.add("20000118");
		LOCAL_API_WHITE_IDS.add("20000150");
		LOCAL_API_WHITE_IDS.add("20000120");
	}

	/**
	 *  本地的component，凡是在此集合的componentId均不展示AddToHomeComponent
	 */
	public static final Set LOCAL_COMPONENT_BLACK_IDS = new HashSet();

	static {
		LOCAL_COMPONENT_BLACK_IDS.add("60000140");
		LOCAL_COMPONENT_BLACK_IDS.add("2017041206668232");
	}

	private static final int defaultShowCount = 6;
	/**
	 * Fifteen days in milliseconds: 15 * 24 * 3600 * 1000 = 1,296,000,000, computed in int
	 * arithmetic, which stays within int range before widening to long.
	 */
	private static final long defaultShowFrequency = 15 * 24 * 3600 * 1000;//15天

	/**
	 * 检验Api是否在白名单内
	 */
	public static boolean checkApiPermission(String apiId) {
		Set apiWhiteList = getApiWhiteList();
		return apiWhiteList.contains(apiId) ? true : false;
	}

	/**
	 * 疑难杂症&算法判断是否可以展示
	 */
	public static boolean checkComponentPermission(String appId) {

		Set componentBlackList = getComponentBlackList();

		if (componentBlackList.contains(appId)) {
			return false;
		}

		// An empty user id ends the check with false, both when no user info is returned and when
		// the info carries no id.
		String userId = "";
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(AuthService.class.getName());
        if (authService.getUserInfo() != null) {
        	userId = authService.getUserInfo().getUserId();
        }        

		if(TextUtils.isEmpty(userId)) {
			return false;
		}

		// 超过展示次数了，直接return
		if (OpenplatformConfig.getInstance().getDeleteComponentCount(userId, appId) > getShowCount()) {
			return false;
		}

		// 在允许的展示频率内
		if (System.currentTimeMillis() - OpenplatformConfig.getInstance().getLastDeleteComponentTime(userId, appId) < getShowFrequency()) {
			return false;
		}

		return true;
	}

	private static Set getApiWhiteList() {
		if(configService == null) {
			configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
					.findServiceByInterface(ConfigService.class.getName());
		}

		try {
			String switchString = configService.getConfig(HP_HOME_EDIT_WHITE_LIST);
			LoggerFactory.getTraceLogger().info(TAG, HP_HOME_EDIT_WHITE_LIST + " switchString:" + switchString);
			if (!TextUtils.isEmpty(switchString)) {
				// The switch is a comma-separated list used as-is, so "a,b" gives {"a","b"}.
				// Entries are not trimmed, and a string of only commas splits to an empty array
				// and falls through to the local set.
				String[] apiWhiteListArray = switchString.split(",");
				if (apiWhiteListArray != null && apiWhiteListArray.length > 0) {
					Set wl = null;
					wl = new HashSet();
					wl.addAll(Arrays.asList(apiWhiteListArray));
					return wl;
				}
			}
		} catch (Exception exception) {
			LoggerFactory.getTraceLogger().error(TAG, exception.toString());
		}

		// On an empty switch or any exception, the shared static set itself is returned.
		return LOCAL_API_WHITE_IDS;
	}

    private static Set getComponentBlackList() {
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        }

        try {
            String switchString = configService.getConfig(HP_HOME_EDIT_BLACK_LIST);
            LoggerFactory.getTraceLogger().info(TAG, HP_HOME_EDIT_BLACK_LIST + " switchString:" + switchString);
            if (!TextUtils.isEmpty(switchString)) {
                // Same parsing as the whitelist, applied to the blacklist switch.
                String[] componentBlackListArray = switchString.split(",");
                if (componentBlackListArray != null && componentBlackListArray.length > 0) {
                    Set bl = null;
                    bl = new HashSet();
                    bl.addAll(Arrays.asList(componentBlackListArray));
                    return bl;
                }
            }
        } catch (Exception exception) {
            LoggerFactory.getTraceLogger().error(TAG, exception.toString());
        }

        return LOCAL_COMPONENT_BLACK_IDS;
    }

	public static int getShowCount() {
		if(configService == null) {
			configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
					.findServiceByInterface(ConfigService.class.getName());
		}

		String switchString = null;
		try {
			// The interval/total switch is a JSON object and only its total key is used here, so
			// {"total":3,"interval":86400} gives 3. A missing key, unparsable JSON or an empty
			// switch gives the default of 6.
			switchString = configService.getConfig(HP_HOME_EDIT_INTERVAL_TOTAL);
			LoggerFactory.getTraceLogger().info(TAG, "ADD_TO_HOME_SHOW_COUNT switchString:" + switchString);
			if(!TextUtils.isEmpty(switchString)) {
				JSONObject jsonObject = JSON.parseObject(switchString);
				if(jsonObject != null && jsonObject.containsKey("total")) {
					return jsonObject.getIntValue("total");
				}
			}

		} catch (Exception exception) {
			LoggerFactory.getTraceLogger().error(TAG, exception.toString());
		}

		return defaultShowCount;
	}

	/**
	 * 展示频率，单位为毫秒
	 */
	public static long getShowFrequency() {
		if(configService == null) {
			configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
					.findServiceByInterface(ConfigService.class.getName());
		}

		String switchString = null;
		try {
			switchString = configService.getConfig(HP_HOME_EDIT_INTERVAL_TOTAL);
			LoggerFactory.getTraceLogger().info(TAG, HP_HOME_EDIT_INTERVAL_TOTAL + " switchString:" + switchString);
			if(!TextUtils.isEmpty(switchString)) {
				JSONObject jsonObject = JSON.parseObject(switchString);
				if(jsonObject != null && jsonObject.containsKey("interval")) {
					// interval is in seconds; multiplying by 1000L keeps the product in long
					// range, so an interval of 86400 gives 86,400,000 ms.
					return jsonObject.getIntValue("interval")*1000L;
				}
			}

		} catch (Exception exception) {
			LoggerFactory.getTraceLogger().error(TAG, exception.toString());
		}

		return defaultShowFrequency;
	}
}
