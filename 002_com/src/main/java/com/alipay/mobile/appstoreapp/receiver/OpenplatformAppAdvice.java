/*
 * Aspect advice hooked around MicroApplicationContextImpl.doStartApp(String, String, Bundle);
 * every hook but the two execution ones is a no-op. Before the start runs, it may copy the target
 * app's debug-mode key/value pairs into the launch Bundle, unless a switch, a whitelist entry or a
 * launch parameter says to skip it. After the start, if the Bundle marks it as a real start, it
 * works out a "recent" app id from the debug or market-stage parameters. It then hands that id to
 * a RecentAppTask on the NORMAL pool of the TaskScheduleService.
 */
package com.alipay.mobile.appstoreapp.receiver;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.alipay.mobile.appstoreapp.util.SmallProUtil;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

public class OpenplatformAppAdvice implements Advice {


    private static final String TAG = "OpenplatformAppAdvice";


    /**
     * Bundle key whose non-empty value replaces the target app id as the recent app id.
     */
    private static final String MARKET_STAGE_APPID_KEY = "marketStageAppId";

    /**
     * Resolved when the field is initialised, which happens before the constructor body reads it
     * to get the executor.
     */
    private final TaskScheduleService scheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
            .findServiceByInterface(TaskScheduleService.class.getName());

    /**
     * One shared NORMAL-type executor that runs the RecentAppTask jobs scheduled by
     * onExecutionAfter.
     */
    private final ThreadPoolExecutor executorNORMAL;

    public OpenplatformAppAdvice() {
        executorNORMAL = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
    }


    @Override
    public void onCallBefore(String methodInfo, Object obj, Object[] args) {

    }

    @Override
    public void onCallAfter(String methodInfo, Object obj, Object[] args) {

    }

    @Override
    public Pair onCallAround(String methodInfo, Object obj, Object[] args) {
        return null;
    }

    @Override
    public void onExecutionBefore(String methodInfo, Object obj, Object[] args) {

        // Only this exact signature string is handled; any other intercepted method passes through
        // untouched.
        if (TextUtils.equals(methodInfo, "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.doStartApp(String, String, Bundle)")) {
            // The start time is used only for the cost figures in the debug logs.
            long startTime = System.currentTimeMillis();
            if (SmallProUtil.isDebugCloseSwitchOn()) {
                return;
            }
            String form = "";
            String appId = "";
            Bundle params = null;
            if (args != null) {
                try {
                    // Fewer than three args means the signature does not match, so the hook does
                    // nothing.
                    if (args.length < 3)
                        return;
                    // An argument of the wrong type leaves its default: "" for the ids and null
                    // for the Bundle.
                    if (args[0] instanceof String) {
                        form = (String) args[0];
                    }
                    if (args[1] instanceof String) {
                        appId = (String) args[1];
                    }
                    if (args[2] instanceof Bundle) {
                        params = (Bundle) args[2];
                    }
                    LoggerFactory.getTraceLogger().debug(TAG, "onExecutionBefore: sourceAppId: " + form + " ,targetAppId: " + appId);
                    if (SmallProUtil.isWhitelisted(appId)) {
                        LoggerFactory.getTraceLogger().debug(TAG, "is isWhiteListAppId" + (System.currentTimeMillis() - startTime));
                        return;
                    }
                    // Launches from search, launches with nbsource "debug" and online start mode
                    // each skip the debug-mode injection.
                    if (null != params && params.containsKey("chInfo") && TextUtils.equals(params.getString("chInfo"), "ch_alipaysearch")) {
                        LoggerFactory.getTraceLogger().debug(TAG, "ch_alipaysearch, sourceAppId: " + form + " ,targetAppId: " + appId + " debug mode, costTime:" + (System.currentTimeMillis() - startTime));
                        return;
                    }
                    if (null != params && params.containsKey("nbsource") && TextUtils.equals(params.getString("nbsource"), "debug")) {
                        LoggerFactory.getTraceLogger().debug(TAG, "nbsource:debug, sourceAppId: " + form + " ,targetAppId: " + appId + " debug mode, costTime:" + (System.currentTimeMillis() - startTime));
                        return;
                    }
                    if (null != params && params.containsKey("ac_start_mode") && TextUtils.equals(params.getString("ac_start_mode"), "online")) {
                        LoggerFactory.getTraceLogger().debug(TAG, "ac_start_mode:online, sourceAppId: " + form + " ,targetAppId: " + appId + " debug mode, costTime:" + (System.currentTimeMillis() - startTime));
                        return;
                    }
                    AppManageService appManageService = (AppManageService) (MicroServiceUtil.getExtServiceByInterface(AppManageService.class));
                    if (null != appManageService) {
                        // The per-app debug-mode map decides which extra launch parameters to add;
                        // a null or empty map adds nothing.
                        Map<String, String> extraMap = appManageService.getAppDebugMode(appId);
                        if (extraMap != null && !extraMap.isEmpty()) {
                            Set<String> keys = extraMap.keySet();
                            for (String key : keys) {
                                // This writes into the same Bundle object that doStartApp
                                // receives, and any existing key of the same name is overwritten;
                                // an exception here is caught and logged below.
                                params.putString(key, extraMap.get(key));
                            }
                        }
                    }
                    LoggerFactory.getTraceLogger().debug(TAG, " costTime:" + (System.currentTimeMillis() - startTime));
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
                }
            }
        }
    }

    @Override
    public void onExecutionAfter(String methodInfo, Object obj, Object[] args) {

        // Same signature check as before execution, but this hook runs after the start has been
        // handled.
        if (TextUtils.equals(methodInfo, "void com.alipay.mobile.core.impl.MicroApplicationContextImpl.doStartApp(String, String, Bundle)")) {
            if (args != null) {
                try {
                    if (args.length < 3)
                        return;
                    String form = "";
                    String targetAppId = "";
                    Bundle params = null;
                    if (args[0] instanceof String) {
                        form = (String) args[0];
                    }
                    if (args[1] instanceof String) {
                        targetAppId = (String) args[1];
                    }
                    if (args[2] instanceof Bundle) {
                        params = (Bundle) args[2];
                    }
                    // The recent id is worked out before the REALLY_DOSTARTAPP check, even when no
                    // task is scheduled.
                    String recentAppId = getRecentAppId(params, targetAppId);
                    if (params != null && params.containsKey("REALLY_DOSTARTAPP")) {
                        final boolean isReal = params.getBoolean("REALLY_DOSTARTAPP");
                        if (isReal) {
                            // Recording the recent app runs on the pool thread, so the caller of
                            // doStartApp does not wait for the service lookups.
                            executorNORMAL.execute(new RecentAppTask(this, recentAppId, form, targetAppId));
                        }
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
                }
            }
        }
    }

    @Override
    public Pair onExecutionAround(String methodInfo, Object obj, Object[] args) {
        return null;
    }

    /**
     * For debug launches (nbsource "debug"), the id is the target id plus the nbsn value, but only
     * if isNonPublicStatus accepts it. For example, target "2021" and nbsn "x" give "2021-x". A
     * missing, empty or rejected nbsn gives "". Any other launch uses the market-stage id.
     */
    private String getRecentAppId(Bundle params, String targetAppId) {
        String recentAppId;
        if (params != null && params.containsKey("nbsource") && TextUtils.equals(params.getString("nbsource"), "debug")) {
            LoggerFactory.getTraceLogger().debug(TAG, "targetAppId: " + targetAppId + " debug nbsn");
            if (params.containsKey("nbsn") && !TextUtils.isEmpty(params.getString("nbsn"))) {
                if (SmallProUtil.isNonPublicStatus(params.getString("nbsn"))) {
                    recentAppId = targetAppId + "-" + params.getString("nbsn");
                } else {
                    recentAppId = "";
                }
            } else {
                recentAppId = "";
            }
        } else {
            recentAppId = getMarketStageAppId(targetAppId, params);
        }
        return recentAppId;
    }

    /**
     * Returns the non-empty marketStageAppId value if there is one, else the target id. For
     * example, "A" in the Bundle gives "A", and a missing or empty value gives targetAppId.
     */
    private String getMarketStageAppId(String targetAppId, Bundle params) {
        if (params != null && params.containsKey(MARKET_STAGE_APPID_KEY)
                && !TextUtils.isEmpty(params.getString(MARKET_STAGE_APPID_KEY))) {
            return params.getString(MARKET_STAGE_APPID_KEY);
        } else {
            return targetAppId;
        }
    }
}
