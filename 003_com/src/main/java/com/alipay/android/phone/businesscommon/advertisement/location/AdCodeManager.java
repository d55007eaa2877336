/*
 * Keeps the device's current area code for ad spaces that carry an LBS rule, and decides whether a
 * space's data is stale because that code moved. updateAdCode starts a location request at most
 * once every 30 minutes. The listener's tasks then write currentAdCode and overseasCity, and
 * fillLocationParams copies those two values into request parameters. isLocationChanged compares
 * the current code with the one stored per space code by saveAdCode in the secure cache. The class
 * also reads area codes from extension maps and filters ad objects by client version range.
 */
package com.alipay.android.phone.businesscommon.advertisement.location;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceRuleInfo;
import com.alipay.mobile.beehive.util.SimpleSecurityCacheUtil;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.GeocodeService;

import java.util.List;
import java.util.Map;

/**
 * 广告位LBS功能
 */
public final class AdCodeManager {
    /**
     * Written only by LocationUpdateTask and LocationFailureTask, which run through
     * AdExecutor.submitOrdered, and read by fillLocationParams.
     */
    static boolean overseasCity = false;
    static String currentAdCode = null;
    /**
     * Zero means no request has started in this process yet, so the first call to updateAdCode
     * always proceeds.
     */
    private static long lastUpdateTime = 0L;

    /**
     * 地理解码服务
     */
    public static GeocodeService getGeocodeService() {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Callers must handle null here, as LocationUpdateTask does by skipping reverse geocoding.
        if (microApplicationContext == null) {
            return null;
        }
        return (GeocodeService) microApplicationContext.getExtServiceByInterface(GeocodeService.class.getName());
    }

    /**
     * 从扩展字段里解析出AdCode
     */
    public static String getAdCodeFromExt(Map<String, String> extInfo, String ext) {
        String adcode = null;
        if (extInfo != null) {
            // A top-level "adCode" key wins, and the JSON under key ext is parsed only when it is
            // absent. Example: {"x":"{\"adCode\":\"A\"}"} with ext "x" yields "A".
            adcode = extInfo.get("adCode");
            if (adcode == null && extInfo.get(ext) != null) {
                try {
                    Map<String, String> result = JSON.parseObject(extInfo.get(ext), new AdCodeTypeReference());
                    adcode = result.get("adCode");
                } catch (Exception e) {
                    // Malformed JSON is only logged, and the method returns null.
                    AdLogger.error("resolveAdcodeFromExtInfo parse json error ", e);
                }
            }
        }
        return adcode;
    }


    public static void saveAdCode(String spaceCode, String adCode) {
        // The key matches the one read in isLocationChanged, so storing the current code here
        // makes later checks for this space return false until the area changes.
        SimpleSecurityCacheUtil.setString("adcode_" + spaceCode, adCode);
    }

    /**
     * 补充请求参数
     */
    public static void fillLocationParams(Map<String, String> params) {
        // Caller-supplied area codes are kept, and overseasCity is written only together with a
        // filled code; a null currentAdCode is put as-is.
        if (params != null && StringUtils.isEmpty(params.get("adCode"))) {
            params.put("adCode", currentAdCode);
            params.put("overseasCity", String.valueOf(overseasCity));
        }
    }

    /**
     * Returns true only for spaces with an LBS rule whose current code is known and differs from
     * the stored one. As a side effect it fills params through fillLocationParams.
     */
    public static boolean isLocationChanged(SpaceInfo spaceInfo, Map<String, String> params) {
        if (params == null || spaceInfo == null) {
            return false;
        }
        boolean hasLbsRule = hasRuleType(spaceInfo.localRuleList, "LBS");
        if (!hasLbsRule) {
            return false;
        }
        AdCodeManager.fillLocationParams(params);
        String curAdCode = params.get("adCode");
        AdLogger.info("checkLBS spaceCode:" + spaceInfo.spaceCode + " curAdCode:" + curAdCode + " overSeaCity:" + params.get("overseasCity"));

        // When no location has been resolved yet, the space is treated as unchanged instead of
        // forcing a refresh.
        if (curAdCode == null) {
            return false;
        }

        if (spaceInfo == null) {
            return false;
        }
        String spaceCode = spaceInfo.spaceCode;
        String lastAdCode = SimpleSecurityCacheUtil.getString("adcode_" + spaceCode);
        // A missing or empty stored code counts as a change, so a space is refreshed the first
        // time it is checked after a location is known.
        if (StringUtils.isEmpty(lastAdCode) || !lastAdCode.equals(curAdCode)) {
            AdLogger.info("checkLBS location changed,spaceCode:" + spaceInfo.spaceCode + "curAdCode:" + curAdCode + " lastAdCode:" + lastAdCode);
            return true;
        }
        AdLogger.info("checkLBS loaction not changed,spaceCode:" + spaceInfo.spaceCode + " curAdCode:" + curAdCode);
        return false;
    }

    public static boolean isVersionValid(SpaceObjectInfo spaceObjectInfo) {
        // A null object or a missing bound means the object is unrestricted.
        if (spaceObjectInfo == null || StringUtils.isEmpty(spaceObjectInfo.clientMinVersion) || StringUtils.isEmpty(spaceObjectInfo.clientMaxVersion)) {
            return true;
        }

        String curVersion = AppInfo.getInstance().getmProductVersion();
        boolean inRange = isVersionInRange(curVersion, spaceObjectInfo.clientMinVersion, spaceObjectInfo.clientMaxVersion);
        if (inRange) {
            AdLogger.info("checkVersion passed, adid:" + spaceObjectInfo.objectId + " curVersion: " + curVersion + " min:" + spaceObjectInfo.clientMinVersion + " max:" + spaceObjectInfo.clientMaxVersion);
        } else {
            AdLogger.warn("checkVersion failed, adid:" + spaceObjectInfo.objectId + " curVersion: " + curVersion + " min:" + spaceObjectInfo.clientMinVersion + " max:" + spaceObjectInfo.clientMaxVersion);
        }
        return inRange;
    }


    /**
     * Compares the first three dot-separated numeric parts, and both ends are inclusive. Example:
     * 10.1.5 against min 10.1.5 and max 10.2.0 gives equal parts up to i == 2 for gtMin, then 1 <
     * 2 at i == 1 for ltMax, so the result is true. Parts past the third are ignored.
     */
    private static boolean isVersionInRange(String curVer, String minVer, String maxVer) {
        boolean gtMin = false;
        boolean ltMax = false;
        try {
            String[] curs = curVer.split("\\.");
            String[] mins = minVer.split("\\.");
            String[] maxs = maxVer.split("\\.");
            for (int i = 0; i < 3; i++) {
                int curV = Integer.parseInt(curs[i]);
                int mnV = Integer.parseInt(mins[i]);
                if (curV > mnV || (i == 2 && curV == mnV)) {
                    gtMin = true;
                    break;
                }
                if (curV < mnV) {
                    gtMin = false;
                    break;
                }
            }
            if (gtMin) {
                for (int i = 0; i < 3; i++) {
                    int curV = Integer.parseInt(curs[i]);
                    int mnV = Integer.parseInt(maxs[i]);
                    if (curV < mnV || (i == 2 && curV == mnV)) {
                        ltMax = true;
                        break;
                    }
                    if (curV > mnV) {
                        ltMax = false;
                        break;
                    }
                }
            }
            // ltMax is evaluated only when gtMin holds.
            return gtMin && ltMax;
        } catch (Exception e) {
            // 版本号格式不合法时视为不在范围内
        }
        // Fewer than three parts or a non-numeric part throws, and that throw lands here as false.
        return false;
    }


    /**
     * Returns on the first match. A null list or an empty type gives false.
     */
    public static boolean hasRuleType(List<SpaceRuleInfo> rules, String ruleType) {
        if (rules == null || StringUtils.isEmpty(ruleType))
            return false;

        for (SpaceRuleInfo rule : rules) {
            if (StringUtils.equals(ruleType, rule.ruleType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取最新的adCode
     * 30分钟更新一次
     */
    public static void updateAdCode() {
        long curTime = System.currentTimeMillis();
        // 1000 * 60 * 30 is 1,800,000 ms. The timestamp is set before the request, so a request
        // that later fails still blocks new ones for 30 minutes.
        if (lastUpdateTime == 0 || curTime - lastUpdateTime > 1000 * 60 * 30) {
            lastUpdateTime = curTime;
            Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
            // Each accepted call registers a new AdLocationListener, whose callbacks queue the
            // update or failure tasks.
            LBSLocationManagerProxy.getInstance().requestLocationUpdates(application, new AdLocationListener());
            AdLogger.info("updateAdCode");
        }
    }
}
