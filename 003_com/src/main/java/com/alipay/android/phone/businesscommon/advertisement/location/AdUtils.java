package com.alipay.android.phone.businesscommon.advertisement.location;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.util.AccessibilityHelper;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.android.phone.businesscommon.advertisement.util.TimeUtil;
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
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 广告位数据转换、过滤与资源缓存工具: turns cached rows into space infos and back, filters a space's
 * objects by fatigue, valid time, crontab and behaviour, fetches their pictures through the
 * multimedia file service and keeps the init state and op log ids in the preferences.
 */
public final class AdUtils {

    private static final String PREFS = "com.alipay.android.phone.businesscommon";

    /**
     * The last answer of a synchronous download; SyncDownloadCallback sets it.
     */
    public static APFileDownloadRsp downloadRsp;

    private static final APFileDownCallback asyncCallback = new AsyncDownloadCallback();
    private static final APFileDownCallback syncCallback = new SyncDownloadCallback();
    private static MultimediaFileService multimediaService;

    private AdUtils() {
    }

    public static SpaceInfo toSpaceInfo(SpaceInfoTable table) {
        if (table == null) {
            return null;
        }
        SpaceInfo spaceInfo = new SpaceInfo();
        spaceInfo.appId = table.appId;
        spaceInfo.reqRpcTime = table.reqRpcTime;
        spaceInfo.rotationTime = table.rotationTime;
        spaceInfo.height = table.height;
        spaceInfo.location = table.location;
        spaceInfo.spaceCode = table.spaceCode;
        spaceInfo.modifyTime = table.modifyTime;
        spaceInfo.displayMaxCount = table.displayMaxCount;
        spaceInfo.close = table.close;
        spaceInfo.type = table.type;
        spaceInfo.updatePolicy = table.updatePolicy;
        spaceInfo.androidViewId = table.viewId;
        spaceInfo.h5ViewId = table.h5ViewId;
        spaceInfo.multiStyle = table.multiStyle;
        try {
            spaceInfo.spaceObjectList = JSON.parseArray(table.spaceObjectList, SpaceObjectInfo.class);
            spaceInfo.localRuleList = JSON.parseArray(table.localRuleList, SpaceRuleInfo.class);
            spaceInfo.feedbackRuleList = JSON.parseArray(table.feedbackRuleList, SpaceRuleInfo.class);
            spaceInfo.spaceFatigues = JSON.parseArray(table.spaceFatigues, SpaceFatigueInfo.class);
            spaceInfo.extInfo = JSON.parseObject(table.extInfo, new TypeReference<Map<String, String>>() {
            });
        } catch (Exception e) {
            AdLogger.logError("toSpaceInfo " + table.spaceCode, e);
        }
        return spaceInfo;
    }

    public static SpaceInfoTable toTable(SpaceInfo spaceInfo) {
        if (spaceInfo == null) {
            return null;
        }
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
            table.localRuleList = JSON.toJSONString(spaceInfo.localRuleList);
            table.feedbackRuleList = JSON.toJSONString(spaceInfo.feedbackRuleList);
            table.spaceFatigues = JSON.toJSONString(spaceInfo.spaceFatigues);
            table.extInfo = JSON.toJSONString(spaceInfo.extInfo);
        } catch (Exception e) {
            AdLogger.logError("toTable " + spaceInfo.spaceCode, e);
        }
        return table;
    }

    /**
     * 预处理广告位：疲劳度、有效期、频次、行为过滤，按优先级排序并限制展示数量
     */
    public static SpaceInfo filterSpaceInfo(SpaceInfo spaceInfo) {
        if (spaceInfo == null || spaceInfo.spaceObjectList == null || spaceInfo.spaceObjectList.isEmpty()) {
            return spaceInfo;
        }
        if (spaceInfo.spaceFatigues != null && !passFatigues(spaceInfo)) {
            AdLogger.warn("checkSpaceFatigue failed, spaceCode:" + spaceInfo.spaceCode);
            spaceInfo.spaceObjectList = null;
            return spaceInfo;
        }
        spaceInfo.spaceObjectList = filterValidObjects(spaceInfo.spaceObjectList);
        if (spaceInfo.spaceObjectList == null) {
            return spaceInfo;
        }
        // Higher priority first; equal priorities keep the earlier start first.
        Collections.sort(spaceInfo.spaceObjectList, new Comparator<SpaceObjectInfo>() {
            @Override
            public int compare(SpaceObjectInfo lhs, SpaceObjectInfo rhs) {
                if (lhs.priority != rhs.priority) {
                    return rhs.priority - lhs.priority;
                }
                return lhs.gmtStart < rhs.gmtStart ? -1 : (lhs.gmtStart == rhs.gmtStart ? 0 : 1);
            }
        });
        int displayMaxCount = spaceInfo.displayMaxCount;
        if (TextUtils.equals(spaceInfo.multiStyle, "BANNER") || TextUtils.equals(spaceInfo.multiStyle, "ANNOUNCEMENT")) {
            displayMaxCount = 1;
        }
        List<SpaceObjectInfo> list = spaceInfo.spaceObjectList;
        if (displayMaxCount > 0) {
            while (list.size() > displayMaxCount) {
                AdLogger.warn("checkPriority filter low adid:" + list.remove(list.size() - 1).objectId);
            }
        }
        while (!list.isEmpty() && list.get(list.size() - 1).priority < 0) {
            AdLogger.warn("checkPriority filter negative adid:" + list.remove(list.size() - 1).objectId);
        }
        return spaceInfo;
    }

    private static boolean passFatigues(SpaceInfo spaceInfo) {
        long now = TimeUtil.currentServerTime();
        for (SpaceFatigueInfo fatigue : spaceInfo.spaceFatigues) {
            if (fatigue == null || now < fatigue.gmtStart || now > fatigue.gmtEnd) {
                continue;
            }
            boolean used = fatigue.showTimes <= fatigue.hadShowedTimes;
            String behavior = fatigue.behavior;
            if ("FCLOSE_AFTER_TIMES".equals(behavior) || "FCLOSE_AFTER_CLICK".equals(behavior)) {
                if (used) {
                    return false;
                }
            } else if ("FCLOSE_EVERYMONTH_TIMES".equals(behavior) || "FCLOSE_EVERYMONTH_CLICK".equals(behavior)) {
                if (used && isThisMonth(fatigue.behaviorUpdateTime)) {
                    return false;
                }
            } else if ("FCLOSE_EVERYWEEK_TIMES".equals(behavior) || "FCLOSE_EVERYWEEK_CLICK".equals(behavior)) {
                if (used && isThisWeek(fatigue.behaviorUpdateTime)) {
                    return false;
                }
            } else if ("FCLOSE_EVERYDAY_TIMES".equals(behavior) || "FCLOSE_EVERYDAY_CLICK".equals(behavior)) {
                if (used && isToday(fatigue.behaviorUpdateTime)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 去除空项及有效期、频次、行为检查失败的
     */
    public static List<SpaceObjectInfo> filterValidObjects(List<SpaceObjectInfo> objects) {
        if (objects == null || objects.isEmpty()) {
            return null;
        }
        long now = TimeUtil.currentServerTime();
        List<SpaceObjectInfo> valid = new ArrayList<SpaceObjectInfo>();
        for (SpaceObjectInfo objectInfo : objects) {
            if (objectInfo == null) {
                continue;
            }
            if (objectInfo.gmtStart != 0 && objectInfo.gmtEnd != 0
                    && (now < objectInfo.gmtStart || now > objectInfo.gmtEnd)) {
                AdLogger.warn("checkValidTime failed,adid:" + objectInfo.objectId + " curTime:" + now);
                continue;
            }
            if (objectInfo.crontabList != null && !objectInfo.crontabList.isEmpty()
                    && !CronMatcher.matchesCron(objectInfo.crontabList, now)) {
                AdLogger.warn("checkFrequency failed,adid:" + objectInfo.objectId + " crontabList:" + objectInfo.crontabList);
                continue;
            }
            if (passBehaviors(objectInfo)) {
                valid.add(objectInfo);
            } else {
                AdLogger.warn("checkBehavior filter adid:" + objectInfo.objectId);
            }
        }
        return valid;
    }

    private static boolean passBehaviors(SpaceObjectInfo objectInfo) {
        if (objectInfo.behaviors == null) {
            return true;
        }
        boolean passed = true;
        for (SpaceObjectBehavior behavior : objectInfo.behaviors) {
            String name = behavior.behavior;
            if ("ALWAYS".equalsIgnoreCase(name)) {
                return true;
            } else if ("CLOSE_AFTER_CLICK".equalsIgnoreCase(name) || "CLOSE_AFTER_TIMES".equalsIgnoreCase(name)
                    || "CLOSE_AFTER_CLOSE".equalsIgnoreCase(name)) {
                if (behavior.showTimes <= behavior.hadShowedTimes) {
                    passed = false;
                }
            } else if ("CLOSE_AFTER_JUMP".equalsIgnoreCase(name)) {
                if (behavior.jumpedByUser) {
                    passed = false;
                }
            } else if ("CLOSE_AFTER_SHUT".equalsIgnoreCase(name)) {
                if (behavior.closedByUser) {
                    passed = false;
                }
            } else if ("CLOSE_EVERYDAY_CLICK".equalsIgnoreCase(name) || "CLOSE_EVERYDAY_TIMES".equalsIgnoreCase(name)
                    || "CLOSE_EVERYDAY_CLOSE".equalsIgnoreCase(name)) {
                if (behavior.showTimes <= behavior.hadShowedTimes && isToday(behavior.behaviorUpdateTime)) {
                    passed = false;
                }
            }
        }
        return passed;
    }

    /**
     * Drops the objects whose promotionBizInfo list does not name the page's promotionBizInfo field.
     */
    public static void filterByBizInfo(Activity activity, SpaceInfo spaceInfo) {
        if (activity == null || spaceInfo == null || spaceInfo.spaceObjectList == null) {
            return;
        }
        String pageBizInfo = null;
        Iterator<SpaceObjectInfo> iterator = spaceInfo.spaceObjectList.iterator();
        while (iterator.hasNext()) {
            SpaceObjectInfo objectInfo = iterator.next();
            if (objectInfo == null || objectInfo.bizExtInfo == null
                    || StringUtils.isEmpty(objectInfo.bizExtInfo.get("promotionBizInfo"))) {
                continue;
            }
            if (pageBizInfo == null) {
                pageBizInfo = getPageBizInfo(activity);
                if (StringUtils.isEmpty(pageBizInfo)) {
                    AdLogger.warn("bizInfoRule == null " + spaceInfo.spaceCode);
                    return;
                }
            }
            boolean matched = false;
            for (String bizInfo : objectInfo.bizExtInfo.get("promotionBizInfo").split(",")) {
                if (pageBizInfo.equals(bizInfo)) {
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                AdLogger.warn("checkBizInfo failed,adid:" + objectInfo.objectId);
                iterator.remove();
            }
        }
    }

    private static String getPageBizInfo(Activity activity) {
        try {
            Field field = activity.getClass().getField("promotionBizInfo");
            return (String) field.get(activity);
        } catch (Exception e) {
            AdLogger.warn("getPageBizInfo", e);
            return null;
        }
    }

    public static String findBizExtValue(SpaceInfo spaceInfo, String key) {
        if (spaceInfo != null && spaceInfo.extInfo != null) {
            return spaceInfo.extInfo.get(key);
        }
        return null;
    }

    /**
     * 跳转到url: through the service's action executor when one is set, else http pages open in the
     * web container and other urls start the app their appId names.
     */
    public static void openActionUrl(String url) {
        AdvertisementService service = (AdvertisementService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
        if (service != null && service.getActionExecutor() != null) {
            service.getActionExecutor().executeAction(url);
            return;
        }
        if (StringUtils.isEmpty(url)) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            String appId;
            if (url.startsWith("http")) {
                bundle.putBoolean("showToolBar", false);
                bundle.putBoolean("showTitleBar", true);
                bundle.putString("url", url);
                appId = "";
            } else {
                Uri uri = Uri.parse(url);
                for (String name : uri.getQueryParameterNames()) {
                    bundle.putString(name, uri.getQueryParameter(name));
                }
                appId = bundle.getString("appId");
                if (StringUtils.isEmpty(appId)) {
                    return;
                }
            }
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("", appId, bundle);
        } catch (Exception e) {
            AdLogger.warn("openActionUrl " + url, e);
        }
    }

    public static void sendClickBroadcast(Activity activity, String spaceCode, String objectId,
                                          Map<String, String> bizExtInfo) {
        Intent intent = new Intent("com.eg.android.AlipayGphone.action.CDP_CLICK_NOTIFY_VIEW_ACTION");
        intent.putExtra("spaceCode", spaceCode);
        intent.putExtra("objectId", objectId);
        if (bizExtInfo != null) {
            for (Map.Entry<String, String> entry : bizExtInfo.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        AdLogger.debug("sendClickBroadcast " + intent);
    }

    /**
     * 扩大点击区域 to at least height by width, centred on the view, through its parent.
     */
    public static void expandTouchArea(View view, int height, int width) {
        Rect bounds = new Rect();
        view.getHitRect(bounds);
        if (bounds.height() < height) {
            int offset = (height - bounds.height()) / 2;
            bounds.top -= offset;
            bounds.bottom += offset;
        }
        if (bounds.width() < width) {
            int offset = (width - bounds.width()) / 2;
            bounds.left -= offset;
            bounds.right += offset;
        }
        if (view.getParent() instanceof View) {
            ((View) view.getParent()).setTouchDelegate(new TouchDelegate(bounds, view));
        }
    }

    public static void setAccessibilityDesc(View view, SpaceObjectInfo spaceObjectInfo) {
        if (view == null) {
            return;
        }
        if (spaceObjectInfo != null && spaceObjectInfo.bizExtInfo != null
                && spaceObjectInfo.bizExtInfo.get("AccessibilityLabel") != null) {
            AccessibilityHelper.setAccessibilityDesc(view, spaceObjectInfo.bizExtInfo.get("AccessibilityLabel"));
        } else if (spaceObjectInfo != null && StringUtils.isNotEmpty(spaceObjectInfo.content)) {
            AccessibilityHelper.setAccessibilityDesc(view, spaceObjectInfo.content);
        } else {
            view.setContentDescription("");
        }
    }

    /**
     * Height of the part of the window that is visible, the status bar left out.
     */
    public static int getVisibleContentHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    private static MultimediaFileService fileService() {
        if (multimediaService == null) {
            multimediaService = (MultimediaFileService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(MultimediaFileService.class.getName());
        }
        return multimediaService;
    }

    private static String imageBusinessKey(SpaceObjectInfo objectInfo) {
        if (objectInfo.bizExtInfo != null && !TextUtils.isEmpty(objectInfo.bizExtInfo.get("ImageBusinessKey"))) {
            return objectInfo.bizExtInfo.get("ImageBusinessKey");
        }
        return "";
    }

    /**
     * The local path of a picture the file service has cached, or null.
     */
    public static String queryCachedFilePath(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        try {
            APFileQueryResult result = fileService().queryCacheFile(url);
            if (result != null && result.success) {
                return result.path;
            }
        } catch (Exception e) {
            AdLogger.logError("queryCachedFilePath", e);
        }
        return null;
    }

    /**
     * 预加载资源: starts the download of every preloaded object's pictures, on Wi-Fi only unless the
     * object asks for UrgentPreload.
     */
    public static void preloadMedia(SpaceInfo spaceInfo) {
        if (spaceInfo == null || spaceInfo.spaceObjectList == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) LauncherApplicationAgent.getInstance()
                .getApplicationContext().getSystemService("connectivity");
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean mobile = info != null && "MOBILE".equalsIgnoreCase(info.getTypeName());
        for (SpaceObjectInfo objectInfo : spaceInfo.spaceObjectList) {
            if (objectInfo == null || !objectInfo.preload) {
                continue;
            }
            if (mobile && (objectInfo.bizExtInfo == null || !objectInfo.bizExtInfo.containsKey("UrgentPreload"))) {
                AdLogger.warn("preload on mobile network cancelled, adid:" + objectInfo.objectId);
                continue;
            }
            for (String url : mediaUrls(objectInfo)) {
                fileService().downLoad(url, asyncCallback, imageBusinessKey(objectInfo));
            }
        }
    }

    /**
     * 同步缓存图片: downloads each object's pictures and drops the objects whose pictures fail.
     */
    public static void loadAdImages(SpaceInfo spaceInfo) {
        if (spaceInfo == null || spaceInfo.spaceObjectList == null) {
            return;
        }
        Iterator<SpaceObjectInfo> iterator = spaceInfo.spaceObjectList.iterator();
        while (iterator.hasNext()) {
            SpaceObjectInfo objectInfo = iterator.next();
            if (objectInfo == null) {
                continue;
            }
            for (String url : mediaUrls(objectInfo)) {
                APFileDownloadRsp rsp = loadSync(url, imageBusinessKey(objectInfo));
                if (rsp == null || rsp.getRetCode() != 0) {
                    AdLogger.warn("loadAdImages fail,url:" + url);
                    iterator.remove();
                    break;
                }
            }
        }
    }

    private static List<String> mediaUrls(SpaceObjectInfo objectInfo) {
        List<String> urls = new ArrayList<String>();
        if (TextUtils.equals(objectInfo.contentType, "PIC") || TextUtils.equals(objectInfo.contentType, "URL")) {
            if (StringUtils.isNotEmpty(objectInfo.hrefUrl)) {
                urls.add(objectInfo.hrefUrl);
            }
            if (StringUtils.isNotEmpty(objectInfo.shortImgUrl)) {
                urls.add(objectInfo.shortImgUrl);
            }
        }
        if (objectInfo.bizExtInfo != null && StringUtils.isNotEmpty(objectInfo.bizExtInfo.get("extraImageUrl"))) {
            for (String url : objectInfo.bizExtInfo.get("extraImageUrl").split(",")) {
                urls.add(url);
            }
        }
        return urls;
    }

    private static synchronized APFileDownloadRsp loadSync(String url, String businessKey) {
        APFileReq req = new APFileReq();
        req.setCloudId(url);
        downloadRsp = null;
        try {
            fileService().downLoadSync(req, syncCallback, businessKey);
            return downloadRsp;
        } catch (Exception e) {
            AdLogger.logError("loadSync " + url, e);
            return null;
        }
    }

    private static APSharedPreferences prefs() {
        return SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext(), PREFS);
    }

    private static String currentUserId() {
        AdvertisementService service = (AdvertisementService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
        return service == null ? null : service.getUseId();
    }

    /**
     * Keeps whether the init query was stored, for the user now signed in.
     */
    public static void saveInitState(boolean init) {
        APSharedPreferences prefs = prefs();
        prefs.putBoolean("AdInitialed", init);
        String userId = currentUserId();
        if (userId != null) {
            prefs.putString("AdLastLoginUser", userId);
        }
        prefs.commit();
    }

    public static boolean isInitForCurrentUser() {
        APSharedPreferences prefs = prefs();
        String lastUserId = prefs.getString("AdLastLoginUser", "");
        String userId = currentUserId();
        if (StringUtils.isEmpty(userId)) {
            userId = lastUserId;
        }
        return lastUserId.equals(userId) && prefs.getBoolean("AdInitialed", false);
    }

    public static long getGlobalOpLogId() {
        return prefs().getLong("AdGlobalOpLogId", 0);
    }

    public static void setGlobalOpLogId(long id) {
        APSharedPreferences prefs = prefs();
        prefs.putLong("AdGlobalOpLogId", id);
        prefs.commit();
    }

    public static long getUserOpLogId() {
        return prefs().getLong("AdUserOpLogId", 0);
    }

    public static void setUserOpLogId(long id) {
        APSharedPreferences prefs = prefs();
        prefs.putLong("AdUserOpLogId", id);
        prefs.commit();
    }

    /**
     * 判断时间是否是今天 (by the server clock)
     */
    public static boolean isToday(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(time).equals(format.format(TimeUtil.currentServerTime()));
    }

    public static boolean isThisMonth(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        return format.format(time).equals(format.format(TimeUtil.currentServerTime()));
    }

    /**
     * 判断时间是否是本周（周一为一周的第一天）
     */
    public static boolean isThisWeek(long time) {
        long now = TimeUtil.currentServerTime();
        if (Math.abs(now - time) / 1000L / 60 / 60 / 24 > 7) {
            return false;
        }
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTimeInMillis(time);
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        calendar.setTimeInMillis(now);
        return week == calendar.get(Calendar.WEEK_OF_YEAR);
    }
}
