/*
 * Routes SpmTracker page lifecycle, click, slide and expose events through a remote config switch,
 * and adds a "cityid" entry to every extra-parameter map it forwards. A static initializer probes
 * two optional bundles by loading one class from each, and the resulting flags gate the reflective
 * calls in inspectorViewTagHook and notifyCityChanged. All callers share static state: the lazily
 * read switch values, the city id stored by notifyCityChanged, and a Handler created on the first
 * dialog request. Page and event calls pass the window through convertWindow first, and debug
 * builds reject a window that is not a Context.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IBaseWidgetGroup.TabLauncherViewGetter;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.common.dialog.BottomPopupActionDialog;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APListPopDialog;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.monitor.track.interceptor.AutoClickInterceptor;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SpmMonitorWrap {
    /**
     * "-1" means not read yet: isSpmMonitorAllowed reloads it from GlobalConfigHelper while it is
     * "-1" or null. The field is public, so other code can set it.
     */
    public static String mSpmMonitorSwitch = "-1";
    private static final String KEY_CITYID = "cityid";
    private static boolean isInspectorValid;
    private static boolean isDataboardValid;
    /**
     * Created on the first setViewSpmTagForDialog call, so it binds to that thread's Looper and
     * every later post runs on that thread.
     */
    private static Handler mHandler;
    /**
     * Merged into every extra-parameter map by checkParam4, which sends "" while it is still null.
     */
    private static String mCurrentCityId;
    /**
     * Follows the same "-1" convention as mSpmMonitorSwitch, but holds the
     * SWITCH_PAGETS_RPC_HEADER value.
     */
    private static String mRpcHeaderSwitch = "-1";

    static {
        // If the inspector bundle has no class loader or cannot load the hook class,
        // isInspectorValid stays false and inspectorViewTagHook returns at once.
        try {
            ClassLoader cl = LauncherApplicationAgent.getInstance().getBundleContext().findClassLoaderByBundleName("android-phone-wallet-inspector");
            if (cl != null) {
                cl.loadClass("com.alipay.android.phone.discovery.inspector.app.spm.SpmHook");
                isInspectorValid = true;
            } else {
                isInspectorValid = false;
            }
        } catch (ClassNotFoundException e) {
            isInspectorValid = false;
        }

        // Runs the same probe for the databoard bundle. notifyCityChanged forwards to the bundle
        // only when this probe succeeds.
        try {
            ClassLoader cl = LauncherApplicationAgent.getInstance().getBundleContext().findClassLoaderByBundleName("android-phone-wallet-databoard");
            if (cl != null) {
                cl.loadClass("com.alipay.android.phone.wallet.databoard.AdapterForDataboard");
                isDataboardValid = true;
            } else {
                isDataboardValid = false;
            }
        } catch (ClassNotFoundException e) {
            isDataboardValid = false;
        }
        SpmTracker.setIsDebug(CommonUtils.isDebug);
    }

    /**
     * This public entry always passes isTagHook as false. Only the dialog and menu taggers below
     * request the inspector hook.
     */
    public static void setViewSpmTag(String seedId, View view) {
        setViewSpmTag(seedId, view, false);
    }

    /**
     * Checks the switch before validating arguments, so an empty seed or a null view is dropped
     * silently. When isTagHook is true, it reads the view's tag under AutoClickInterceptor.TAG_ID
     * and casts it to String for the inspector hook. That tag must be a String or null.
     */
    private static void setViewSpmTag(String seedId, View view, boolean isTagHook) {
        if (!isSpmMonitorAllowed()) {
            return;
        }
        if (CommonUtils.isDebug) {
            LogCatLog.d("O2OBehaviour", "setViewSpmTag spmId:" + seedId + ";view:" + view);
        }
        if (TextUtils.isEmpty(seedId) || view == null) {
            return;
        }
        SpmTracker.setViewSpmTag(view, seedId, isTagHook);
        if (isTagHook) {
            Object behaviorId = view.getTag(AutoClickInterceptor.TAG_ID);
            inspectorViewTagHook(view, (String) behaviorId);
        }
    }

    public static void clearViewSpmTag(View view) {
        SpmTracker.clearViewSpmTag(view);
    }

    /**
     * Returns the input unchanged except for one fixed class name. For that class it returns the
     * widget group the tab launcher getter gives for a fixed id, or the window itself if no getter
     * is registered. Null stays null.
     */
    private static Object convertWindow(Object window) {
        if (window == null) {
            return null;
        }
        if (CommonUtils.isDebug) {
            LogCatLog.d("O2OBehaviour", "convertWindow window:" + window.getClass().getName());
        }
        if (window.getClass().getName().equals("com.eg.android.AlipayGphone.AlipayLogin")) {
            TabLauncherViewGetter tabLauncherViewGetter = IBaseWidgetGroup.getTabLauncherViewGetter();
            if (tabLauncherViewGetter != null) {
                Object group = tabLauncherViewGetter.getWidgetGroup("20000238");
                return group;
            }
        }
        return window;
    }

    /**
     * Debug builds throw IllegalArgumentException for a non-Context window, including null.
     * Release builds pass the window through.
     */
    public static void pageOnCreate(Object window, String seedId) {
        if (!isSpmMonitorAllowed()) {
            return;
        }
        if (CommonUtils.isDebug) {
            LogCatLog.d("O2OBehaviour", "pageOnCreate spmId:" + seedId + ";window:" + window);
        }
        if (!(window instanceof Context) && CommonUtils.isDebug) {
            throw new IllegalArgumentException("window参数必须是Context类型");
        }
        SpmTracker.onPageCreate(convertWindow(window), seedId);
    }

    public static void pageOnResume(Object window, String seedId) {
        if (!isSpmMonitorAllowed()) {
            return;
        }
        if (CommonUtils.isDebug) {
            LogCatLog.d("O2OBehaviour", "pageOnResume spmId:" + seedId + ";window:" + window);
        }
        if (!(window instanceof Context) && CommonUtils.isDebug) {
            throw new IllegalArgumentException("window参数必须是Context类型");
        }
        SpmTracker.onPageResume(convertWindow(window), seedId);
    }

    public static void pageOnPause(Object window, String seedId, HashMap<String, String> args, String targetSeed) {
        if (!isSpmMonitorAllowed()) {
            return;
        }
        if (CommonUtils.isDebug) {
            LogCatLog.d("O2OBehaviour", "pageOnPause spmId:" + seedId + ";window:" + window + ";chInfo:" + targetSeed);
        }
        if (!(window instanceof Context) && CommonUtils.isDebug) {
            throw new IllegalArgumentException("window参数必须是Context类型");
        }
        // The pause event carries the merged extra parameters and the target seed, under the same
        // fixed string used by the click, slide and expose calls.
        SpmTracker.onPagePause(convertWindow(window), seedId, "LORREZO", checkParam4(args), targetSeed);
    }

    /**
     * Builds a new map and never writes to the caller's map. Example: with mCurrentCityId null and
     * params {"a":"1","cityid":"x"}, a release build returns {"cityid":"","a":"1"}, and a debug
     * build throws when it reaches the "cityid" key.
     */
    private static Map<String, String> checkParam4(Map<String, String> params) {
        Map<String, String> args = new HashMap<String, String>();
        args.put(KEY_CITYID, mCurrentCityId != null ? mCurrentCityId : "");
        if (params != null) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                if (KEY_CITYID.equals(key)) {
                    if (CommonUtils.isDebug) {
                        throw new IllegalArgumentException("\"cityid\"是保留字段，扩展参数中key不能使用\"cityid\"");
                    }
                    continue;
                }
                args.put(key, params.get(key));
            }
        }
        return args;
    }

    public static void behaviorClick(Object window, String seedId, String... targetSeed) {
        behaviorClick(window, seedId, null, targetSeed);
    }

    /**
     * Unlike the page methods, this accepts a null window even in debug builds. The null passes
     * through convertWindow unchanged to the tracker.
     */
    public static void behaviorClick(Object window, String seedId, Map<String, String> param4, String... targetSeed) {
        if (!isSpmMonitorAllowed()) {
            return;
        }
        if (window != null && !(window instanceof Context) && CommonUtils.isDebug) {
            throw new IllegalArgumentException("window参数必须是Context类型");
        }
        SpmTracker.click(convertWindow(window), seedId, "LORREZO", 1, checkParam4(param4), targetSeed);
    }

    public static void behaviorSlide(Object window, String seedId, String... targetSeed) {
        behaviorSlide(window, seedId, null, targetSeed);
    }

    public static void behaviorSlide(Object window, String seedId, Map<String, String> param4, String... targetSeed) {
        if (!isSpmMonitorAllowed()) {
            return;
        }
        if (window != null && !(window instanceof Context) && CommonUtils.isDebug) {
            throw new IllegalArgumentException("window参数必须是Context类型");
        }
        SpmTracker.slide(convertWindow(window), seedId, "LORREZO", 1, checkParam4(param4), targetSeed);
    }

    /**
     * Uses the same checks and parameter merge as behaviorClick, but records an expose event.
     */
    public static void behaviorExpose(Object window, String seedId, Map<String, String> param4, String... targetSeed) {
        if (!isSpmMonitorAllowed()) {
            return;
        }
        if (window != null && !(window instanceof Context) && CommonUtils.isDebug) {
            throw new IllegalArgumentException("window参数必须是Context类型");
        }
        SpmTracker.expose(convertWindow(window), seedId, "LORREZO", 1, checkParam4(param4), targetSeed);
    }

    /**
     * Uses the same checks and parameter merge as behaviorExpose, but calls
     * SpmTracker.mergeExpose.
     */
    public static void mergeExpose(Object window, String seedId, Map<String, String> param4, String... targetSeed) {
        if (!isSpmMonitorAllowed()) {
            return;
        }
        if (window != null && !(window instanceof Context) && CommonUtils.isDebug) {
            throw new IllegalArgumentException("window参数必须是Context类型");
        }
        SpmTracker.mergeExpose(convertWindow(window), seedId, "LORREZO", 1, checkParam4(param4), targetSeed);
    }

    /**
     * Calls the static showViewTag(View, String) on the hook class through reflection. The class
     * receiver passed to invoke is ignored for a static method. Any failure is only logged.
     */
    private static void inspectorViewTagHook(View view, String spmId) {
        if (!isInspectorValid) {
            return;
        }
        try {
            LogCatLog.d("O2OBehaviour", "inspectorViewTagHook spmId:" + spmId);
            ClassLoader cl = LauncherApplicationAgent.getInstance().getBundleContext().findClassLoaderByBundleName("android-phone-wallet-inspector");
            Class<?> clazz = cl.loadClass("com.alipay.android.phone.discovery.inspector.app.spm.SpmHook");
            Method method = clazz.getMethod("showViewTag", View.class, String.class);
            method.invoke(clazz, view, spmId);
        } catch (Exception e) {
            LogCatLog.d("inspectorError", e.toString());
        }
    }

    /**
     * Stores citycode only when no city is stored yet or when save2PagePV is true. Example: with
     * "A" stored and a call with "B" and save2PagePV false, "A" stays stored, yet the databoard
     * still receives "B". The store happens before the databoard check, so it works without that
     * bundle.
     */
    public static void notifyCityChanged(String citycode, String cityname, boolean save2PagePV, boolean force) {
        if (TextUtils.isEmpty(mCurrentCityId) || save2PagePV) {
            mCurrentCityId = citycode;
        }
        if (!isDataboardValid) {
            return;
        }
        try {
            LogCatLog.d("O2OBehaviour", "notifyCityChanged citycode:" + citycode + ";cityname:" + cityname);
            ClassLoader cl = LauncherApplicationAgent.getInstance().getBundleContext().findClassLoaderByBundleName("android-phone-wallet-databoard");
            Class<?> clazz = cl.loadClass("com.alipay.android.phone.wallet.databoard.AdapterForDataboard");
            Method method = clazz.getMethod("onCityChanged", String.class, String.class, boolean.class, boolean.class);
            method.invoke(clazz, citycode, cityname, save2PagePV, force);
        } catch (Exception e) {
            LogCatLog.d("databoardError", e.toString());
        }
    }

    /**
     * Skipped when pageId or subsection is empty. An empty title is still sent.
     */
    public static void performance(String pageId, String subsection, String title) {
        if (TextUtils.isEmpty(pageId) || TextUtils.isEmpty(subsection)) {
            return;
        }
        new Performance.Builder().setSubType("O2O_Lorrezo").setParam1(pageId).setParam2(subsection).setParam3(title).performance(PerformanceID.MONITORPOINT_PERFORMANCE);
    }

    /**
     * Builds the same record as performance(), but adds one extra parameter only when both name
     * and value are non-empty.
     */
    public static void performanceExt(String pageId, String subsection, String title, String name, String value) {
        if (TextUtils.isEmpty(pageId) || TextUtils.isEmpty(subsection)) {
            return;
        }
        Performance performance = new Performance();
        performance.setSubType("O2O_Lorrezo");
        performance.setParam1(pageId);
        performance.setParam2(subsection);
        performance.setParam3(title);
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            performance.addExtParam(name, value);
        }
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
    }

    /**
     * Allows only switch values "2" and "3". Any value other than "-1" or null stays cached in the
     * static field and is not read again.
     */
    private static boolean isSpmMonitorAllowed() {
        //开关值未取到时重新读取一下
        if ("-1".equals(mSpmMonitorSwitch) || null == mSpmMonitorSwitch) {
            mSpmMonitorSwitch = GlobalConfigHelper.getConfigValue("SWITCH_SPM_MONITOR");
        }
        if ("2".equals(mSpmMonitorSwitch) || "3".equals(mSpmMonitorSwitch)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for "1". As in isSpmMonitorAllowed, a read value other than "-1" or null
     * is cached for later calls.
     */
    public static boolean isAllowedAddHeader() {
        if ("-1".equals(mRpcHeaderSwitch) || null == mRpcHeaderSwitch) {
            mRpcHeaderSwitch = GlobalConfigHelper.getConfigValue("SWITCH_PAGETS_RPC_HEADER");
        }
        if (CommonUtils.isDebug) {
            LogCatLog.d("O2OBehaviour", "RpcExecutor switchValue:" + mRpcHeaderSwitch);
        }
        if ("1".equals(mRpcHeaderSwitch)) {
            return true;
        }
        return false;
    }

    /**
     * Gated by the RPC header switch, not the SPM switch. When that switch is not "1", it returns
     * the marker "C_NOT_ALLOWED" instead of a tracker id.
     */
    @TargetApi(17)
    public static String getMiniPageId(Object page) {
        if (!isAllowedAddHeader()) {
            return "C_NOT_ALLOWED";
        }
        if (!(page instanceof Context) && CommonUtils.isDebug) {
            throw new IllegalArgumentException("window参数必须是Context类型");
        }
        return SpmTracker.getMiniPageId(convertWindow(page));
    }

    public static void setViewSpmTagForBottomPopupActionDialog(BottomPopupActionDialog dialog, int position, String seedId) {
    }

    public static void setViewSpmTagForAPListPopDialog(APListPopDialog dialog, int position, String seedId) {
    }

    /**
     * Counts only LinearLayout children whose id is item_bg and tags the position-th of them.
     * Example: for children [divider, item, divider, item], position 1 tags the child at index 3.
     */
    public static void setViewSpmTagForAPPopMenu(APPopMenu menu, int position, String seedId) {
        if (!isSpmMonitorAllowed()) {
            return;
        }
        if (menu == null || StringUtils.isEmpty(seedId)) {
            return;
        }
        View view = menu.getPopWindow().getContentView();
        if (view != null) {
            View contentView = view.findViewById(com.alipay.mobile.ui.R.id.listView);
            if (contentView instanceof LinearLayout) {
                int count = 0;
                LinearLayout listView = (LinearLayout) contentView;
                int indexCount = listView.getChildCount();
                for (int i = 0; i < indexCount; i++) {
                    View button = listView.getChildAt(i);
                    if (button instanceof LinearLayout) {
                        int buttonId = button.getId();
                        if (buttonId == com.alipay.mobile.ui.R.id.item_bg) {
                            if (position == count) {
                                setViewSpmTag(seedId, button, true);
                                return;
                            }
                            count++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the lookup to the handler instead of running it immediately. The switch is checked
     * here at post time, and setViewSpmTag checks it again when the post runs. Dialogs that are
     * not AUListDialog are ignored.
     */
    public static void setViewSpmTagForDialog(final Dialog dialog, final int position, final String seedId) {
        if (!isSpmMonitorAllowed()) {
            return;
        }
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dialog instanceof AUListDialog) {
                    AUListDialog alertDialog = (AUListDialog) dialog;
                    setAUListDialogSpmTag(alertDialog, position, seedId);
                }
            }
        });
    }

    /**
     * Unlike the APPopMenu version, this matches position against the raw child index. The child
     * at that index must be a RelativeLayout with id item_bg, or nothing is tagged.
     * ListView.getChildAt covers only the rows currently attached.
     */
    static void setAUListDialogSpmTag(AUListDialog dialog, int position, String seedId) {
        if (dialog != null && !StringUtils.isEmpty(seedId)) {
            View listView = dialog.getWindow().getDecorView();
            if (listView != null) {
                View contentView = listView.findViewById(R.id.dialog_listView);
                if (contentView instanceof ListView) {
                    ListView listView2 = (ListView) contentView;
                    int indexCount = listView2.getChildCount();
                    for (int i = 0; i < indexCount; i++) {
                        View button = listView2.getChildAt(i);
                        if (button instanceof RelativeLayout && button.getId() == R.id.item_bg && position == i) {
                            LogCatLog.d("setSpmTag", "setAUListDialogSpmTag spmId:" + seedId + ";itemView:" + button);
                            setViewSpmTag(seedId, button, true);
                            return;
                        }
                    }
                }
            }
        }
    }
}
