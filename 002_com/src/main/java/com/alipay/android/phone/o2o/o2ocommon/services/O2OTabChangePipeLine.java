/*
 * Decides at startup whether the O2O launcher tab shows the mainland or the overseas home page.
 * run first sets the Maya config adapter and reads the last saved location. Then, unless
 * cancelTabChange has cleared the shared tabChangePending flag or a mainland city is selected, it
 * picks the tab by one of three means: a fresh location fix, a cached fix when location is off, or
 * the network operator code as a last resort. Every path ends in switchAliPayTab, which looks up
 * the tab index and swaps in the matching widget group.
 */
package com.alipay.android.phone.o2o.o2ocommon.services;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IBaseWidgetGroup.Tab;
import com.alipay.android.launcher.core.IBaseWidgetGroup.TabLauncherController;
import com.alipay.android.phone.o2o.maya.Maya;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.android.phone.o2o.o2ocommon.ui.MayaConfigAdapter;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap.LocationTask;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListenerFullBack;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class O2OTabChangePipeLine implements Runnable {
    private static String logTag = "o2oTabChangePipeLine";

    /**
     * Starts true; cancelTabChange turns it false and nothing here sets it back, so after a cancel
     * neither run nor a pending location callback switches the tab.
     */
    static AtomicBoolean tabChangePending = new AtomicBoolean(true);

    /**
     * Installs the default Maya config adapter; an Exception is only logged as a warning, so a
     * failure here does not stop the pipeline.
     */
    static void initMayaConfigAdapter() {
        try {
            Maya.getInstance().setDefaultConfigAdapter(new MayaConfigAdapter());
        } catch (Exception e) {
            LogCatUtil.warn(logTag, e);
        }
    }

    /**
     * Logs a location summary whose prefix tells a cached fix from a fresh one; a null location
     * logs nothing.
     */
    static void logLocation(LBSLocation location, boolean cache) {
        if (location != null) {
            StringBuilder sb;
            if (cache) {
                sb = new StringBuilder("cache: ");
            } else {
                sb = new StringBuilder("lbs success: ");
            }
            sb.append(location.getCountry()).append(location.getProvince());
            sb.append(location.getCity()).append(" adCode:").append(location.getAdCode());
            sb.append(", lon:").append(location.getLongitude());
            sb.append(", lat:").append(location.getLatitude());
            sb.append(", lbsTime:").append(LBSLocationWrap.getLocationTime(location));
            LogCatUtil.info(logTag, sb.toString());
        }
    }

    /**
     * 切换到选择的城市
     * 
     * @return 是否成功，如果成功，表示使用选择的城市，不需要再通过定位或者运营商切换tab
     */
    static boolean switchTabBySelectedCity() {
        // If the service is not found, or no city is selected, the result is false.
        O2oLorrezoService mLorrezo = (O2oLorrezoService) AlipayUtils.getExtServiceByInterface(O2oLorrezoService.class);
        if (mLorrezo != null) {
            CityVO cityVO = mLorrezo.getSelectedCity();
            if (cityVO != null) {
                LogCatUtil.info(logTag,
                        String.format("selected city: %s, adCode: %s, isMainLand: %b", cityVO.city, cityVO.adCode,
                                cityVO.isMainLand));
                // A selected overseas city also returns false, so the caller still decides by
                // location or operator.
                if (cityVO.isMainLand) {
                    switchAliPayTab(true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据运营商信息切换tab
     */
    static void switchTabByOperator() {
        // A config value of "0" turns operator-based switching off; any other value, including
        // null, keeps it on.
        String configValue = GlobalConfigHelper.getConfigValue("O2O_SWITCH_TAB_USE_MCC");
        if ("0".equals(configValue)) {
            return;
        }

        String operator = "";
        String simOperatorName = "";
        String simState = "";
        // Telephony reads are wrapped so a failure leaves the empty defaults, which skip the
        // switch below.
        try {
            Context context = AlipayApplication.getInstance().getApplicationContext();
            TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (phone != null) {
                operator = phone.getNetworkOperator();
                simOperatorName = phone.getSimOperatorName();
                simState = String.valueOf(phone.getSimState());
            }
        } catch (Exception e) {
            LogCatUtil.error(logTag, e);
        }

        LogCatUtil.info(logTag, String.format("operator:%s carrier:%s simState:%s", operator, simOperatorName, simState));

        // Only an operator code of at least five characters that does not begin with 000 or 901 is
        // used. For example, "46001" passes and starts with 460, so mainLand is true, and "310260"
        // passes with mainLand false. An empty code or "00001" switches nothing.
        if (StringUtils.isNotEmpty(operator) && operator.length() >= 5 && !operator.startsWith("000")
                && !operator.startsWith("901")) {
            boolean mainLand = operator.startsWith("460");
            switchAliPayTab(mainLand);

            Map<String, String> mapLog = new HashMap<String, String>();
            mapLog.put("operator", operator);
            mapLog.put("carrier", simOperatorName);
            mapLog.put("simState", simState);
            // The report records the decision as T or F along with the raw operator values.
            mapLog.put("mainLand", mainLand ? "T" : "F");
            MonitorLogWrap.reportInfo(logTag, mapLog);
        }
    }

    /**
     * 停止自动处理tab切换
     */
    public static void cancelTabChange() {
        // Changes only a still-pending flag, so calling this again has no further effect beyond
        // the log line.
        tabChangePending.compareAndSet(true, false);
        LogCatUtil.info(logTag, "cancelTabChange");
    }

    public static void switchAliPayTab(boolean mainland) {
        // A missing controller leaves the index null, which the empty check below treats as a
        // failed lookup, returning without switching.
        TabLauncherController tabLauncherController = IBaseWidgetGroup.getTabLauncherController();
        String o2oTabIndex = null;
        if( tabLauncherController != null ){
            o2oTabIndex = tabLauncherController.getTabIndex(Tab.O2O);
        }

        if (StringUtils.isEmpty(o2oTabIndex)) {
            LogCatUtil.warn(logTag, "switchAliPayTab, get o2oTabIndex fail");
            return;
        }

        if (mainland) {
            // 切换到本土Tab
            IBaseWidgetGroup.changeContentTab(o2oTabIndex, "20000238", "android-phone-wallet-o2ohome",
                    "com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup");
            LogCatUtil.info(logTag, "switchAliPayTab, mainland");
        } else {
            // 发送路由消息
            BaseRouteMessage baseRouteMessage = new BaseRouteMessage();
            baseRouteMessage.setIdentifier("ROUTE_UI_SWITCH_TO_INTERNATIONAL_PAGE");
            RouteManager.getInstance().post(baseRouteMessage, "O2oMarketingPresenter");
            // 切换到海外Tab
            IBaseWidgetGroup.changeContentTab(o2oTabIndex, "20000870", "android-phone-wallet-o2ointlhome",
                    "com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup");
            LogCatUtil.info(logTag, "switchAliPayTab, oversea");
        }
    }

    @Override
    public void run() {
        LogCatUtil.info(logTag, "o2o tab change pipeline start");

        // Adapter setup runs on a NORMAL executor when the scheduler is found, so it does not hold
        // up the tab decision; otherwise it runs on the calling thread.
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayUtils
                .findServiceByInterface(TaskScheduleService.class);
        if (taskScheduleService != null) {
            taskScheduleService.acquireExecutor(ScheduleType.NORMAL).execute(new Runnable() {
                @Override
                public void run() {
                    initMayaConfigAdapter();
                }
            });
        } else {
            initMayaConfigAdapter();
        }

        // 读取一次最后一次定位结果
        LBSLocationWrap.getInstance().readLastLocation();

        // 未取消该操作且未使用选择的城市
        if (!tabChangePending.compareAndSet(false, false) && !switchTabBySelectedCity()) {
            // Reached only while the flag is still true, since compareAndSet(false, false)
            // succeeds just when it is false, and only when no mainland city is selected. The
            // cache window is read from global config with 600 passed alongside the key.
            long cacheTime = GlobalConfigHelper.getConfigLong("O2O_LBS_CACHE_PIPELINE_SECONDS", 600L, 30);
            if (LBSLocationWrap.isEnableLocation()) {
                // With location enabled, a task with reverse city lookup and a timeout is started,
                // and the tab decision moves into its callback.
                LocationTask task = new LocationTask();
                task.logSource = logTag;// 以注册主体做为日志
                task.useAlipayReverse = true; // 反查城市code
                task.useAlipayTimeout = true; // 超时
                task.cacheTime = cacheTime;

                task.callbackNew = new LBSWrapListenerFullBack() {
                    @Override
                    public void onLocationResult(int errCode, LBSLocation location) {
                        // The fix can arrive after run returns, so cancellation and a newly
                        // selected city are checked again here before acting.
                        if (tabChangePending.compareAndSet(false, false)) {
                            // 取消了该操作
                            return;
                        }
                        
                        if (switchTabBySelectedCity()) {
                            // 使用了选择的城市
                            return;
                        }

                        // errCode 0 means a usable fix decides mainland versus overseas; any other
                        // code falls back to the network operator.
                        if (errCode == 0) {
                            logLocation(location, false);
                            switchAliPayTab(LBSLocationWrap.isChineseMainLand(location));
                        } else {
                            switchTabByOperator();
                        }
                    }
                };
                LBSLocationWrap.getInstance().startLocationTaskLazy(task);
            } else {
                // 用户关闭定位时，根据缓存定位信息，切换tab
                LocationTask cacheTask = new LocationTask();
                // With location off, the last location within the same cache window is used
                // instead; if there is none, the operator decides.
                cacheTask.logSource = logTag;
                cacheTask.cacheTime = cacheTime;
                cacheTask.useAlipayReverse = true;
                LBSLocation cacheLocation = LBSLocationWrap.getInstance().getLastLocation(cacheTask);
                if (cacheLocation != null) {
                    logLocation(cacheLocation, true);
                    switchAliPayTab(LBSLocationWrap.isChineseMainLand(cacheLocation));
                } else {
                    switchTabByOperator();
                }
            }
        }

        // This can be logged before the location callback fires, since the location task is
        // started lazily.
        LogCatUtil.info(logTag, "o2o tab change pipeline end");
    }
}
