/*
 * Resolves the location adCode used for ad requests and checks other ad display conditions. A
 * location comes first from the caller's extInfos map, read through its adCode and overseasCity
 * keys. Only when that map has no adCode is the LBS service asked; LbsLocationListener stores the
 * service's result in the static lbsInfo, which requestLbsInfo returns. The last adCode for each
 * space is persisted so isLocationChanged can compare against it.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceRuleInfo;
import com.alipay.mobile.beehive.util.SimpleSecurityCacheUtil;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.lbs.LBSRequestRule;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.LBSLocationManagerService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *
 * 广告位定位相关工具类
 * 
 */
public final class LbsHelper2 {
	/**
	 * Shared with LbsLocationListener, which replaces it on each update that has an adCode; it
	 * stays null until the first such update.
	 */
	static LbsInfo lbsInfo;
	private static LBSLocationManagerService	locationService;

	static {
		// Looked up once when the class loads, so every location request goes through this one
		// service instance.
		locationService = (LBSLocationManagerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
		.findServiceByInterface(LBSLocationManagerService.class.getName());
	}

	/**
	 * Allows cached location and reverse-geocode results up to 30 minutes old (30*60*1000 ms) with
	 * a 10 s timeout. It returns whatever lbsInfo holds once locationWithRequest returns, which
	 * can be an earlier update's value or null.
	 */
	private static LbsInfo requestLbsInfo() {
		LbsLocationListener l = new LbsLocationListener();

		final LBSLocationRequest request = new LBSLocationRequest();
		request.setBizType("cdp");
		request.setNeedAddress(true);
		request.setReGeoLevel(4);
		request.setCacheTimeInterval(30 * 60 * 1000L);
		request.setTimeOut(10000L);
		request.setRequestRule(LBSRequestRule.locationCacheAndReGeoCache());

        locationService.locationWithRequest(request, l);

		AdLog.logInfo("queryCurrentLBSInfo:" + lbsInfo);
		return lbsInfo;
	}

	/**
	 * 获取定位信息，优先从extInfos中读取
	 * @return
	 */
	public static LbsInfo getLbsInfo(Map extInfos){
		LbsInfo lbsInfo = lbsInfoFromMap(extInfos);
		if(lbsInfo == null) {
			return requestLbsInfo();
		}
		return lbsInfo;
	}

	public static String resolveAdCodeFromExt(Map extInfos, String spaceCode) {
		String adCode = null;
		if (extInfos == null) {
			return adCode;
		}
		// A top-level adCode wins; otherwise the value under spaceCode is parsed as a JSON object
		// string and its adCode taken. A parse error or non-string value is logged and yields
		// null.
		adCode = (String) extInfos.get("adCode");
		if (adCode == null && extInfos.get(spaceCode) != null) {
			try {
				String json = (String) extInfos.get(spaceCode);
				Map map = (Map) JSON.parseObject(json, new AdCodeTypeRef());
				adCode = (String) map.get("adCode");
			} catch (Exception e) {
				AdLog.logError("resolveAdcodeFromExtInfo parse json error ", e);
			}
		}
		return adCode;
	}
	public static Map fillAdCodeParams(Map extInfos, LbsInfo lbs) {
		// If extInfos already carries an adCode it is returned unchanged and lbs is ignored.
		// Otherwise lbs, or a fresh service result when lbs is null, is written in, creating the
		// map if needed.
		LbsInfo lbsInfo = lbsInfoFromMap(extInfos);
		if(lbsInfo != null) {
			return extInfos;
		}
		if (lbs == null) {
			lbs = requestLbsInfo();
		}

		if (lbs != null) {
			if(extInfos == null) {
				extInfos = new HashMap();
			}
			extInfos.put("adCode", lbs.adCode);
			// Stored as the string true or false, which lbsInfoFromMap reads back ignoring case.
			extInfos.put("overseasCity", String.valueOf(lbs.overseasCity));
		}
		return extInfos;
	}

	/**
	 * 判断最小版本号，最大版本号
	 * 判断客户端版本号是否在以上范围内
	 * 
	 * @param adBaseInfo
	 * @return
	 */
	public static boolean checkClientVersion(SpaceObjectInfo adBaseInfo) {
		if (adBaseInfo == null) {
			return true;
		}
		// 判断最小最大版本是否为空
		if (StringUtils.isEmpty(adBaseInfo.clientMinVersion) || StringUtils.isEmpty(adBaseInfo.clientMaxVersion)) {
			return true;
		}
		final String curVersion = AppInfo.getInstance().getmProductVersion();
		final boolean verifySuccess = isVersionInRange(curVersion, adBaseInfo.clientMinVersion, adBaseInfo.clientMaxVersion);
		if (verifySuccess) {
			AdLog.logInfo("checkVersion passed, adid:" + adBaseInfo.objectId + " curVersion: " + curVersion +
					" min:" + adBaseInfo.clientMinVersion + " max:" + adBaseInfo.clientMaxVersion);
		} else {
			AdLog.logWarn("checkVersion failed, adid:" + adBaseInfo.objectId + " curVersion: " + curVersion +
					" min:" + adBaseInfo.clientMinVersion + " max:" + adBaseInfo.clientMaxVersion);
		}
		return verifySuccess;
	}
	

	public static void saveAdCode(String spaceCode, String currentAdCode) {
		SimpleSecurityCacheUtil.setString("adcode_" + spaceCode, currentAdCode);
	}
	
	/**
	 * The result is false without a current adCode. Otherwise it is true unless the adCode saved
	 * by saveAdCode for this space is non-empty and equal, so a first check counts as changed. It
	 * does not save the new value.
	 */
	public static boolean isLocationChanged(String spaceCode, LbsInfo locationInfo) {
		
		if (locationInfo == null || TextUtils.isEmpty(locationInfo.adCode)) {
			AdLog.logWarn("isLocationChanged:currentAdCode == null,check cancel");
			return false;
		}

		boolean changed = true;
		final String currentAdCode = locationInfo.adCode;
		final String lastAdCode = SimpleSecurityCacheUtil.getString("adcode_" + spaceCode);
		if (!StringUtils.isEmpty(lastAdCode) && lastAdCode.equals(currentAdCode)) {
			changed = false;
			AdLog.logInfo("isLocationChanged:loaction same,spaceCode:" + spaceCode +" curAdCode:" + currentAdCode);
		} else {

			AdLog.logInfo("isLocationChanged:location changed,spaceCode:"+spaceCode+ "curAdCode:" + currentAdCode + " lastAdCode:" + lastAdCode);
		}
		return changed;
	}

	/**
	 * 	判断当前版本是否在min和max之间 min <= localVersion <= max 才算在范围内
	 * @param localVersion		本地客户端版本
	 * @param minVersion		允许的最小客户端版本
	 * @param maxVersion		允许的最大客户端版本
	 * @return		boolean
	 */
	private static boolean isVersionInRange(final String localVersion, final String minVersion, final String maxVersion) {
		// Compares the first three dot-separated numbers, inclusive at both ends. For 10.1.5
		// against min 10.1.0: 10 and 1 tie, then 5>0 stops with moreMin true. Against max 10.2.0:
		// 10 ties, then 1<2 stops with lessMax true, giving true. Fewer than three parts or a
		// non-numeric part throws and yields false.
		try {
			final String[] c = localVersion.split("\\.");
			final String[] min = minVersion.split("\\.");
			final String[] max = maxVersion.split("\\.");
			boolean moreMin = true;
			boolean lessMax = true;
			for (int i = 0; i < 3; i ++) {
				int numC = Integer.parseInt(c[i]);
				int numMin = Integer.parseInt(min[i]);
				if ((numC > numMin) || (i == 2 && numC == numMin)) {
					break;
				} else if (numC < numMin) {
					moreMin = false;
					break;
				}
			}
			if (moreMin) {
				for (int j = 0; j < 3; j ++) {
					int numC = Integer.parseInt(c[j]);
					int numMax = Integer.parseInt(max[j]);
					if ((numC < numMax) || (j == 2 && numC == numMax)) {
						break;
					} else if (numC > numMax) {
						lessMax = false;
						break;
					}
				}
			}
			return (moreMin && lessMax);
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * True once any rule's ruleType equals the given type; a null list or empty type gives false.
	 */
	public static boolean hasRuleType(List<SpaceRuleInfo> spaceRuleInfos, String ruleType) {
		
		if (spaceRuleInfos == null || StringUtils.isEmpty(ruleType)) {
			return false;
		}
		
		boolean has = false;
		
		Iterator iterator = spaceRuleInfos.iterator();
		while (iterator.hasNext()) {
			
			if (StringUtils.equals(ruleType, ((SpaceRuleInfo) iterator.next()).ruleType)) {
				has = true;
				break;
			}
		}
		
		return has;
	}

	private static LbsInfo lbsInfoFromMap(Map map) {
		if (map == null || TextUtils.isEmpty((CharSequence) map.get("adCode"))) {
			return null;
		}

		LbsInfo lbsInfo = new LbsInfo();
		lbsInfo.adCode = (String) map.get("adCode");
		String overseasCity = (String) map.get("overseasCity");
		// Any overseasCity value other than true, ignoring case, including an absent one, gives
		// false.
		lbsInfo.overseasCity = "true".equalsIgnoreCase(overseasCity);

		return lbsInfo;
	}

}
