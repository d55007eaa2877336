/*
 * Sends this module's tracking events (click, expose, slide, merged expose and page lifecycle) to
 * SpmTracker, and reads page data back from TrackerHelper. Every event goes through a gate read
 * from online config once, when the class loads. Extra parameters get the current city and
 * location through checkParam4, and short spm ids get the page spm in front of them through
 * prefixPageSpm. It also keeps a static map of trace ids keyed by page plus response, calls
 * optional databoard and inspector classes through reflection, and sets spm tags on rows of
 * dialogs and popup menus by finding their child views.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.ReflectUtils;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUCornerListView;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.AUPopMenu;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.monitor.track.interceptor.AutoClickInterceptor;
import com.alipay.mobile.monitor.track.spm.TrackerHelper;
import com.lorrezo.android.asyncdisplay.node.ADNode;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Wraps SpmTracker and TrackerHelper for this module. Every event is tagged "LORREZO". Extra
 * parameters gain city and location fields, and short spm ids are prefixed with the page spm
 * before sending.
 */
public class SpmMonitorWrap {
    /**
     * Lazily created map from page string plus response-key string to trace id. It is only filled
     * by saveTraceId and emptied by the remove and clear methods.
     */
    private static Map traceIdMap;
    /**
     * Set once in the static block. It gates the reflective databoard calls, so those calls are
     * skipped when the databoard class could not be loaded.
     */
    private static boolean databoardAvailable;
    /**
     * Stays false unless a debug build finds the inspector hook class. Only setViewSpmTag reads
     * it, for popup views.
     */
    private static boolean inspectorAvailable;
    /**
     * Sent as the "cityid" extra in checkParam4. notifyCityChanged sets it only while it is empty
     * or when firstStarted is true.
     */
    private static String cityId;
    /**
     * Created on the first setViewSpmTagForDialog call, so it is bound to that thread's Looper and
     * is reused after that.
     */
    private static Handler dialogHandler;
    /**
     * The "-1" default is replaced in the static block by the config value, which may then be
     * null. Both null and "-1" count as enabled in isSpmEnabled.
     */
    private static String spmMonitorSwitch = "-1";
    /**
     * Read only by isAllowedAddHeader; only the exact value "0" turns page-id headers off.
     */
    private static String pageTsRpcHeaderSwitch = "-1";
    /**
     * Updated on each pageOnResume that finds a last known location, then sent as "_lat" and
     * "_lot" until the next update.
     */
    private static String latitude;
    private static String longitude;

    static {
        // In release builds this lookup is skipped, and inspectorAvailable keeps its default
        // false.
        if (CommonUtils.isDebug) {//只有debug包才需要添加inspector调用
            try {
                // A null class loader means the bundle is absent. ClassNotFoundException means the
                // bundle exists but lacks the hook class. Either way the flag is false.
                ClassLoader inspectorLoader = LauncherApplicationAgent.getInstance().getBundleContext()
                        .findClassLoaderByBundleName("android-phone-wallet-inspector");
                if (inspectorLoader != null) {
                    inspectorLoader.loadClass("com.alipay.android.phone.discovery.inspector.app.spm.SpmHook");
                    inspectorAvailable = true;
                } else {
                    inspectorAvailable = false;
                }
            } catch (ClassNotFoundException e) {
                inspectorAvailable = false;
            }
        }

        // The databoard probe runs in every build. notifyCityChanged and notifyDataboardRefresh
        // check its result before they use reflection.
        try {
            ClassLoader databoardLoader = LauncherApplicationAgent.getInstance().getBundleContext().findClassLoaderByBundleName("android-phone-wallet-databoard");
            if (databoardLoader != null) {
                databoardLoader.loadClass("com.alipay.android.phone.wallet.databoard.AdapterForDataboard");
                databoardAvailable = true;
            } else {
                databoardAvailable = false;
            }
        } catch (ClassNotFoundException e) {
            databoardAvailable = false;
        }
        SpmTracker.setIsDebug(CommonUtils.isDebug);

        // Both switches are read only here, so a config change made while the app runs does not
        // take effect in these methods until the class is loaded again.
        spmMonitorSwitch = GlobalConfigHelper.getConfigValue("SWITCH_SPM_MONITOR");
        pageTsRpcHeaderSwitch = GlobalConfigHelper.getConfigValue("SWITCH_PAGETS_RPC_HEADER");
    }

    //短spm前拼接页面spm
    private static String prefixPageSpm(Object window, String spmIdBefore) {
        // Ids that are null, have three or more dot-separated parts, or start with "a" pass
        // through the empty branch unchanged. For example "c12.d34" splits into two parts and
        // starts with "c", so with page spm "a1.b2" it becomes "a1.b2.c12.d34". If the page spm is
        // empty, or the id already contains it, the id is returned as given.
        O2OLog.getInstance().debug("O2OBehaviour", "checkHasPageSpm spmIdBefore:" + spmIdBefore);
        //如果spm不是短spm，或者是完整spm，则直接使用，否则需要拼接完整spm
        if (spmIdBefore == null
                || spmIdBefore.split("\\.").length >= 3
                || spmIdBefore.startsWith("a")){
        }
        else {
            String pageSpm = TrackerHelper.instance.getPageSpm(CommonUtils.convertWindow(window));
            if (!TextUtils.isEmpty(pageSpm)
                    && !spmIdBefore.contains(pageSpm)) {
                spmIdBefore = pageSpm + "." + spmIdBefore;
            }
        }
        O2OLog.getInstance().debug("O2OBehaviour", "checkHasPageSpm spmIdAfter:" + spmIdBefore);
        return spmIdBefore;
    }

    /**
     * spm开关是否开启：配置为0或1时关闭，其余（包括在线配置中拿不到时的-1）开启
     */
    private static boolean isSpmEnabled() {
        // A null config value is neither "0" nor "1", so spm tracking stays on when the config
        // lookup returned nothing.
        return !("0".equals(spmMonitorSwitch) || "1".equals(spmMonitorSwitch));
    }

    /**
     * 点击
     *
     * @param window
     * @param spmid
     * @param extparams
     */
    public static void behaviorClick(Object window, String spmid, Map extparams, String... extBizTypes/*不定长*/) {
        if (isSpmEnabled()) {
            // The debug toast only warns; the event is still sent after convertWindow. A null
            // window skips the warning here.
            if (window != null && !(window instanceof Context)) {
                if (CommonUtils.isDebug) {
                    Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(),
                            "behaviorClick: window不是Context类型，确认OK请忽略，仅在debug包提示！", Toast.LENGTH_SHORT).show();
                }
            }
            // checkParam4 builds a new map, so the caller's extparams is never changed by the
            // added city and location fields.
            SpmTracker.click(CommonUtils.convertWindow(window), prefixPageSpm(window, spmid), "LORREZO", 1, checkParam4(extparams));
        }
    }

    /**
     * 点击
     *
     * @param window
     * @param spmid
     */
    public static void behaviorClick(Object window, String spmid, String... extBizTypes/*不定长*/) {
        // Delegates with an empty map, so the event still carries the city and location fields.
        SpmMonitorWrap.behaviorClick(window, spmid, new HashMap());
    }

    /**
     * 控件打点(曝光)
     *
     * @param window
     * @param spmid
     * @param extparams
     * @param extBizTypes
     */

    public static void behaviorExpose(Object window, String spmid, Map extparams, String... extBizTypes/*不定长*/) {
        if (isSpmEnabled()) {
            if (window != null && !(window instanceof Context)) {
                if (CommonUtils.isDebug) {
                    Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(),
                            "behaviorExpose: window不是Context类型，确认OK请忽略，仅在debug包提示！", Toast.LENGTH_SHORT).show();
                }
            }
            // Same flow as behaviorClick: a short spm id is expanded with the page spm before the
            // expose is recorded.
            SpmTracker.expose(CommonUtils.convertWindow(window), prefixPageSpm(window, spmid), "LORREZO", 1, checkParam4(extparams));
        }
    }

    /**
     * 滑动事件
     *
     * @param window
     * @param spmid
     * @param extparams
     * @param extBizTypes
     */

    public static void behaviorSlide(Object window, String spmid, Map extparams, String... extBizTypes/*不定长*/) {
        if (isSpmEnabled()) {
            if (window != null && !(window instanceof Context)) {
                if (CommonUtils.isDebug) {
                    Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(),
                            "behaviorSlide: window不是Context类型，确认OK请忽略，仅在debug包提示！", Toast.LENGTH_SHORT).show();
                }
            }
            // Unlike click and expose, the spm id is passed as given, without prefixPageSpm.
            SpmTracker.slide(CommonUtils.convertWindow(window), spmid, "LORREZO", 1, checkParam4(extparams));
        }
    }

    /**
     * 滑动打点
     *
     * @param window
     * @param spmid
     */
    public static void behaviorSlide(Object window, String spmid, String... extBizTypes/*不定长*/) {
        SpmMonitorWrap.behaviorSlide(window, spmid, new HashMap());
    }

    /**
     * 分析参数
     *
     * @param params
     */

    public static Map checkParam4(Map params) {
        // In debug builds a caller-supplied "cityid" key throws at once. In other builds it is
        // copied and then replaced whenever cityId is non-empty.
        if (CommonUtils.isDebug && params != null) {
            if (params.containsKey("cityid")) {
                throw new IllegalArgumentException("\"cityid\"是保留字段，扩展参数中key不能使用\"cityid\"");
            }
        }
        // A fresh map is built each time. Null or empty input yields a map holding only the fields
        // below that are non-empty. For example, with cityId "310100" and no location, the result
        // is {cityid=310100}.
        Map result = new HashMap();
        if (params != null && !params.isEmpty()) {
            result.putAll(params);
        }
        if (!TextUtils.isEmpty(cityId)) {
            result.put("cityid", cityId);
        }
        if (!TextUtils.isEmpty(latitude)) {
            result.put("_lat", latitude);
        }
        if (!TextUtils.isEmpty(longitude)) {
            result.put("_lot", longitude);
        }
        return result;
    }

    public static void clearAdNodeSpmTag(ADNode node) {
        // Sets the tag to an empty string rather than removing it.
        node.setTag(AutoClickInterceptor.TAG_ID, "");
    }

    /**
     * 合并曝光
     *
     * @param window
     * @param key
     * @param bizType
     * @param exposeExtParam
     * @param mergeTime
     */
    public static void mergeExpose(Object window, String key, String bizType, Map exposeExtParam, int mergeTime) {
        if (isSpmEnabled()) {
            if (window != null && !(window instanceof Context)) {
                if (CommonUtils.isDebug) {
                    Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(),
                            "mergeExpose: window不是Context类型，确认OK请忽略，仅在debug包提示！", Toast.LENGTH_SHORT).show();
                }
            }
            // This overload passes bizType and exposeExtParam as given, without checkParam4, so no
            // city or location fields are added.
            SpmTracker.mergeExpose(CommonUtils.convertWindow(window), prefixPageSpm(window, key), "LORREZO", bizType, exposeExtParam, mergeTime);
        }
    }

    /**
     * 合并曝光
     *
     * @param window
     * @param key
     * @param exposeExtParam
     * @param mergeTime
     */
    public static void mergeExpose(Object window, String key, Map exposeExtParam, int mergeTime) {
        // An int as the fourth argument resolves to this overload, which uses an empty bizType.
        // String arguments resolve to the varargs overload below.
        SpmMonitorWrap.mergeExpose(window, key, "", exposeExtParam, mergeTime);
    }

    /**
     * @param window
     * @param key
     * @param exposeExtParam
     * @param extBizTypes
     */
    public static void mergeExpose(Object window, String key, Map exposeExtParam, String... extBizTypes/*不定长*/) {
        if (isSpmEnabled()) {
            if (window != null && !(window instanceof Context)) {
                if (CommonUtils.isDebug) {
                    Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(),
                            "mergeExpose: window不是Context类型，确认OK请忽略，仅在debug包提示！", Toast.LENGTH_SHORT).show();
                }
            }
            // Unlike the bizType overload, this one sends the constant 1 and the parameters after
            // checkParam4.
            SpmTracker.mergeExpose(CommonUtils.convertWindow(window), prefixPageSpm(window, key),"LORREZO", 1, checkParam4(exposeExtParam));
        }
    }

    /**
     * 页面创建
     *
     * @param window
     * @param key
     */
    public static void pageOnCreate(Object window,
                                    String key) {
        // Delegates with a null page name to convertWindow.
        SpmMonitorWrap.pageOnCreate(window, key, null);
    }

    /**
     * 页面创建
     *
     * @param window
     * @param key
     */
    public static void pageOnCreate(Object window,
                                    String key,
                                    String pageName) {
        if (isSpmEnabled()) {
            if (CommonUtils.isDebug) {
                O2OLog.getInstance().debug("O2OBehaviour", "pageOnCreate spmId:" + key + ";window:" + window);
            }
            // Here there is no null check, so a null window also shows the debug toast before the
            // create event is sent.
            if (!(window instanceof Context)) {
                if (CommonUtils.isDebug) {
                    Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(),
                            "pageOnCreate: window不是Context类型，确认OK请忽略，仅在debug包提示！", Toast.LENGTH_SHORT).show();
                }
            }
            SpmTracker.onPageCreate(CommonUtils.convertWindow(window, true, pageName), key);
        }
    }

    /**
     * 页面销毁
     *
     * @param window
     */
    public static void pageOnDestory(Object window) {
        if (isSpmEnabled()) {
            if (CommonUtils.isDebug) {
                O2OLog.getInstance().debug("O2OBehaviour", "pageOnDestory window:" + window);
            }
            if (!(window instanceof Context)) {
                if (CommonUtils.isDebug) {
                    Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(),
                            "pageOnDestory: window不是Context类型，确认OK请忽略，仅在debug包提示！", Toast.LENGTH_SHORT).show();
                }
            }
            // Trace ids saved for this page are dropped after the destroy event, so later
            // getTraceId calls no longer see them.
            SpmTracker.onPageDestroy(CommonUtils.convertWindow(window));
            clearTraceId(window);
        }
    }

    /**
     * 页面暂停
     *
     * @param window
     * @param key
     */
    public static void pageOnPause(Object window,
                                   String key,
                                   HashMap extParams,
                                   String bizType) {
        // Delegates with a null page name. extParams still passes through checkParam4 in the full
        // overload.
        pageOnPause(window, key, extParams, bizType, null);
    }

    /**
     * 页面暂停
     *
     * @param window
     * @param key
     */
    public static void pageOnPause(Object window,
                                   String key,
                                   HashMap extParams,
                                   String bizType,
                                   String pageName) {

        if (isSpmEnabled()) {
            if (CommonUtils.isDebug) {
                O2OLog.getInstance().debug("O2OBehaviour", "pageOnPause spmId:" + key + ";window:" + window);
            }
            if (!(window instanceof Context)) {
                if (CommonUtils.isDebug) {
                    Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(),
                            "pageOnPause: window不是Context类型，确认OK请忽略，仅在debug包提示！", Toast.LENGTH_SHORT).show();
                }
            }
            // The pause event carries the extra parameters with city and location added, plus the
            // caller's bizType.
            SpmTracker.onPagePause(CommonUtils.convertWindow(window, true, pageName), key,"LORREZO",checkParam4(extParams),bizType);
        }
    }

    /**
     * 页面恢复
     *
     * @param window
     * @param key
     */
    public static void pageOnResume(Object window, String key) {
        // Delegates with a null page name.
        SpmMonitorWrap.pageOnResume(window, key, null);
    }

    /**
     * 页面恢复
     *
     * @param window
     * @param key
     */
    public static void pageOnResume(Object window,
                                    String key,
                                    String pageName) {
        if (isSpmEnabled()) {
            if (CommonUtils.isDebug) {
                O2OLog.getInstance().debug("O2OBehaviour", "pageOnResume spmId:" + key + ";window:" + window);
            }
            if (!(window instanceof Context)) {
                if (CommonUtils.isDebug) {
                    Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(),
                            "pageOnResume: window不是Context类型，确认OK请忽略，仅在debug包提示！", Toast.LENGTH_SHORT).show();
                }
            }

            // Location is refreshed here, before the resume event. Later events then carry the
            // newest coordinates. If no location is known, the previous values are kept. Adding ""
            // turns each double into its decimal string form.
            LBSLocation lastLocation = CommonUtils.getLastKnownLocation();
            if (lastLocation != null) {
                latitude = lastLocation.getLatitude() + "";
                longitude = lastLocation.getLongitude() + "";
            }
            SpmTracker.onPageResume(CommonUtils.convertWindow(window, true, pageName), key);
        }
    }

    public static void notifyCityChanged(
            String cityCode,
            String cityName,
            boolean firstStarted,
            boolean restored) {
        // Once cityId holds a value, later calls change it only when firstStarted is true. The
        // update happens before the databoard check, so it applies even without databoard.
        if (TextUtils.isEmpty(cityId) || firstStarted) {//尚未赋值或firstStarted时更新cityId
            cityId = cityCode;
        }

        if (!databoardAvailable) {
            return;
        }

        try {
            O2OLog.getInstance().debug("O2OBehaviour", "notifyCityChanged citycode:" + cityCode + ";cityname:" + cityName);

            // The class is loaded again on each call rather than kept. Any reflective or
            // invocation failure is caught and only logged under "databoardError".
            Class<?> databoardClass = LauncherApplicationAgent.getInstance().getBundleContext()
                    .findClassLoaderByBundleName("android-phone-wallet-databoard").loadClass("com.alipay.android.phone.wallet.databoard.AdapterForDataboard");
            Method methodOnCityChanged = databoardClass.getMethod("onCityChanged", new Class[]{String.class, String.class, boolean.class, boolean.class});
            methodOnCityChanged.invoke(databoardClass, new Object[]{cityCode, cityName, firstStarted, restored});
        } catch (Exception e) {
            O2OLog.getInstance().debug("databoardError", e.toString());
        }
    }

    /**
     * 清除本地存储的traceId
     *
     * @param responseKey
     */
    public static void removeTraceIdBy(Object responseKey) {
        // Returns at once if no trace id was ever saved.
        if (traceIdMap == null) {
            return;
        }
        String key4Response = CommonUtils.objectToString(responseKey);
        O2OLog.getInstance().debug("O2OBehaviour", "removeTraceId responseKey:" + key4Response);

        // Matching is by suffix only, so this removes the entry for this response key under every
        // page. The iterator's remove avoids ConcurrentModificationException while the map is
        // being walked.
        Set<String> sets = traceIdMap.keySet();
        Iterator<String> iterator = sets.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.endsWith(key4Response)) {
                O2OLog.getInstance().debug("O2OBehaviour", "removeTraceId traceId:" + traceIdMap.get(key));
                iterator.remove();
            }
        }
    }


    /**
     * 保存本地存储的traceId
     *
     * @param window
     * @param responseKey
     * @param traceId
     */
    public static void saveTraceId(Object window, Object responseKey, String traceId) {
        // Keys are the page string followed by the response string. For example, page "P@1a" and
        // response "R7" give key "P@1aR7". A second save with the same pair overwrites the first.
        if (traceIdMap == null) {
            traceIdMap = new HashMap();
        }
        String key4Page = CommonUtils.objectToString(CommonUtils.convertWindow(window));
        String key4Response = CommonUtils.objectToString(responseKey);
        traceIdMap.put(key4Page + key4Response, traceId);
        if (CommonUtils.isDebug) {
            O2OLog.getInstance().debug("O2OBehaviour", "saveTraceId totalsize:" + traceIdMap.size());
        }
    }

    /**
     * Removes every entry whose key starts with this page's string, which is the prefix
     * saveTraceId wrote.
     */
    public static void clearTraceId(Object window) {
        if (traceIdMap != null) {
            String key4Page = CommonUtils.objectToString(CommonUtils.convertWindow(window));

            Iterator<Map.Entry<String, String>> iterator = traceIdMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry.getKey().startsWith(key4Page)) {
                    iterator.remove();
                }
            }
            if (CommonUtils.isDebug) {
                O2OLog.getInstance().debug("O2OBehaviour", "clearTraceId totalsize:" + traceIdMap.size());
            }
        }
    }

    /**
     * 获取本地存储的traceId
     *
     * @param responseKey
     */
    public static String getTraceId(Object responseKey) {
        // Returns null when the map was never created or when no key ends with the response
        // string.
        if (traceIdMap == null) {
            return null;
        }
        String key4Response = CommonUtils.objectToString(responseKey);
        O2OLog.getInstance().debug("O2OBehaviour", "getTraceId responseKey:" + key4Response);

        // Returns the first suffix match in HashMap iteration order. If several pages saved the
        // same response key, which page's trace id is returned is not fixed.
        Set<String> sets = traceIdMap.keySet();
        Iterator<String> iterator = sets.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.endsWith(key4Response)) {
                O2OLog.getInstance().debug("O2OBehaviour", "getTraceId traceId:" + traceIdMap.get(key));
                return (String) traceIdMap.get(key);
            }
        }
        return null;
    }

    /**
     * Same reflective pattern as notifyCityChanged: it is skipped when the databoard probe failed,
     * and any exception is only logged.
     */
    public static void notifyDataboardRefresh() {
        if (!databoardAvailable) {
            return;
        }
        try {
            O2OLog.getInstance().debug("O2OBehaviour", "notifyDataboardRefresh");

            Class<?> databoardClass = LauncherApplicationAgent.getInstance().getBundleContext()
                    .findClassLoaderByBundleName("android-phone-wallet-databoard").loadClass("com.alipay.android.phone.wallet.databoard.AdapterForDataboard");
            Method method = databoardClass.getMethod("notifyDataboardRefresh");
            method.invoke(databoardClass);
        } catch (Exception e) {
            O2OLog.getInstance().debug("databoardError", e.toString());
        }
    }

    public static void clearViewSpmTag(View view) {
        SpmTracker.clearViewSpmTag(view);
    }

    /**
     * 获取页面的来源spm
     *
     * @param window
     */
    public static String getSrcSpm(Object window) {
        // Only a debug-build warning; the source spm is still read after convertWindow.
        if (!(window instanceof Context)) {
            if (CommonUtils.isDebug) {
                Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(),
                        "getSrcSpm: window不是Context类型，确认OK请忽略，仅在debug包提示！", Toast.LENGTH_SHORT).show();
            }
        }

        return TrackerHelper.instance.getSrcSpm(CommonUtils.convertWindow(window));
    }

    public static void setAdNodeSpmTag(String pageId, ADNode node) {
        // Delegates with the popup flag set to false.
        setAdNodeSpmTag(pageId, node, false);
    }

    public static void setAdNodeSpmTag(String s, ADNode adnode, boolean ispopupview) {
        if (isSpmEnabled()) {
            if (CommonUtils.isDebug) {
                O2OLog.getInstance().debug("O2OBehaviour", "setAdNodeSpmTag spmId:" + s + ";ADNode:" + adnode + ";isPopupView:" + ispopupview);
            }
            if (!TextUtils.isEmpty(s) && adnode != null) {
                // The node's own context is used as the window for prefixing, so the tag holds the
                // full page spm when the id was short.
                adnode.setTag(AutoClickInterceptor.TAG_ID, prefixPageSpm(adnode.getContext(), s));
            }
        }
    }

    /**
     * 为打点控件设定spm Tag
     *
     * @param pageId
     * @param view
     */
    public static void setViewSpmTag(String pageId, View view) {
        // Delegates with the popup flag set to false, so the inspector hook is not called.
        setViewSpmTag(pageId, view, false);
    }

    public static void setViewSpmTag(String pageId, View view, boolean isPopupView) {
        if (isSpmEnabled()) {
            if (CommonUtils.isDebug) {
                O2OLog.getInstance().debug("O2OBehaviour", "setViewSpmTag spmId:" + pageId + ";view:" + view);
            }
            if (!TextUtils.isEmpty(pageId) && view != null) {
                SpmTracker.setViewSpmTag(view, prefixPageSpm(view.getContext(), pageId), isPopupView);
                if (isPopupView) {
                    // The tag is read back after SpmTracker has set it, so the inspector receives
                    // the final spm value stored on the view.
                    String spmId = (String) view.getTag(AutoClickInterceptor.TAG_ID);
                    // Only debug builds can have inspectorAvailable set, so in release builds the
                    // hook is never called. Failures are logged under "inspectorError".
                    if (inspectorAvailable) {
                        try {
                            O2OLog.getInstance().debug("O2OBehaviour", "inspectorViewTagHook spmId:" + spmId);
                            Class<?> inspectorHookClass = LauncherApplicationAgent.getInstance().getBundleContext()
                                    .findClassLoaderByBundleName("android-phone-wallet-inspector").loadClass("com.alipay.android.phone.discovery.inspector.app.spm.SpmHook");
                            Method method = inspectorHookClass.getMethod("showViewTag", new Class[]{View.class, String.class});
                            method.invoke(inspectorHookClass, new Object[]{view, spmId});
                        } catch (Exception e) {
                            O2OLog.getInstance().debug("inspectorError", e.toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取小程序页面id，不允许添加header时返回C_NOT_ALLOWED
     */
    public static String getMiniPageId(Object window) {
        String caller = "getMiniPageId";
        // Only the header switch is checked here, not isSpmEnabled.
        if (!isAllowedAddHeader()) {
            return "C_NOT_ALLOWED";
        }
        if (!(window instanceof Context)) {
            if (CommonUtils.isDebug) {
                Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(),
                        caller + ": window不是Context类型，确认OK请忽略，仅在debug包提示！", Toast.LENGTH_SHORT).show();
            }
        }
        return TrackerHelper.instance.getMiniPageId(CommonUtils.convertWindow(window));
    }

    /**
     * 获取页面id，不允许添加header时返回C_NOT_ALLOWED
     */
    public static String getPageId(Object window) {
        if (!isAllowedAddHeader()) {
            return "C_NOT_ALLOWED";
        }
        if (!(window instanceof Context)) {
            if (CommonUtils.isDebug) {
                Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(),
                        "getPageId: window不是Context类型，确认OK请忽略，仅在debug包提示！", Toast.LENGTH_SHORT).show();
            }
        }
        // Same gate and debug warning as getMiniPageId, but it returns the ordinary page id.
        return TrackerHelper.instance.getPageId(CommonUtils.convertWindow(window));
    }

    public static Map getTracerInfo(Object window) {
        if (!(window instanceof Context)) {
            if (CommonUtils.isDebug) {
                Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(),
                        "getTracerInfo: window不是Context类型，确认OK请忽略，仅在debug包提示！", Toast.LENGTH_SHORT).show();
            }
        }
        // There is no enable or header gate; the tracer info is always returned from
        // TrackerHelper.
        return TrackerHelper.instance.getTracerInfo(CommonUtils.convertWindow(window));
    }


    public static void updateSrcSpm(Object window, String pageChInfo) {
        if (!(window instanceof Context)) {
            if (CommonUtils.isDebug) {
                Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(),
                        "updateSrcSpm: window不是Context类型，确认OK请忽略，仅在debug包提示！", Toast.LENGTH_SHORT).show();
            }
        }
        // There is no enable gate; the page's source spm is always updated with the given chInfo.
        TrackerHelper.instance.upateSrcSpm(CommonUtils.convertWindow(window), pageChInfo);
    }

    /**
     * 根据window获取页面的chInfo
     */
    public static String getPageChInfo(Object window) {
        // Unlike the other readers, this one has no debug warning for a non-Context window.
        return TrackerHelper.instance.getPageChInfo(CommonUtils.convertWindow(window));
    }


    /**
     * 性能监控点
     */
    public static void performance(String type, String caller, String message) {
        // A missing type or caller drops the point silently. An empty message is still recorded.
        if(TextUtils.isEmpty(type) || TextUtils.isEmpty(caller)) {
            return;
        }

        new Performance.Builder().setSubType("O2O_Lorrezo").setParam1(type).
                setParam2(caller).setParam3(message).performance(PerformanceID.MONITORPOINT_PERFORMANCE);
    }

    /**
     * 支持带ext参数的监控点
     */
    public static void performanceExt(String type, String caller, String message, String key, String value) {
        if(TextUtils.isEmpty(type) || TextUtils.isEmpty(caller)) {
            return;
        }

        Performance performance = new Performance();
        performance.setSubType("O2O_Lorrezo");
        performance.setParam1(type);
        performance.setParam2(caller);
        performance.setParam3(message);
        // The ext pair is added only when both key and value are non-empty; otherwise the point is
        // sent without it.
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
          performance.addExtParam(key, value);
        }
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
    }

    /**
     * 获取当前页面最近一次点击的spmId
     */
    public static String getLastSpmIdOfTopPage() {
        // Uses the page SpmTracker reports as top of stack when this is called.
        return TrackerHelper.instance.getLastClickSpmIdByPage(getTopPage());
    }

    //获取栈顶页面
    public static Object getTopPage() {
        return SpmTracker.getTopPage();
    }

    //发header前判断逻辑
    public static boolean isAllowedAddHeader() {
        if(CommonUtils.isDebug) {
            O2OLog.getInstance().debug("O2OBehaviour", "RpcExecutor switchValue:" + pageTsRpcHeaderSwitch);
        }
        // Only the exact value "0" blocks the headers. Null, "-1" and "1" all allow them, unlike
        // isSpmEnabled, where "1" also turns tracking off.
        if("0".equals(pageTsRpcHeaderSwitch)) {
            return false;
        }
        return true;
    }

    public static void setViewSpmTagForDialog(final Dialog dialog, final int position, final String spmId) {
        if (!isSpmEnabled()) {
            return;
        }
        if(dialogHandler == null) {
            // new Handler() binds to the calling thread's Looper, so the first call must come from
            // a thread that has one.
            dialogHandler = new Handler();
        }
        // The tagging runs as a later message on the handler's thread. The dialog's list rows are
        // looked up then, not at the time of this call.
        dialogHandler.post(new Runnable() {
            public void run() {
                if(!(dialog instanceof  AUListDialog)) {
                    return;
                }
                AUListDialog auListDialog = (AUListDialog)dialog;
                if (auListDialog == null || StringUtils.isEmpty(spmId)) {
                    return;
                }
                View decorView = auListDialog.getWindow().getDecorView();
                if(decorView == null) {
                    return;
                }
                View listView = decorView.findViewById(R.id.dialog_listView);
                if(!(listView instanceof ListView)) {
                    return;
                }
                ListView l = (ListView)listView;
                // position is compared with the child index, which counts only rows currently
                // attached to the ListView, not adapter positions.
                int count = l.getChildCount();
                View itemView = null;
                for(int i=0; i<count; i++) {
                    itemView = l.getChildAt(i);
                    if(itemView instanceof RelativeLayout && itemView.getId() == R.id.item_bg && position == i) {
                        break;
                    }
                    // Reset on each non-matching child, so itemView is null after the loop unless
                    // a row matched. For example, with position 2 the row at child index 2 must be
                    // a RelativeLayout with id item_bg.
                    itemView = null;
                }
                if(itemView == null) {
                    return;
                }
                O2OLog.getInstance().debug("setSpmTag", "setAUListDialogSpmTag spmId:" + spmId + ";itemView:" + itemView);
                // The popup flag lets the inspector hook see this row in debug builds.
                SpmMonitorWrap.setViewSpmTag(spmId, itemView, true);
            }
        });
    }

    public static void setViewSpmTagForAUPopMenu(AUPopMenu popup, int position, String spmId) {
        if (!isSpmEnabled()) {
            return;
        }
        if (popup == null || StringUtils.isEmpty(spmId)) {
            return;
        }
        // Reads the menu's private field "mMenuList" by reflection. If the field's value is not an
        // AUCornerListView, the method returns without tagging.
        Object listViewObj = ReflectUtils.getDeclaredValue(popup, "mMenuList");
        if(!(listViewObj instanceof AUCornerListView)) {
            return;
        }

        ListView listView = (ListView)listViewObj;
        int count = listView.getChildCount();
        View itemView = null;
        for (int i=0; i<count; i++) {
            itemView = listView.getChildAt(i);
            // Here a row matches on its type only, without an id check, and index i must equal
            // position.
            if(itemView instanceof AULinearLayout && position == i) {
                break;
            }
            itemView = null;
        }
        if(itemView == null) {
            return;
        }
        O2OLog.getInstance().debug("setSpmTag", "setAUListDialogSpmTag spmId:" + spmId + ";itemView:" + itemView);
        SpmMonitorWrap.setViewSpmTag(spmId, itemView, true);
    }

    public static void setViewSpmTagForAPPopMenu(APPopMenu apPopMenu, int position, String spmId) {
        if(!isSpmEnabled() || apPopMenu == null || StringUtils.isEmpty(spmId)) {
            return;
        }
        // Contrary to the dialog variant, this runs at once, not through dialogDialogHandler, so
        // the menu's content view must already exist when it is called.
        View contentView = apPopMenu.getPopWindow().getContentView();
        if(contentView == null) {
            return;
        }

        View listView = contentView.findViewById(com.alipay.mobile.ui.R.id.listView);
        if(!(listView instanceof LinearLayout)) {
            return;
        }
        LinearLayout layout = (LinearLayout)listView;
        int count = layout.getChildCount();
        //只对菜单项计数
        int itemPos = 0;
        for(int i=0; i<count; i++) {
            View itemView = layout.getChildAt(i);
            if(itemView instanceof LinearLayout && itemView.getId() == com.alipay.mobile.ui.R.id.item_bg) {
                if(position == itemPos) {
                    // Tags the first matching row and returns. If position is beyond the number of
                    // rows, nothing is tagged.
                    SpmMonitorWrap.setViewSpmTag(spmId, itemView, true);
                    return;
                }
                itemPos ++;
            }
        }
    }
}
