package com.alipay.mobile.healthcommon.H5Plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.healthcommon.util.CommonUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.healthcommon.log.MdapLogger;
import com.alipay.mobile.healthcommon.sdk.IPedometer;
import com.alipay.mobile.healthcommon.sdk.PedometerFactory;
import com.alipay.mobile.healthcommon.sdk.SamsungPedometer;
import com.alipay.mobile.healthcommon.stepcounter.APMainStepManager;
import com.alipay.mobile.healthcommon.stepcounter.APMainStepService;

import java.util.Timer;

/**
 * H5 plugin for the "healthKitRequest" event (registered by StepCounterVavle). The "method" param
 * picks the job: "queryStepCount" asks APMainStepService for today's steps and answers the page
 * from StepsCallback, or with errorCode 1 from TimeoutTask; "requestPermission" asks the
 * maker's pedometer for its permission; "isAvailable" tells whether this device counts steps.
 */
public class H5HealthKitPlugin extends H5SimplePlugin {

    public static final String ACTION = "healthKitRequest";

    private static GetStepsListener getStepsListener;

    int errorCount;
    int lastCallbackSteps = -1;
    private long startTime;
    private long endTime;

    public static GetStepsListener getGetStepsListener() {
        return getStepsListener;
    }

    /**
     * Signs the given value for the page: the MD5 of the value joined with the device signature.
     */
    static String genSignature(Context context, String value) {
        return MD5Util.encrypt(value + "#" + MdapLogger.getDeviceSignature());
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(ACTION);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        if (!ACTION.equals(event.getAction())) {
            return false;
        }
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        JSONObject param = event.getParam();
        String method = param == null ? null : param.getString("method");
        LoggerFactory.getTraceLogger().info("PedoMeter", "H5HealthKitPlugin#handleEvent method : " + method);
        JSONObject result = new JSONObject();
        if ("queryStepCount".equals(method)) {
            long timeout = param.containsKey("timeout") ? param.getLongValue("timeout") : 5000;
            MdapLogger logger = new MdapLogger("H5queryStepCount");
            boolean[] timedOut = new boolean[1];
            Timer timer = new Timer();
            timer.schedule(new TimeoutTask(this, timedOut, result, bridgeContext, logger, context, timeout), timeout);
            getStepsListener = new StepsCallback(this, timer, timedOut, result, context, bridgeContext, System.currentTimeMillis(), logger);
            startTime = CommonUtils.getTodayStartMillis();
            endTime = System.currentTimeMillis();
            APMainStepManager.execute(new PluginDelayTask(this, context, 0));
        } else if ("requestPermission".equals(method)) {
            MdapLogger logger = new MdapLogger("H5requestPermission");
            IPedometer pedometer = PedometerFactory.getInstance(context).getPedometer();
            if (pedometer instanceof SamsungPedometer) {
                ((SamsungPedometer) pedometer).requestPermission(new PermissionResultListener(this, context, result, bridgeContext, logger));
            } else {
                new PermissionResultListener(this, context, result, bridgeContext, logger).onPermissionResult(Boolean.TRUE, 0);
            }
        } else if ("isAvailable".equals(method)) {
            result.put("available", APMainStepManager.getInstance(context).deviceSupport());
            bridgeContext.sendBridgeResult(result);
            new Timer().schedule(new AlertCheckTask(this, context, true), 1000);
        } else {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
        }
        return true;
    }

    boolean isPermissionGuideValid() {
        return NewPermissionGuide.isPedometerPermissionGuideValid();
    }

    boolean startPermissionGuide() {
        return NewPermissionGuide.startPedometerPermissionGuide();
    }

    /**
     * True when the config switch "healthkit_erase_stepcount" says the step count stays out of the
     * page's result (it is still signed).
     */
    boolean isEraseStepCount() {
        return "true".equalsIgnoreCase(CommonUtils.getConfigValue("healthkit_erase_stepcount"));
    }

    long getStartTime() {
        return startTime;
    }

    long getEndTime() {
        return endTime;
    }

    /**
     * After an answer, checks once whether the step service raised the permission alert.
     */
    void checkAlert(Context context) {
        getStepsListener = null;
        new Timer().schedule(new AlertCheckTask(this, context, false), 1000);
    }

    /**
     * Sends APMainStepService a command: mode 0 asks for today's steps, any other mode for an upload.
     */
    void requestSteps(Context context, int mode) {
        Bundle extras = new Bundle();
        extras.putString("cmd", mode == 0 ? "getSteps" : "upload");
        Intent intent = new Intent(context, APMainStepService.class);
        intent.putExtras(extras);
        try {
            context.startService(intent);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("PedoMeter", t);
        }
    }

    public interface GetStepsListener {
        void onStepsCounted(int stepCount);
    }
}
