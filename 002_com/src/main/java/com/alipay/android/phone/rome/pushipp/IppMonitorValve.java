/*
 * Each run registers a cyclical report delegate with the Tianyan monitor under BIZ_KEY, so the
 * monitor can later pull a status Bundle from it. The monitor then calls the delegate with a
 * context and time, and the delegate reads the process's startup reason from the logging
 * framework. If no startup reason is known, it returns an empty Bundle. Otherwise it stores the
 * component name, action name and description. It also stores where an IPP start came from and how
 * long the process has been alive, and logs the same values.
 */
package com.alipay.android.phone.rome.pushipp;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator.CyclicalReportDelegate;

import java.util.Map;

import org.zenlevan.android.ipp.binder.IppRecord;

public class IppMonitorValve implements Runnable {
    public static final String BIZ_KEY = "Main_ProcessMonitor";
    public static final String TAG = "IppMonitorValve";

    public IppMonitorValve() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void run() {
        LoggerFactory.getTraceLogger().info(TAG, "IppMonitorValve......");
        TianyanMonitorDelegator.putCyclicalReportDelegate(BIZ_KEY, new CyclicalReportDelegate() {
            {
                if (Boolean.FALSE) {
                    ClassVerifier.class.toString();
                }
            }

            public Bundle onCyclicalReport(String bizKey, Context context, long currentTime) {
                String componentName;
                String actionName;
                String startupDescription;
                String ippBy;
                Bundle bundle = new Bundle();
                // A null map means no startup reason is known, so every key is left out and the
                // empty bundle is returned.
                Map startupReason = LoggerFactory.getProcessInfo().getStartupReason();
                if (startupReason != null) {
                    componentName = (String) startupReason.get("ComponentName");
                    actionName = (String) startupReason.get("ActionName");
                    startupDescription = (String) startupReason.get("toString");
                    bundle.putString("Main_ComponentName", componentName);
                    bundle.putString("Main_ActionName", actionName);
                    bundle.putString("Main_ToString", startupDescription);
                    // The IPP source is looked up only when the component name or the description
                    // mentions IppService; for example, an empty component name with a description
                    // containing IppService still takes the else branch.
                    if ((TextUtils.isEmpty(componentName) || !componentName.contains("IppService")) && (TextUtils.isEmpty(startupDescription) || !startupDescription.contains("IppService"))) {
                        bundle.putString("Main_IppServiceFrom", "");
                        ippBy = "";
                    } else {
                        ippBy = IppRecord.getIppBy(context);
                        bundle.putString("Main_IppServiceFrom", ippBy);
                    }
                    // Alive time is the current elapsed realtime minus the process launch elapsed
                    // time. For example, 50000 - 20000 gives 30000, stored as the string "30000".
                    // The incoming time argument is replaced by this value.
                    currentTime = SystemClock.elapsedRealtime() - MonitorFactory.getTimestampInfo().getProcessCurrentLaunchElapsedTime();
                    bundle.putString("Main_AliveTime", String.valueOf(currentTime));
                    LoggerFactory.getTraceLogger().info(IppMonitorValve.TAG, new StringBuilder("componentName = ").append(componentName).append(" actionName = ").append(actionName).append(" IppServiceFrom = ").append(ippBy).append(" MainAliveTime").append(currentTime).toString());
                }
                return bundle;
            }
        });
    }
}
