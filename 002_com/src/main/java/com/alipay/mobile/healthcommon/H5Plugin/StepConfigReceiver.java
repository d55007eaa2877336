/*
 * Receives pushed step-counter configuration changes and mirrors some of them into shared
 * preferences. getKeys lists the keys this listener subscribes to. onSyncReceiver handles three of
 * those keys itself: it re-reads the current value through CommonUtils.getConfigValue rather than
 * using the value argument, checks it, and stores it in main-process or multi-process preferences.
 * Every key, whether handled there or not, is then passed to ConfigModel.reloadOneConfigInMainProc
 * so the in-memory model picks it up.
 */
package com.alipay.mobile.healthcommon.H5Plugin;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.healthcommon.util.CommonUtils;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.log.ConfigModel;
import com.alipay.mobile.healthcommon.stepcounter.APMainStepManager;
import com.alipay.mobile.healthcommon.stepcounter.MainProcessSpUtils;
import com.alipay.mobile.healthcommon.stepcounter.MultiProcessSpUtils;

import java.util.ArrayList;
import java.util.List;

final class StepConfigReceiver implements ConfigService.SyncReceiverListener {
    final StepCounterVavle stepCounter;
    final Context context;
    
    StepConfigReceiver(StepCounterVavle stepCounterVavle, Context context) {
        this.stepCounter = stepCounterVavle;
        this.context = context;
    }

    /**
     * Keys registered for sync. Any key other than the three handled in onSyncReceiver is only
     * forwarded to ConfigModel for reload.
     */
    public final List getKeys() {
        List list = new ArrayList();
        list.add("step_rpc_interval");
        list.add("step_mem_steps");
        list.add("step_not_keep_reg");
        list.add("step_stepCountToFlush");
        list.add("step_foregroundUploadTime");
        list.add("step_useThirdpartySDK");
        list.add("step_useSoftwareAlarm");
        list.add("step_useHardwareAlarm");
        list.add("step_useAccountSyncAlarm");
        list.add("step_firstRebootImprove");
        list.add("step_multiRebootImprove");
        list.add("step_fastestStepPerSecond");
        list.add("step_limitTimeToBizNotUse");
        list.add("step_limitStepToBizNotUse");
        list.add("step_sensorAbsoluteSteps");
        list.add("step_stepsVerifyTimespan");
        list.add("step_fastestStepPerSecondLess");
        list.add("step_ceilStepsEachProcess");
        list.add("step_ceilStepsEachUpload");
        return list;
    }

    public final void onSyncReceiver(String key, String value) {
        if ("step_rpc_interval".equals(key)) {
            try {
                String v = CommonUtils.getConfigValue("step_rpc_interval");
                if (!TextUtils.isEmpty(v)) {
                    // A non-numeric value throws NumberFormatException, which the catch below
                    // logs, leaving the stored interval unchanged.
                    int rpcInterval = Integer.parseInt(v);
                    // Only values above 5000 are stored: 3000 is ignored and the previous stored
                    // interval stays, while 6000 is written.
                    if (rpcInterval > 5000) {
                        MainProcessSpUtils.putInt(context, "step_rpc_interval", rpcInterval);
                    }
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "APMainStepManager#initServerConfig2Sp rpcInterval error", t);
            }
            
        } else if ("step_mem_steps".equals(key)) {
            try {
                String v = CommonUtils.getConfigValue("step_mem_steps");
                if (!TextUtils.isEmpty(v)) {
                    int memSteps = Integer.parseInt(v);
                    // A value of 50 or less is dropped; 51 and above replaces the stored count.
                    if (memSteps > 50) {
                        MainProcessSpUtils.putInt(context, "step_mem_steps", memSteps);
                    }
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "APMainStepManager#initServerConfig2Sp memSteps error", t);
            }
            
        } else if ("step_not_keep_reg".equals(key)) {
            try {
                String v = CommonUtils.getConfigValue("step_not_keep_reg");
                if (!TextUtils.isEmpty(v)) {
                    // The raw config string is handed to inBlackList and only the boolean result
                    // is stored, so other processes read the verdict rather than the list.
                    boolean notKeepReg = APMainStepManager.getInstance(context).inBlackList(v);
                    // Written to multi-process preferences, unlike the two int settings above,
                    // which go to main-process preferences.
                    MultiProcessSpUtils.putBoolean(context, "step_not_keep_reg", notKeepReg);
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "APMainStepManager#initServerConfig2Sp memSteps error", t);
            }
        }
        
        // Runs after every branch, including when parsing failed or when the key is none of the
        // three above.
        ConfigModel.reloadOneConfigInMainProc(key);
    }
}
