/*
 * Converts ad space data between the network model and a storage table, filters a space's ad
 * objects down to the ones that may be shown, and downloads or checks the media each object needs.
 * filterSpaceObjects runs the filtering in a fixed order: a space-level fatigue check, then
 * filterValidObjects (client version, time window, crontab, behaviours), a priority sort, the
 * display-count cap, trailing negative-priority removal and text-template validation.
 * cacheResources downloads media synchronously and drops objects whose media fail.
 * preloadResources starts asynchronous downloads, and removeUncachedObjects drops objects whose
 * media are not already cached. The download helpers share the lazily found multimedia service,
 * the static callbacks, lastSyncResponse and the localPaths map. Several small helpers keep init
 * and log-id state in one preferences file.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.TabHost;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.DeviceUtil2;
import com.alipay.android.phone.businesscommon.advertisement.log.ServerTimeUtil;
import com.alipay.android.phone.businesscommon.advertisement.log.UserUtil;
import com.alipay.android.phone.businesscommon.advertisement.log.ViewUtil2;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFatigueInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectBehavior;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceRuleInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告位数据转换、过滤与资源缓存工具
 */
public final class AdvertisementUtils {
    /**
     * Callback handed to every asynchronous loadMedia call from preloadResources, except Lottie
     * downloads, which use LottieCacheUtil's own callback.
     */
    private static APFileDownCallback downloadCallback = new AsyncFileDownCallback();
    /**
     * Callback handed to downLoadSync; loadMediaSync takes its result from the static
     * lastSyncResponse field right after that call returns, not from a return value.
     */
    private static APFileDownCallback syncCallback = new SyncFileDownCallback();

    /*
     * 同步下载完成的result
     */
    static APFileDownloadRsp lastSyncResponse = null;

    /**
     * Looked up on first use by loadMediaSync, loadMedia and queryCacheFilePath; each of them
     * checks for null and fills this field, so no separate setup call is needed before
     * downloading.
     */
    private static MultimediaFileService multimediaService;

    /**
     * Maps a remote URL to the local file path found for it, filled after a successful synchronous
     * download or cache query. A ConcurrentHashMap lets it be read and written from different
     * threads; this class only ever adds entries.
     */
    public static Map localPaths = new ConcurrentHashMap();

    /**
     * Returns a constant false; no argument or state affects the result.
     */
    public static boolean isEnabled() {
        return false;
    }

    /**
     * 跳转到url
     * @param urlStr
     * @return 1:已处理,-1:参数错
     */
    public static int openAction(String urlStr) {
        // When the advertisement service exposes an action executor, its result is returned as is
        // and the whole local fallback below is skipped, including the empty-URL check.
        AdvertisementService advertisementService = (AdvertisementService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(AdvertisementService.class.getName());
        if (advertisementService != null && advertisementService.getActionExecutor() != null) {
            return advertisementService.getActionExecutor().executeAction(urlStr);
        }


        // From here on the fallback path runs; an empty or null URL returns -1 without starting
        // anything.
        if (StringUtils.isEmpty(urlStr)) {
            return -1;
        }

        String tempUrl = urlStr;
        try {
            // Any URL beginning with "http", so https as well, is passed to startApp with an empty
            // app id and a bundle that carries the URL plus the toolbar and title-bar flags.
            if (tempUrl.startsWith("http")) {
                Bundle bizDetailBundle = new Bundle();
                bizDetailBundle.putBoolean("showToolBar", false);
                bizDetailBundle.putBoolean("showTitleBar", true);
                bizDetailBundle.putString("url", urlStr);
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("", "", bizDetailBundle);
            } else {
                Uri uri = Uri.parse(urlStr);
                Bundle bundle = uriToBundle(uri);
                String appId = bundle.getString("appId");
                if (StringUtils.isEmpty(appId)) {
                    return -1;
                }

                LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("", appId, bundle);
            }
        } catch (Exception e) {
            // A failing startApp is only logged, and 1 is still returned below, so 1 means the URL
            // was accepted for handling rather than that an app really opened.
            AdLog.logWarnStack(e);
        }

        return 1;
    }

    /**
     * Objects that are not time-sensitive get ServerTimeUtil.getServerTime(). Time-sensitive ones
     * first try the synced server time and return it when positive. When it is not positive and
     * the object was already recorded as shown, the code falls through to getServerTime. Otherwise
     * it registers the space code with TimeHelper and returns the non-positive value. With a
     * positive gmtStart, that value then fails the time-window check in filterValidObjects, so the
     * object is hidden.
     */
    private static long getServerOrLocalTime(SpaceObjectInfo objectInfo, SpaceInfo spaceInfo) {
        long curTime;
        if (objectInfo.timeSensitive) {
            curTime = ServerTimeUtil.getServerTimeSync();
            // The preferences file name includes the user id, so the shown-once records written by
            // filterValidObjects are kept separately for each user.
            APSharedPreferences prefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                "cdp_time_sensitive_showed_ad_" + UserUtil.getUserId());
            String key = objectInfo.objectId + "_" + objectInfo.gmtStart;
            if (curTime > 0) {
                return curTime;
            } else {
                AdLog.logWarn("getServerTime failed,");
                if (prefs.contains(key)) {
                    AdLog.logDebug("find in cdp_time_sensitive_showed_ad,use local time");
                } else {
                    // add to SERVER_TIME_UPDATED recever
                    if (TimeHelper.instance == null) {
                        // The shared TimeHelper instance is created lazily here; its listeners are
                        // keyed by space code, so a space is registered once however many of its
                        // objects fail to get server time.
                        TimeHelper.instance = new TimeHelper();
                    }
                    TimeHelper timer = TimeHelper.instance;
                    String spaceCode = spaceInfo.spaceCode;

                    if (!TextUtils.isEmpty(spaceCode)) {
                        timer.listeners.put(spaceCode, "");
                    }

                    AdLog.logDebug("add to SERVER_TIME_UPDATED recever," + spaceInfo.spaceCode);
                    return curTime;
                }
            }
        }

        curTime = ServerTimeUtil.getServerTime();
        return curTime;
    }


    /**
     * Every distinct parameter name from getQueryParamNames becomes a string extra;
     * Uri.getQueryParameter returns the decoded first value, so for "a=1&a=2" the bundle holds
     * a=1.
     */
    private static Bundle uriToBundle(Uri uri) {
        Bundle bundle = new Bundle();
        Set<String> paramSet = getQueryParamNames(uri);
        for (String param : paramSet) {
            bundle.putString(param, uri.getQueryParameter(param));
        }

        return bundle;
    }

    /**
     * Copies the scalar fields one to one (androidViewId goes to viewId) and stores the five list
     * and map fields as fastjson strings. Each serialization has its own try, so one failing field
     * leaves only that column unset while the others still convert. Null input returns null.
     */
    public static SpaceInfoTable toSpaceInfoTable(SpaceInfo spaceInfo) {
        if (null == spaceInfo) {
            return null;
        } else {
            AdLog.logDebug("AdMisc.convert spaceInfo -> spaceInfoTable called" + spaceInfo);
            SpaceInfoTable table = new SpaceInfoTable();
            table.appId = spaceInfo.appId;
            table.rotationTime = spaceInfo.rotationTime;
            table.reqRpcTime = spaceInfo.reqRpcTime;
            table.height = spaceInfo.height;
            table.location = spaceInfo.location;
            table.spaceCode = spaceInfo.spaceCode;
            table.modifyTime = spaceInfo.modifyTime;
            table.displayMaxCount = spaceInfo.displayMaxCount;
            table.close = spaceInfo.close;
            table.type = spaceInfo.type;
            table.updatePolicy = spaceInfo.updatePolicy;

            table.viewId = spaceInfo.androidViewId;
            table.h5ViewId = spaceInfo.h5ViewId;
            table.multiStyle = spaceInfo.multiStyle;
            try {
                table.spaceObjectList = JSON.toJSONString(spaceInfo.spaceObjectList);
            } catch (Exception e) {
                AdLog.logException(e);
            }
            try {
                table.localRuleList = JSON.toJSONString(spaceInfo.localRuleList);
            } catch (Exception e) {
                AdLog.logException(e);
            }
            try {
                table.feedbackRuleList = JSON.toJSONString(spaceInfo.feedbackRuleList);
            } catch (Exception e) {
                AdLog.logException(e);
            }
            try {
                table.spaceFatigues = JSON.toJSONString(spaceInfo.spaceFatigues);
            } catch (Exception e) {
                AdLog.logException(e);
            }
            try {
                table.extInfo = JSON.toJSONString(spaceInfo.extInfo);
            } catch (Exception e) {
                AdLog.logException(e);
            }
            return table;
        }
    }

    /**
     * Downloads one URL and blocks until it finishes, verifying against md5 only when one is
     * given. An empty URL returns null, and cacheResources counts a null response as success
     * because it tests only non-null responses for a non-zero code.
     */
    private static APFileDownloadRsp loadMediaSync(String url, String businessKey, String md5) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        if (multimediaService == null) {
            multimediaService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(MultimediaFileService.class.getName());
        }
        APFileReq req = new APFileReq();
        req.setCloudId(url);
        if (!TextUtils.isEmpty(md5)) {
            req.setMd5(md5);
            AdLog.logDebug("loadMeidaSync setmd5:" + md5);
        }
        APFileDownloadRsp response;
        try {
            // The response is read from the shared static field after downLoadSync returns, so it
            // is whatever the latest synchronous download stored there.
            multimediaService.downLoadSync(req, syncCallback, businessKey);
            response = lastSyncResponse;
        } catch (Exception e) {
            AdLog.logError("loadMeidaSync error", e);
            // An exception is turned into a response with code 1, so callers see a failure instead
            // of an exception.
            response = new APFileDownloadRsp();
            response.setRetCode(1);
        }

        AdLog.logDebug("loadMeidaSync " + url);
        if (response != null && response.getRetCode() == 0 && response.getFileReq() != null
            && response.getFileReq().getSavePath() != null) {
            // Only a code-0 response with a save path is recorded in localPaths; code 4, marked in
            // the inline comment as an md5 mismatch, is reported and logged but still returned to
            // the caller.
            localPaths.put(url, response.getFileReq().getSavePath());
        } else if (response != null && response.getRetCode() == 4) {//error file md5
            HomeDecorationMonitor.reportPerformance("101", "url", url);
            AdLog.logWarn("loadMeidaSync CODE_ERR_FILE_MD5_WRONG " + url);
        }
        return response;
    }

    /**
     * Reverses toSpaceInfoTable: scalars are copied back (viewId to androidViewId) and each JSON
     * column is parsed in its own try. A malformed column leaves just that field unset and is
     * logged. extInfo is parsed as a map through SpaceInfoTypeReference.
     */
    public static SpaceInfo toSpaceInfo(SpaceInfoTable spaceInfoTable) {
        if (null == spaceInfoTable) {
            return null;
        }
        AdLog.logDebug("AdMisc.convert spaceInfoTable -> spaceInfo called " + spaceInfoTable);
        SpaceInfo spaceInfo = new SpaceInfo();
        spaceInfo.appId = spaceInfoTable.appId;
        spaceInfo.reqRpcTime = spaceInfoTable.reqRpcTime;
        spaceInfo.rotationTime = spaceInfoTable.rotationTime;
        spaceInfo.height = spaceInfoTable.height;
        spaceInfo.location = spaceInfoTable.location;
        spaceInfo.spaceCode = spaceInfoTable.spaceCode;
        spaceInfo.modifyTime = spaceInfoTable.modifyTime;
        spaceInfo.displayMaxCount = spaceInfoTable.displayMaxCount;
        spaceInfo.close = spaceInfoTable.close;
        spaceInfo.type = spaceInfoTable.type;
        spaceInfo.updatePolicy = spaceInfoTable.updatePolicy;

        spaceInfo.androidViewId = spaceInfoTable.viewId;
        spaceInfo.h5ViewId = spaceInfoTable.h5ViewId;
        spaceInfo.multiStyle = spaceInfoTable.multiStyle;

        try {
            spaceInfo.spaceObjectList = JSON.parseArray(spaceInfoTable.spaceObjectList, SpaceObjectInfo.class);
        } catch (Exception e) {
            AdLog.logException(e);
        }
        try {
            spaceInfo.localRuleList = JSON.parseArray(spaceInfoTable.localRuleList, SpaceRuleInfo.class);
        } catch (Exception e) {
            AdLog.logException(e);
        }
        try {
            spaceInfo.feedbackRuleList = JSON.parseArray(spaceInfoTable.feedbackRuleList, SpaceRuleInfo.class);
        } catch (Exception e) {
            AdLog.logException(e);
        }
        try {
            spaceInfo.spaceFatigues = JSON.parseArray(spaceInfoTable.spaceFatigues, SpaceFatigueInfo.class);
        } catch (Exception e) {
            AdLog.logException(e);
        }
        try {
            spaceInfo.extInfo = JSON.parseObject(spaceInfoTable.extInfo, new SpaceInfoTypeReference());
        } catch (Exception e) {
            AdLog.logException(e);
        }

        return spaceInfo;
    }

    /**
     * 预处理模板位：疲劳度、有效期、频次、行为、数量及优先级过滤
     */
    public static SpaceInfo filterSpaceObjects(final SpaceInfo rsp, Map paramOptions) {
        // Filtering runs only when there are objects; a null rsp, or one with a null or empty
        // list, is returned untouched.
        if (rsp != null && rsp.spaceObjectList != null && !rsp.spaceObjectList.isEmpty()) {
            // 资源疲劳度检查：未通过时清空spaceObjectList
            if (rsp.spaceFatigues != null && !rsp.spaceFatigues.isEmpty()) {
                // Each fatigue rule whose gmtStart..gmtEnd window holds the server time is
                // checked. TIMES and CLICK rules fail once hadShowedTimes reaches showTimes. The
                // monthly, weekly and daily rules fail only when the count is reached and
                // behaviorUpdateTime falls in the current month, week or day. Example: EVERYDAY
                // with showTimes 3, hadShowedTimes 3 and an update yesterday still passes. Rules
                // outside their window or with other behaviour names are ignored.
                boolean passed = true;
                for (SpaceFatigueInfo fatigue : rsp.spaceFatigues) {
                    if (fatigue != null) {
                        long lngTime = ServerTimeUtil.getServerTime();
                        boolean isMeetGmtCondition = lngTime >= fatigue.gmtStart;
                        isMeetGmtCondition &= lngTime <= fatigue.gmtEnd;

                        if (isMeetGmtCondition) {
                            if (("FCLOSE_AFTER_TIMES".equals(fatigue.behavior) || "FCLOSE_AFTER_CLICK".equals(fatigue.behavior))) {
                                passed &= fatigue.showTimes > fatigue.hadShowedTimes;
                            } else if ("FCLOSE_EVERYMONTH_TIMES".equals(fatigue.behavior) || "FCLOSE_EVERYMONTH_CLICK".equals(fatigue.behavior)) {
                                passed &= !(fatigue.showTimes <= fatigue.hadShowedTimes && isSameMonth(fatigue.behaviorUpdateTime));
                            } else if ("FCLOSE_EVERYWEEK_TIMES".equals(fatigue.behavior) || "FCLOSE_EVERYWEEK_CLICK".equals(fatigue.behavior)) {
                                passed &= !(fatigue.showTimes <= fatigue.hadShowedTimes && isSameWeek(fatigue.behaviorUpdateTime));
                            } else if ("FCLOSE_EVERYDAY_TIMES".equals(fatigue.behavior) || "FCLOSE_EVERYDAY_CLICK".equals(fatigue.behavior)) {
                                passed &= !(fatigue.showTimes <= fatigue.hadShowedTimes && isSameDay(fatigue.behaviorUpdateTime));
                            }
                            // Stops at the first failing rule, since one failure is enough to
                            // empty the space.
                            if (!passed) {
                                break;
                            }
                        }
                    }
                }
                // A failed fatigue check nulls the list; filterValidObjects then returns null for
                // it, and the sort, cap and removal steps all skip a null list.
                if (!passed) {
                    rsp.spaceObjectList = null;
                    AdLog.logWarn("checkSpaceFatigue failed,set spaceObjectList==null,spaceCode:" + rsp.spaceCode);
                } else {
                    AdLog.logDebug("checkSpaceFatigue passed spaceCode:" + rsp.spaceCode);
                }
            }

            // filterValidObjects returns a new list, which may be empty when every object is
            // dropped, and it replaces the original list here.
            rsp.spaceObjectList = filterValidObjects(rsp, rsp.spaceObjectList);
            if (rsp != null && null != rsp.spaceObjectList) {//sort
                // Sorting must come before the count cap and negative-priority removal, because
                // both of those remove from the end of the list; which objects survive depends on
                // this order.
                Collections.sort(rsp.spaceObjectList, new SpaceObjectPriorityComparator());
            }

            // Any non-null options map that contains the key OPTION_DISABLE_DISPLAYMAXCOUNT turns
            // off the cap, whatever value it maps to.
            if (null == paramOptions || !paramOptions.containsKey("OPTION_DISABLE_DISPLAYMAXCOUNT")) {
                //limit spaceObjects
                limitDisplayCount(rsp);
            }

            // Negative-priority removal runs after the cap, so it only sees objects that are still
            // in the list.
            removeNegativePriority(rsp);
            removeInvalidTextTemplates(rsp);
        }

        return rsp;
    }

    /**
     * 兼容H5和native页面
     * @param act
     * @return
     */
    public static String getActivityAppId(Activity act) {
        // Returns null only for a null activity; if the app cannot be resolved it returns an empty
        // string. The MicroApplication comes from BaseActivity or BaseFragmentActivity, and any
        // other activity class gives no app.
        if (act == null) {
            return null;
        }
        MicroApplication application;
        if (act instanceof BaseActivity) {
            application = ((BaseActivity) act).getActivityApplication();
        } else if (act instanceof BaseFragmentActivity) {
            application = ((BaseFragmentActivity) act).getActivityApplication();
        } else {
            application = null;
        }

        if (act == null) {
            return "";
        }
        //首页
        if (TextUtils.equals("com.eg.android.AlipayGphone.AlipayLogin", act.getClass().getName())
            || TextUtils.equals("com.alipay.mobile.quinox.LauncherActivity", act.getClass().getName())) {
            // For these two activity classes the current tab tag of android.R.id.tabhost is
            // returned instead of an app id, or an empty string when no tab host is found.
            TabHost tabHost = (TabHost) act.findViewById(android.R.id.tabhost);
            return tabHost != null ? tabHost.getCurrentTabTag() : "";
        } else {
            return application == null ? "" : application.getAppId() == null ? "" : application.getAppId();
        }
    }

    /**
     * Null-safe lookup; returns null when the space, its extInfo or the key is missing.
     */
    public static String getExtInfo(SpaceInfo spaceInfo, String key) {
        if (spaceInfo != null && spaceInfo.extInfo != null) {
            return spaceInfo.extInfo.get(key);
        }
        return null;
    }

    /**
     * Converts any non-null value with String.valueOf, so an Integer 5 comes back as "5"; a
     * missing key or a null value gives null.
     */
    public static String getExtValue(String key, Map extInfo) {
        if (extInfo != null && extInfo.get(key) != null) {
            return String.valueOf(extInfo.get(key));
        }
        return null;
    }

    /**
     * Label priority: a non-empty AccessibilityLabel from bizExtInfo, then non-empty content, and
     * otherwise an empty string, never null.
     */
    public static String getAccessibilityLabel(SpaceObjectInfo spaceObjectInfo) {
        if (spaceObjectInfo != null && spaceObjectInfo.bizExtInfo != null
            && !TextUtils.isEmpty(spaceObjectInfo.bizExtInfo.get("AccessibilityLabel"))) {
            return spaceObjectInfo.bizExtInfo.get("AccessibilityLabel");
        } else if (spaceObjectInfo != null && StringUtils.isNotEmpty(spaceObjectInfo.content)) {
            return spaceObjectInfo.content;
        }
        return "";
    }

    /**
     * Uses the options value under LogBusinessKey when it is non-empty and otherwise defKey; a
     * value that is not a String throws ClassCastException at the cast.
     */
    public static String getLogBusinessKey(String defKey, Map options) {
        String logBusinessKey;
        if (options != null && !TextUtils.isEmpty((CharSequence) options.get("LogBusinessKey"))) {
            logBusinessKey = (String) options.get("LogBusinessKey");
        } else {
            logBusinessKey = defKey;
        }

        return logBusinessKey;
    }

    /**
     * 去除空项：滤掉适配版本、有效期、频次及行为检查失败的
     */
    public static List filterValidObjects(final SpaceInfo rsp, final List adviceList) {
        // Returns null for null or empty input; otherwise a new list in input order. Each object
        // must pass, in turn: non-null, client version, time window, crontab and behaviours. The
        // first check it fails drops it.
        List filteredList = null;
        if (adviceList != null && !adviceList.isEmpty()) {
            filteredList = new ArrayList();
            for (SpaceObjectInfo objectInfo : (List<SpaceObjectInfo>) adviceList) {
                if (objectInfo != null) {
                    // Objects rejected by LbsHelper2.checkClientVersion are dropped before any
                    // time is read.
                    if (!LbsHelper2.checkClientVersion(objectInfo)) {
                        continue;
                    }
                    // Each of these two calls reads the time separately; curTime feeds the crontab
                    // check and timeNow the window check. For a time-sensitive object each failed
                    // call also re-registers its space with TimeHelper.
                    long curTime = getServerOrLocalTime(objectInfo, rsp);
                    long timeNow = getServerOrLocalTime(objectInfo, rsp);
                    // valid
                    if (objectInfo.gmtStart != 0 && objectInfo.gmtEnd != 0) {
                        // The window applies only when both bounds are non-zero, and both ends are
                        // inclusive. Example: gmtStart 1000 and gmtEnd 2000 keep the object at
                        // 2000 and drop it at 2001, while gmtEnd 0 skips the window check
                        // entirely.
                        boolean valid = objectInfo.gmtStart <= timeNow && objectInfo.gmtEnd >= timeNow;
                        if (valid) {
                            AdLog.logDebug("checkValidTime passed,adid:" + objectInfo.objectId + " curTime:" + timeNow + " gmtStart:" + objectInfo.gmtStart
                                + " gmtEnd:" + objectInfo.gmtEnd);
                            if (objectInfo.timeSensitive) {
                                // The first time a time-sensitive object passes, objectId_gmtStart
                                // is saved for this user with an asynchronous apply. After that, a
                                // failed server-time sync lets getServerOrLocalTime fall back to
                                // getServerTime instead of hiding the object.
                                APSharedPreferences prefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
                                    "cdp_time_sensitive_showed_ad_" + UserUtil.getUserId());
                                String key = objectInfo.objectId + "_" + objectInfo.gmtStart;
                                if (!prefs.contains(key)) {
                                    prefs.putBoolean(key, true);
                                    prefs.apply();
                                    AdLog.logDebug("cdp_time_sensitive_showed_ad saved " + key);
                                }
                            }
                        } else {
                            AdLog.logWarn("checkValidTime failed,adid:" + objectInfo.objectId + " curTime:" + timeNow + " gmtStart:" + objectInfo.gmtStart
                                + " gmtEnd:" + objectInfo.gmtEnd);
                            continue;
                        }
                    }

                    // A non-empty crontab list is handed to CronMatcher.matchesTime with curTime,
                    // and a false result drops the object.
                    if (objectInfo.crontabList != null && objectInfo.crontabList.size() > 0) {
                        //use crontab replace frequency
                        boolean isValidCrontab = CronMatcher.matchesTime(objectInfo.crontabList, curTime);
                        if (isValidCrontab) {
                            AdLog.logDebug("checkFrequency passed,adid:" + objectInfo.objectId + " curTime:" + curTime + " crontabList:"
                                + objectInfo.crontabList);
                        } else {
                            AdLog.logWarn("checkFrequency failed,adid:" + objectInfo.objectId + " curTime:" + curTime + " crontabList:"
                                + objectInfo.crontabList);
                            continue;
                        }
                    }
                    // 无行为配置的直接保留
                    if (objectInfo.behaviors == null || objectInfo.behaviors.isEmpty()) {
                        // An object with no behaviour entries is kept once the time checks pass.
                        filteredList.add(objectInfo);
                        continue;
                    }
                    // behavors
                    boolean checked = true;
                    // checked starts true, and names are matched without regard to case here,
                    // unlike the exact match in the space fatigue loop. Any ALWAYS entry sets
                    // checked back to true and ends the loop, so it overrides failures from
                    // earlier entries. Example: [CLOSE_AFTER_CLICK showTimes 2 hadShowedTimes 2,
                    // ALWAYS] keeps the object. CLOSE_AFTER_MOMENT never filters.
                    for (SpaceObjectBehavior behavior : objectInfo.behaviors) {
                        if ("ALWAYS".equalsIgnoreCase(behavior.behavior)) {
                            checked = true;
                            break;
                        } else if ("CLOSE_AFTER_MOMENT".equalsIgnoreCase(behavior.behavior)) {
                            // 不做过滤
                        } else if ("CLOSE_AFTER_CLICK".equalsIgnoreCase(behavior.behavior)
                            || "CLOSE_AFTER_TIMES".equalsIgnoreCase(behavior.behavior)
                            || "CLOSE_AFTER_CLOSE".equalsIgnoreCase(behavior.behavior)) {
                            // A lifetime cap: once hadShowedTimes reaches showTimes the object is
                            // dropped for good.
                            if (behavior.showTimes <= behavior.hadShowedTimes) {
                                checked = false;
                            }
                        } else if ("CLOSE_AFTER_JUMP".equalsIgnoreCase(behavior.behavior)) {
                            // Dropped as soon as the jump flag is set on this behaviour.
                            if (true == behavior.jumpedByUser) {
                                checked = false;
                            }
                        } else if ("CLOSE_AFTER_SHUT".equalsIgnoreCase(behavior.behavior)) {
                            // Dropped as soon as the user-closed flag is set on this behaviour.
                            if (true == behavior.closedByUser) {
                                checked = false;
                            }
                        } else if ("CLOSE_EVERYDAY_CLICK".equalsIgnoreCase(behavior.behavior)
                            || "CLOSE_EVERYDAY_TIMES".equalsIgnoreCase(behavior.behavior)
                            || "CLOSE_EVERYDAY_CLOSE".equalsIgnoreCase(behavior.behavior)) {
                            // A daily cap: the count blocks only when behaviorUpdateTime falls on
                            // today's server date, so a new day lets the object show again.
                            if (behavior.showTimes <= behavior.hadShowedTimes && isSameDay(behavior.behaviorUpdateTime)) {
                                checked = false;
                            }
                        } else {
                            // An unknown behaviour name is logged but does not drop the object.
                            AdLog.logErrorMessage("checkBehavior behavior not illeagle:" + behavior.behavior);
                        }
                    }

                    if (checked) {
                        filteredList.add(objectInfo);
                    } else {
                        AdLog.logWarn("checkBehavior filter adid:" + objectInfo.objectId);
                    }
                }
            }
        }

        return filteredList;
    }


    /**
     * Changes the list in place. Only objects with a non-empty promotionBizInfo are checked, and
     * objects without one always stay. The activity's rule is read once, lazily, at the first such
     * object; if the activity has no rule, the method returns at once and leaves all the remaining
     * objects in the list.
     */
    public static void filterByPromotionBizInfo(Activity activity, SpaceInfo spaceInfo) {
        if (activity == null || spaceInfo == null || spaceInfo.spaceObjectList == null || spaceInfo.spaceObjectList.isEmpty()) {
            return;
        }

        String bizInfoRule = null;
        Iterator<SpaceObjectInfo> iterator = spaceInfo.spaceObjectList.iterator();
        SpaceObjectInfo objectInfo;
        while (iterator.hasNext()) {
            objectInfo = iterator.next();
            if (objectInfo != null && null != objectInfo.bizExtInfo && StringUtils.isNotEmpty(objectInfo.bizExtInfo.get("promotionBizInfo"))) {
                //获取到弹窗规则
                if (bizInfoRule == null) {
                    bizInfoRule = getBizInfoRuleFromActivity(activity);//从页面里find出来
                    if (StringUtils.isEmpty(bizInfoRule)) {
                        AdLog.logWarn("bizInfoRule == null" + spaceInfo.spaceCode);
                        return;
                    }
                }
                // No trimming is done: with "a, b" the second entry is " b", which does not match
                // a rule of "b".
                String[] bizInfoList = objectInfo.bizExtInfo.get("promotionBizInfo").split(",");//服务器获进来的规则逗号分隔

                //规则匹配
                boolean matched = false;
                if (bizInfoList != null) {
                    for (String bizInfo : bizInfoList) {
                        // Matching is exact and case-sensitive; the object stays if any comma
                        // entry equals the rule.
                        if (bizInfoRule.equals(bizInfo)) {
                            matched = true;
                            break;
                        }
                    }
                }
                if (!matched) {
                    AdLog.logWarn("checkBizInfo failed,adid:" + objectInfo.objectId);
                    iterator.remove();
                } else {
                    AdLog.logDebug("checkBizInfo passed,adid:" + objectInfo.objectId);
                }
            }
        }
    }


    /**
     * The intent goes through LocalBroadcastManager, so only receivers registered in this process
     * get it. Every eventParams entry is copied as a string extra, and a key or value that is not
     * a String throws ClassCastException.
     */
    public static void sendClickNotifyBroadcast(Activity activity, String spaceCode, String appId, Map eventParams) {
        Intent intent = new Intent("com.eg.android.AlipayGphone.action.CDP_CLICK_NOTIFY_VIEW_ACTION");
        intent.putExtra("spaceCode", spaceCode);
        intent.putExtra("", appId);
        if (eventParams != null) {
            Set set = eventParams.entrySet();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                intent.putExtra((String) entry.getKey(), (String) entry.getValue());
            }
        }

        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        AdLog.logDebug("onClickNotifyBroadcast :" + intent);
    }

    /**
     * Grows the view's hit rect evenly on each side until it reaches the given height and width.
     * Example: a 40-pixel height with height 100 gives offset 30, so 100 in total. A 41-pixel
     * height gives offset 29 (59/2 truncated), so 99. A side that is already larger is left as it
     * is.
     */
    public static void expandTouchArea(final View bigView, float height, float width) {
        Rect bounds = new Rect();
        bigView.getHitRect(bounds);

        if (bounds.height() < height) {
            int offset = (int) ((height - bounds.height()) / 2);
            bounds.top -= offset;
            bounds.bottom += offset;
        }

        if (bounds.width() < width) {
            int offset = (int) ((width - bounds.width()) / 2);
            bounds.left -= offset;
            bounds.right += offset;
        }

        // 然后利用TouchDelegate
        TouchDelegate touchArea = new TouchDelegate(bounds, bigView);

        // getHitRect gives coordinates in the parent's space, which matches a delegate set on the
        // parent. That delegate replaces any the parent had, and nothing is set when the parent is
        // not a View.
        if (View.class.isInstance(bigView.getParent())) {
            ((View) bigView.getParent()).setTouchDelegate(touchArea);
        }
    }

    /**
     * Unlike getAccessibilityLabel, any non-null AccessibilityLabel wins here, even an empty one.
     * Next comes non-empty content, and otherwise the content description is cleared.
     */
    public static void setAccessibilityDesc(View view, SpaceObjectInfo spaceObjectInfo) {
        if (view == null)
            return;

        if (spaceObjectInfo != null && spaceObjectInfo.bizExtInfo != null) {
            String accessibilityLabel = spaceObjectInfo.bizExtInfo.get("AccessibilityLabel");
            if (accessibilityLabel != null) {
                ViewUtil2.setAccessibilityDescription(view, accessibilityLabel);
                return;
            }
        }
        if (spaceObjectInfo != null && StringUtils.isNotEmpty(spaceObjectInfo.content)) {
            ViewUtil2.setAccessibilityDescription(view, spaceObjectInfo.content);
        } else if (view != null) {
            view.setContentDescription("");
        }
    }

    /**
     * Starts an asynchronous download without md5 checking, and the result arrives only through
     * the given callback. An empty URL is ignored.
     */
    private static void loadMedia(String url, String businessKey, APFileDownCallback callback) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (multimediaService == null) {
            multimediaService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(MultimediaFileService.class.getName());
        }
        multimediaService.downLoad(url, callback, businessKey);
        AdLog.logDebug("loadMeida " + url);
    }

    /**
     * Writes the init flag and, when the service is available, the current user id, then commits
     * synchronously. If the service is missing, the previously stored user stays and
     * isInitialedForUser compares against it.
     */
    public static void saveInitState(boolean init) {
        APSharedPreferences prefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
            "com.alipay.android.phone.businesscommon");
        prefs.putBoolean("AdInitialed", init);
        AdvertisementService advertisementService = (AdvertisementService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(AdvertisementService.class.getName());
        if (advertisementService != null) {
            prefs.putString("AdLastLoginUser", advertisementService.getUseId());
        }
        prefs.commit();
    }

    /**
     * True only when the flag is set and the stored user equals the current one. Example: stored
     * "u1" and current "u2" give false even with the flag set. When no current user is known, the
     * stored user is used, so only the flag decides.
     */
    public static boolean isInitialedForUser() {
        APSharedPreferences prefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
            "com.alipay.android.phone.businesscommon");
        String lastUserId = prefs.getString("AdLastLoginUser", "");
        String curUserId = null;
        AdvertisementService advertisementService = (AdvertisementService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(AdvertisementService.class.getName());
        if (advertisementService != null) {
            curUserId = advertisementService.getUseId();
        }
        if (StringUtils.isEmpty(curUserId)) {//从sp里取
            curUserId = lastUserId;
        }

        boolean init = prefs.getBoolean("AdInitialed", false);
        return lastUserId.equals(curUserId) && init;
    }


    /**
     * 判断时间是否是同一天
     */
    public static boolean isSameDay(long past) {
        // Compares yyyy-MM-dd strings of server time and past in the default time zone. Example:
        // 23:59 and 00:01 on the next day give false.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String today = sf.format(ServerTimeUtil.getServerTime());
        String pastDay = sf.format(past);
        return pastDay.equals(today);
    }

    /**
     * Returns 0 when no id has been stored yet.
     */
    public static long getGlobalOpLogId() {
        APSharedPreferences prefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
            "com.alipay.android.phone.businesscommon");
        return prefs.getLong("AdGlobalOpLogId", 0);
    }

    /**
     * getField finds only public fields, inherited ones included. A missing field or a value that
     * is not a String is logged and gives null, which filterByPromotionBizInfo treats as no rule.
     */
    private static String getBizInfoRuleFromActivity(Activity act) {
        String info = null;
        try {
            Field field = act.getClass().getField("promotionBizInfo");
            field.setAccessible(true);
            info = (String) field.get(act);
            AdLog.logDebug("getBizInfoRuleFromActivity " + info);
        } catch (Exception e) {
            AdLog.logError("getBizInfoRuleFromActivity", e);
        }
        return info;
    }

    /**
     * The value is passed as the business key to every download for this object; without a
     * non-empty ImageBusinessKey it is an empty string.
     */
    private static String getImageBusinessKey(SpaceObjectInfo spaceObjectInfo) {
        String imageBusinessKey = "";
        if (spaceObjectInfo != null && spaceObjectInfo.bizExtInfo != null) {
            if (!TextUtils.isEmpty(spaceObjectInfo.bizExtInfo.get("ImageBusinessKey"))) {
                imageBusinessKey = spaceObjectInfo.bizExtInfo.get("ImageBusinessKey");
            }
        }

        return imageBusinessKey;
    }

    /**
     * Only asks the multimedia cache and never downloads. A successful query with a path records
     * it in localPaths and returns it; a failure, a missing path or an exception returns null.
     */
    public static String queryCacheFilePath(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        if (multimediaService == null) {
            multimediaService = (MultimediaFileService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(MultimediaFileService.class.getName());
        }
        try {
            APFileQueryResult result = multimediaService.queryCacheFile(url);
            if (result != null && result.success) {
                AdLog.logDebug("queryCacheFile " + result.path);
                if (result.path != null) {
                    localPaths.put(url, result.path);
                }
                return result.path;
            }
        } catch (Exception e) {
            AdLog.logError("queryCacheFile", e);
        }
        return null;
    }

    /**
     * Splits the still-encoded query on '&' and '=', decodes each name and keeps names in
     * first-seen order without duplicates. Example: "a=1&b&a=2" gives {a, b}, and "a=1&" stops
     * after a because start reaches the end. The set returned cannot be modified.
     */
    private static Set getQueryParamNames(Uri uri) {
        String query = uri.getEncodedQuery();
        if (query == null) {
            return Collections.emptySet();
        }

        Set names = new LinkedHashSet();
        int start = 0;
        do {
            int next = query.indexOf('&', start);
            int end = (next == -1) ? query.length() : next;

            int separator = query.indexOf('=', start);
            // A segment without '=' before the next '&', such as "b" in "a=1&b", uses its whole
            // text as the name.
            if (separator > end || separator == -1) {
                separator = end;
            }

            String name = query.substring(start, separator);
            names.add(Uri.decode(name));

            // Move start to end of name.
            start = end + 1;
        } while (start < query.length());

        return Collections.unmodifiableSet(names);
    }

    /**
     * 缓存资源
     */
    public static void cacheResources(final SpaceInfo rsp) {
        // Downloads synchronously, so the calling thread waits for every file. For each object:
        // extraImageUrl entries, then downLoadResIds entries, then content media by type. The
        // first failing download removes the object and moves on to the next one.
        if (rsp != null && rsp.spaceObjectList != null && !rsp.spaceObjectList.isEmpty()) {
            Iterator<SpaceObjectInfo> iterator = rsp.spaceObjectList.iterator();
            while (iterator.hasNext()) {
                SpaceObjectInfo objectInfo = iterator.next();
                if (objectInfo != null) {
                    String imageBusinessKey = getImageBusinessKey(objectInfo);
                    //extraImageUrl
                    if (objectInfo != null && objectInfo.bizExtInfo != null && objectInfo.bizExtInfo.get("extraImageUrl") != null) {
                        List urls = parseResUrls(objectInfo.bizExtInfo.get("extraImageUrl"));
                        boolean allsucc = true;
                        for (String url : (List<String>) urls) {
                            APFileDownloadRsp response = loadMediaSync(url, imageBusinessKey, null);
                            // A failure means a non-null response with a non-zero code; a null
                            // response, as from an empty URL segment, counts as success.
                            if (response != null && response.getRetCode() != 0) {
                                allsucc = false;
                                AdLog.logWarn("loadMeidaSync fail,url:" + url);
                                break;
                            }
                        }

                        if (!allsucc) {
                            iterator.remove();
                            continue;
                        }
                    }
                    if (objectInfo != null && objectInfo.bizExtInfo != null && objectInfo.bizExtInfo.get("downLoadResIds") != null) {
                        List urls = parseResUrls(objectInfo.bizExtInfo.get("downLoadResIds"));
                        boolean allsucc = true;
                        for (String url : (List<String>) urls) {
                            APFileDownloadRsp response = loadMediaSync(url, imageBusinessKey, null);
                            if (response != null && response.getRetCode() != 0) {
                                allsucc = false;
                                AdLog.logWarn("loadMeidaSync fail,url:" + url);
                                break;
                            }
                        }

                        if (!allsucc) {
                            iterator.remove();
                            continue;
                        }
                    }
                    // This branch handles only an exact match of contentType with this literal;
                    // hrefUrl is downloaded first, and a failure there removes the object before
                    // shortImgUrl is tried.
                    if (TextUtils.equals(objectInfo.contentType, "")) {
                        if (!TextUtils.isEmpty(objectInfo.hrefUrl)) {
                            APFileDownloadRsp rsp1 = loadMediaSync(objectInfo.hrefUrl, imageBusinessKey, null);//hrefUrl
                            if (rsp1 != null && rsp1.getRetCode() != 0) {
                                AdLog.logWarn("loadMeidaSync fail,url:" + objectInfo.hrefUrl);
                                iterator.remove();
                                continue;
                            }
                        }
                        if (!TextUtils.isEmpty(objectInfo.shortImgUrl)) {
                            APFileDownloadRsp rsp2 = loadMediaSync(objectInfo.shortImgUrl, imageBusinessKey, null); // shortImgUrl

                            if (rsp2 != null && rsp2.getRetCode() != 0) {
                                AdLog.logWarn("loadMeidaSync fail,url:" + objectInfo.shortImgUrl);
                                iterator.remove();
                            }
                        }
                    } else if (TextUtils.equals(objectInfo.contentType, "LOTTIE")) {
                        // For Lottie content, an already extracted JSON skips the download, and
                        // its folder's modify time is refreshed through LottieCacheUtil. Otherwise
                        // the zip is downloaded, checked against HREF_MD5 when one is set, and
                        // unpacked. A failed download or unzip removes the object.
                        if (!TextUtils.isEmpty(objectInfo.hrefUrl)) {
                            //json存在
                            File lottieJson = LottieCacheUtil.getLottieJsonFile(objectInfo.hrefUrl);
                            if (lottieJson.exists()) {
                                LottieCacheUtil.touchModifyTime(lottieJson.getParentFile());
                                AdLog.logDebug("loadLottieSync cancel,json exist");
                                continue;
                            }

                            String FILE_MD5 = null;
                            if (objectInfo.bizExtInfo != null && !TextUtils.isEmpty(objectInfo.bizExtInfo.get("HREF_MD5"))) {
                                FILE_MD5 = objectInfo.bizExtInfo.get("HREF_MD5");
                            }

                            APFileDownloadRsp rsp2;
                            if (FILE_MD5 == null) {
                                rsp2 = loadMediaSync(objectInfo.hrefUrl, imageBusinessKey, null);
                            } else {
                                rsp2 = loadMediaSync(objectInfo.hrefUrl, imageBusinessKey, FILE_MD5);
                            }

                            // Code 0 means the zip is in the save path; unzipLottieToCache then
                            // turns it into the JSON that removeUncachedObjects looks for.
                            if (rsp2 != null && rsp2.getRetCode() == 0) {//下载成功 解压 zip-> json
                                if (!LottieCacheUtil.unzipLottieToCache(objectInfo.hrefUrl, rsp2.getFileReq().getSavePath())) {
                                    AdLog.logWarn("unzipLottieSync fail,path:" + rsp2.getFileReq().getSavePath());
                                    HomeDecorationMonitor.reportPerformance("104", "path", rsp2.getFileReq().getSavePath());//download succ, but unzip failed
                                    iterator.remove();
                                }//ELSE解压成功 does nothing
                            } else {//下载失败
                                AdLog.logWarn("loadMeidaSync fail,url:" + objectInfo.hrefUrl);
                                iterator.remove();
                            }
                        }//url为空 继续
                    }
                }
            }
        }
    }

    /**
     * A plain string is split on commas. A string starting with "{" is parsed as a map, and the
     * comma-separated values under the three keys shown are collected in that order. No trimming
     * is done, inner empty segments stay and trailing ones are dropped, so "a,,b," gives [a, "",
     * b]. Empty input gives an empty list, and a parse error keeps whatever was collected before
     * it.
     */
    private static List parseResUrls(String url) {
        List urls = new ArrayList();
        if (TextUtils.isEmpty(url)) {
            return urls;
        }

        try {
            if (url.startsWith("{")) {
                SpaceListTypeReference listType = new SpaceListTypeReference();
                Map content = (Map) JSON.parseObject(url, listType);
                String lottieUrls;
                String str1 = (String) content.get("");
                if (str1 != null) {
                    for (String eachUrl : str1.split(",")) {
                        urls.add(eachUrl);
                    }
                }

                String str2 = (String) content.get("VIDEO");
                if (str2 != null) {
                    for (String eachUrl : str2.split(",")) {
                        urls.add(eachUrl);
                    }
                }

                lottieUrls = (String) content.get("LOTTIE");
                if (lottieUrls != null) {
                    for (String eachlottie : lottieUrls.split(",")) {
                        urls.add(eachlottie);
                    }
                }
            } else {
                for (String eachUrl : url.split(",")) {
                    urls.add(eachUrl);
                }
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
        AdLog.logDebug("parseURL:" + urls);
        return urls;
    }

    /**
     * Only starts asynchronous downloads and never removes objects. The preloadResIds files are
     * fetched for any object when not on a mobile network. The other media are fetched only for
     * spaces with a PRELOAD local rule. On a mobile network, only objects carrying an
     * UrgentPreload key go on to that step.
     */
    public static void preloadResources(final SpaceInfo rsp) {
        if (rsp != null && rsp.spaceObjectList != null && !rsp.spaceObjectList.isEmpty()) {
            // The rule check is done once for the whole space through LbsHelper2.hasRuleType on
            // localRuleList.
            boolean hasPreload = LbsHelper2.hasRuleType(rsp.localRuleList, "PRELOAD");
            ConnectivityManager szService = (ConnectivityManager) LauncherApplicationAgent.getInstance().getApplicationContext()
                .getSystemService("connectivity");
            NetworkInfo activeInfo = (szService == null) ? null : szService.getActiveNetworkInfo();
            // The network type name is compared with MOBILE ignoring case; with no active network
            // isMobile stays false, so downloads go ahead as on a non-mobile network.
            boolean isMobile = activeInfo != null && "MOBILE".equalsIgnoreCase(activeInfo.getTypeName());
            for (SpaceObjectInfo objectInfo : rsp.spaceObjectList) {
                if (objectInfo != null) {

                    if (!isMobile && objectInfo != null && objectInfo.bizExtInfo != null && objectInfo.bizExtInfo.get("preloadResIds") != null) {
                        List urls = parseResUrls(objectInfo.bizExtInfo.get("preloadResIds"));
                        for (String url : (List<String>) urls) {
                            loadMedia(url, getImageBusinessKey(objectInfo), downloadCallback);
                        }
                    }

                    if (hasPreload) {
                        if (isMobile && (objectInfo.bizExtInfo == null || !objectInfo.bizExtInfo.containsKey("UrgentPreload"))) {
                            AdLog.logWarn("preload isMobile:" + isMobile + ",cancel");
                            continue;
                        }

                        String imageBusinessKey = getImageBusinessKey(objectInfo);
                        if (objectInfo != null && objectInfo.bizExtInfo != null && objectInfo.bizExtInfo.get("extraImageUrl") != null) {
                            List urls = parseResUrls(objectInfo.bizExtInfo.get("extraImageUrl"));
                            for (String url : (List<String>) urls) {
                                loadMedia(url, imageBusinessKey, downloadCallback);
                            }
                        }
                        if (objectInfo != null && objectInfo.bizExtInfo != null && objectInfo.bizExtInfo.get("downLoadResIds") != null) {
                            List urls = parseResUrls(objectInfo.bizExtInfo.get("downLoadResIds"));
                            for (String url : (List<String>) urls) {
                                loadMedia(url, imageBusinessKey, downloadCallback);
                            }
                        }
                        // Content types are matched ignoring case here but exactly in
                        // cacheResources and removeUncachedObjects, so a lower-case type can be
                        // preloaded yet fall outside those branches.
                        if ("".equalsIgnoreCase(objectInfo.contentType)) {// 取值为空时表示普通模板
                            if (StringUtils.isNotEmpty(objectInfo.hrefUrl)) {
                                loadMedia(objectInfo.hrefUrl, imageBusinessKey, downloadCallback);
                            }
                            if (StringUtils.isNotEmpty(objectInfo.shortImgUrl)) {
                                loadMedia(objectInfo.shortImgUrl, imageBusinessKey, downloadCallback);
                            }
                            continue;

                        } else if ("LOTTIE".equalsIgnoreCase(objectInfo.contentType)) {
                            if (StringUtils.isNotEmpty(objectInfo.hrefUrl)) {

                                File jsonPath = LottieCacheUtil.getLottieJsonFile(objectInfo.hrefUrl);
                                // An extracted Lottie JSON already in the cache makes the download
                                // pointless; otherwise LottieCacheUtil's own callback handles the
                                // finished zip.
                                if (jsonPath != null && jsonPath.exists()) {//已经缓存成功 不需要预加载了
                                    AdLog.logDebug(
                                        "preloadLottie cancel,path exist,url:" + objectInfo.hrefUrl + " path:" + jsonPath.getAbsolutePath());
                                    continue;
                                }

                                loadMedia(objectInfo.hrefUrl, imageBusinessKey, LottieCacheUtil.downloadCallback);
                            }
                            continue;
                        }

                    }
                }
            }
        }
    }

    /**
     * 判断时间是否是同一月
     */
    public static boolean isSameMonth(long past) {
        // Compares yyyy-MM strings, so the same month in different years does not match.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        String today = sf.format(ServerTimeUtil.getServerTime());
        String pastDay = sf.format(past);
        return pastDay.equals(today);
    }

    /**
     * 判断时间是否是同一周（周一为一周的第一天）
     */
    public static boolean isSameWeek(long past) {
        // Requires the two times to be at most seven whole days apart, then compares WEEK_OF_YEAR
        // with Monday as the first day. The distance check stops equal week numbers from different
        // years from matching. Example: a past Monday 10:00 and a now of Sunday 20:00 are 6 days
        // apart with the same week, so the result is true.
        boolean sameWeek = false;
        long now = ServerTimeUtil.getServerTime();
        if (Math.abs(now - past) / 1000L / 60 / 60 / 24 <= 7) {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.setTimeInMillis(past);
            int pastWeek = calendar.get(Calendar.WEEK_OF_YEAR);
            calendar.setTimeInMillis(now);
            if (pastWeek == calendar.get(Calendar.WEEK_OF_YEAR)) {
                sameWeek = true;
            }
        }
        return sameWeek;
    }

    /**
     * 保存全局操作日志ID
     */
    public static void setGlobalOpLogId(long id) {
        // Commits synchronously so the id is stored before the method returns; getGlobalOpLogId
        // reads the same key.
        APSharedPreferences prefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
            "com.alipay.android.phone.businesscommon");
        prefs.putLong("AdGlobalOpLogId", id);
        prefs.commit();
    }

    /**
     * Never downloads; each object's media must already be in the cache or the object is removed.
     * Lookups go through queryCacheFilePath, which also records the paths found in localPaths.
     */
    public static void removeUncachedObjects(final SpaceInfo rsp) {
        if (rsp != null && rsp.spaceObjectList != null && !rsp.spaceObjectList.isEmpty()) {
            Iterator iterator = rsp.spaceObjectList.iterator();
            while (iterator.hasNext()) {
                SpaceObjectInfo objectInfo = (SpaceObjectInfo) iterator.next();
                if (objectInfo != null) {
                    //extraImageUrl
                    try {
                        if (objectInfo != null && objectInfo.bizExtInfo != null && objectInfo.bizExtInfo.get("extraImageUrl") != null) {
                            // Split on raw commas here rather than through parseResUrls, so the
                            // value is treated as plain comma text. Empty segments are skipped,
                            // and every other segment must be cached.
                            String[] urls = objectInfo.bizExtInfo.get("extraImageUrl").split(",");
                            boolean allsucc = true;
                            for (String url : urls) {
                                if (!TextUtils.isEmpty(url)) {
                                    String cachePath = queryCacheFilePath(url);
                                    if (TextUtils.isEmpty(cachePath)) {
                                        allsucc = false;
                                        break;
                                    }
                                }
                            }
                            if (!allsucc) {
                                iterator.remove();
                                AdLog.logWarn("isResCached fail " + objectInfo.objectId);
                                continue;
                            }
                        }
                    } catch (Exception e) {
                        // An exception in the extraImageUrl check is only logged; the object stays
                        // and goes on to the content-type checks.
                        AdLog.logException(e);
                    }
                    if (TextUtils.equals(objectInfo.contentType, "")) {
                        //hrefUrl
                        if (!TextUtils.isEmpty(objectInfo.hrefUrl) && TextUtils.isEmpty(queryCacheFilePath(objectInfo.hrefUrl))) {
                            iterator.remove();
                            AdLog.logWarn("isResCached fail " + objectInfo.objectId);
                            continue;
                        }

                        //shortImgUrl
                        if (!TextUtils.isEmpty(objectInfo.shortImgUrl) && TextUtils.isEmpty(queryCacheFilePath(objectInfo.shortImgUrl))) {
                            iterator.remove();
                            AdLog.logWarn("isResCached fail " + objectInfo.objectId);
                            continue;
                        }
                    } else if (TextUtils.equals(objectInfo.contentType, "LOTTIE")) {
                        if (!TextUtils.isEmpty(objectInfo.hrefUrl)) {
                            //json存在
                            File lottieJson = LottieCacheUtil.getLottieJsonFile(objectInfo.hrefUrl);
                            // A Lottie object stays only when its extracted JSON file exists; a
                            // downloaded zip that was never unpacked does not count.
                            if (!lottieJson.exists()) {
                                iterator.remove();
                                AdLog.logWarn("isResCached LOTTIE json is not exist," + objectInfo.objectId);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when nothing has been stored under this key.
     */
    public static long getLastOpLogId() {
        APSharedPreferences prefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
            "com.alipay.android.phone.businesscommon");
        return prefs.getLong("", 0);
    }

    /**
     * Commits synchronously under the same key that getLastOpLogId reads.
     */
    public static void setLastOpLogId(long id) {
        APSharedPreferences prefs = SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(),
            "com.alipay.android.phone.businesscommon");
        prefs.putLong("", id);
        prefs.commit();
    }

    /**
     * Acts only when extInfo LOWERDEVICE_SENSITIVE is exactly "true" and
     * DeviceUtil2.getDeviceLevel() returns 1. It then logs a behaviour event carrying the space
     * code and the default Promotion business key. The return value tells the caller whether that
     * condition held.
     */
    public static boolean logPoorDeviceEvent(SpaceInfo spaceInfo) {
        if (spaceInfo != null && TextUtils.equals(AdvertisementUtils.getExtInfo(spaceInfo, "LOWERDEVICE_SENSITIVE"), "true")
            && DeviceUtil2.getDeviceLevel() == 1) {
            String seedId = "";
            String param3 = spaceInfo.spaceCode;
            Behavor behavor = new Behavor();
            behavor.setParam1(null);
            behavor.setParam3(param3);
            behavor.setBehaviourPro(AdvertisementUtils.getLogBusinessKey("Promotion", null));
            behavor.setLoggerLevel(1);
            behavor.setSeedID(seedId);
            LoggerFactory.getBehavorLogger().event("event", behavor);
            AdLog.logTrace("event:" + seedId + " " + param3 + " " + null + " " + null);
            AdLog.logDebug("playOnPoorDevice " + spaceInfo.spaceCode);

            return true;
        }

        return false;
    }

    /**
     * BANNER、ANNOUNCEMENT样式最多显示1个（显示排序后的第一个）
     */
    private static void limitDisplayCount(SpaceInfo spaceInfo) {
        // BANNER and ANNOUNCEMENT styles are capped at 1 whatever displayMaxCount says; a cap of
        // zero or less means no limit. Objects are removed from the end of the sorted list, so
        // five objects with a cap of 3 lose the last two.
        if (null != spaceInfo && null != spaceInfo.spaceObjectList) {
            int displayMaxCount = spaceInfo.displayMaxCount;

            if (TextUtils.equals(spaceInfo.multiStyle, "BANNER") || TextUtils.equals(
                spaceInfo.multiStyle, "ANNOUNCEMENT")) {
                displayMaxCount = 1;
            }
            List spaceObjectList = spaceInfo.spaceObjectList;

            if (displayMaxCount > 0) {
                while (spaceObjectList.size() > displayMaxCount) {
                    SpaceObjectInfo removed = (SpaceObjectInfo) spaceObjectList.remove(spaceObjectList.size() - 1);
                    AdLog.logWarn("checkPriority filter low adid:" + removed.objectId);
                }
            }
        }
    }


    /**
     * 滤掉负值的
     * */
    private static void removeNegativePriority(SpaceInfo spaceInfo) {
        // Runs only when the list holds two or more objects, and pops from the end while priority
        // is negative, stopping at the first non-negative one. Example: [5, -1, 3, -2] becomes [5,
        // -1, 3], and [-1, -2] becomes empty. A list of one negative object is left alone.
        if (null != spaceInfo && null != spaceInfo.spaceObjectList && spaceInfo.spaceObjectList.size() > 1) {
            List spaceObjectList = spaceInfo.spaceObjectList;
            SpaceObjectInfo removed;
            while (spaceObjectList.size() > 0) {
                removed = (SpaceObjectInfo) spaceObjectList.get(spaceObjectList.size() - 1);
                if (removed.priority < 0) {
                    AdLog.logWarn("checkPriority filter negative adid:" + removed.objectId);
                    spaceObjectList.remove(spaceObjectList.size() - 1);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * promotion_layout 解析失败的 删掉
     * */
    private static void removeInvalidTextTemplates(SpaceInfo spaceInfo) {
        // Each object that TemplateResolver reports as having layout text elements has its
        // layoutTextElements parsed, and a null parse result removes the object.
        if (spaceInfo != null && spaceInfo.spaceObjectList != null) {
            List<SpaceObjectInfo> spaceObjectList = spaceInfo.spaceObjectList;
            if (spaceObjectList != null) {
                Iterator<SpaceObjectInfo> iterator = spaceObjectList.iterator();

                while (iterator.hasNext()) {
                    SpaceObjectInfo objectInfo = iterator.next();
                    if (objectInfo != null && TemplateResolver.hasLayoutTextElements(objectInfo)) {
                        String layoutTextElements = objectInfo.bizExtInfo.get("layoutTextElements");
                        if (TemplateResolver.parseTemplate(layoutTextElements) == null) {
                            iterator.remove();
                            AdLog.logWarn("remove invalid textImageTemplate " + objectInfo.objectId);
                        }
                    }
                }
            }

        }
    }
}
