/*
 * Decides whether aspect processors run in the current process and, if so, registers them with
 * AspectJProcessorManager. Its switches come from the private "apm-configurations" preferences:
 * the main switch is written straight into AliAspectCenter.useAspectProcessor, a second switch
 * adds a batch of extra processors, and a positive record limit replaces
 * AJInvokeLogger.sMaxRecordSize. A core batch is registered first, then the extra batch only when
 * its switch is on. A failed registration is logged per processor and the loop goes on, while any
 * thrown error turns the global flag off.
 */
package com.alipay.android.phone.mobilesdk.aspect;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.mobilesdk.aspect.log.AJInvokeLogger;
import com.alipay.android.phone.mobilesdk.aspect.processor.ActivityAJProcessor;
import com.alipay.android.phone.mobilesdk.aspect.processor.ActivityCompatAJProcessor;
import com.alipay.android.phone.mobilesdk.aspect.processor.AudioRecordAJProcessor;
import com.alipay.android.phone.mobilesdk.aspect.processor.BroadcastReceiverAJProcessor;
import com.alipay.android.phone.mobilesdk.aspect.processor.CameraAJProcessor;
import com.alipay.android.phone.mobilesdk.aspect.processor.CameraManagerAJProcessor;
import com.alipay.android.phone.mobilesdk.aspect.processor.ContentResolverAJProcessor;
import com.alipay.android.phone.mobilesdk.aspect.processor.ContextAJProcessor;
import com.alipay.android.phone.mobilesdk.aspect.processor.FileAJProcessor;
import com.alipay.android.phone.mobilesdk.aspect.processor.FragmentAJProcessor;
import com.alipay.android.phone.mobilesdk.aspect.processor.FragmentCompatAJProcessor;
import com.alipay.android.phone.mobilesdk.aspect.processor.FragmentV4AJProcessor;
import com.alipay.android.phone.mobilesdk.aspect.processor.LocationManagerAJProcessor;
import com.alipay.android.phone.mobilesdk.aspect.processor.SensorManagerAJProcessor;
import com.alipay.android.phone.mobilesdk.aspect.processor.SmsManagerAJProcessor;
import com.alipay.android.phone.mobilesdk.aspect.processor.TelephonyManagerAJProcessor;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.aspect.AspectJProcessorManager;
import com.alipay.mobile.aspect.processor.IAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

final class RegisterProcessorsTask implements Runnable {

    @Override
    public void run() {
        boolean useMassiveLogProcessor = false;
        try {
            // Only supported for main process
            if (!LoggerFactory.getProcessInfo().isMainProcess()) {
                // Outside the main process the global flag is forced to false, so a value set
                // elsewhere in this process cannot keep processors active, and nothing is
                // registered.
                AliAspectCenter.useAspectProcessor = false;
                LoggerFactory.getTraceLogger()
                        .info("AspectJRegister", "Skip use aspect processor, process: " + LoggerFactory.getProcessInfo().getProcessAlias());
                return;
            }

            // Read configurations
            LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
            SharedPreferences sharedPreferences = agent.getSharedPreferences("apm-configurations",
                    Context.MODE_PRIVATE);
            // The stored value becomes the global flag directly; a missing key reads as false, so
            // processors stay off until the preference is written as true.
            AliAspectCenter.useAspectProcessor = sharedPreferences.getBoolean(AJConstant.KEY_USE_AJ_PROCESSOR, false);
            if (!AliAspectCenter.useAspectProcessor) {
                LoggerFactory.getTraceLogger()
                        .info("AspectJRegister", "Skip use aspect processor, process: " + LoggerFactory.getProcessInfo().getProcessAlias());
                return;
            }

            useMassiveLogProcessor = sharedPreferences.getBoolean(AJConstant.KEY_USE_AJ_PROCESSOR_WITH_MASSIVE_LOG, false);
            // The -1 default and any zero or negative value keep the existing limit; for example,
            // a stored 50 sets sMaxRecordSize to 50, while a stored 0 leaves it unchanged.
            int authMonitorMaxNum = sharedPreferences.getInt(AJConstant.KEY_AUTH_MONITOR_MAX_NUM, -1);
            if (authMonitorMaxNum > 0) {
                AJInvokeLogger.sMaxRecordSize = authMonitorMaxNum;
            }

            LoggerFactory.getTraceLogger()
                    .info("AspectJRegister", "Use aspect processor, useMassiveLogProcessor: " + useMassiveLogProcessor + ", maxRecords: " + AJInvokeLogger.sMaxRecordSize);

            AspectJProcessorManager manager = AspectJProcessorManager.get();
            // Each entry is a new instance, and the order of this array is the order in which the
            // processors are registered.
            IAspectJProcessor[] processors = new IAspectJProcessor[]{
                    new ContentResolverAJProcessor.Query(),
                    new ContentResolverAJProcessor.Insert(),
                    new ContentResolverAJProcessor.Update(),
                    new ContentResolverAJProcessor.Delete(),
                    new ContentResolverAJProcessor.RegisterContentObserver(),
                    new ContentResolverAJProcessor.ApplyBatch(),
                    new SmsManagerAJProcessor.SendTextMessage(),
                    new ContextAJProcessor.StartActivity(),
                    new ContextAJProcessor.StartService(),
                    new ContextAJProcessor.BindService(),
                    new BroadcastReceiverAJProcessor.OnReceive(),
                    new CameraManagerAJProcessor.OpenCamera(),
                    new AudioRecordAJProcessor.StartRecording(),
                    new TelephonyManagerAJProcessor.GetCellLocation(),
                    new TelephonyManagerAJProcessor.GetNeighboringCellInfo(),
                    new TelephonyManagerAJProcessor.GetDeviceId(),
                    new TelephonyManagerAJProcessor.GetImei(),
                    new TelephonyManagerAJProcessor.GetSimSerialNumber(),
                    new TelephonyManagerAJProcessor.GetSubscriberId(),
                    new LocationManagerAJProcessor.GetLastKnownLocation(),
                    new LocationManagerAJProcessor.RequestLocationUpdates(),
                    new ActivityCompatAJProcessor.RequestPermissions(),
                    new FragmentCompatAJProcessor.RequestPermissions(),
                    new ActivityAJProcessor.RequestPermissions(),
                    new FragmentAJProcessor.RequestPermissions(),
                    new FragmentV4AJProcessor.RequestPermissions(),
                    new CameraAJProcessor.Open()
            };
            for (IAspectJProcessor processor : processors) {
                // A false result from registerProcessor only produces an error log naming the
                // processor class; the loop continues with the next processor and the global flag
                // stays on.
                if (!manager.registerProcessor(processor)) {
                    LoggerFactory.getTraceLogger()
                            .error("AspectJRegister", "Register aspectJ processor error, processor: " +
                                    processor.getClass().getSimpleName());
                }
            }

            // Reached only after the main switch passed, so the extra batch is never registered
            // without the core batch; the processors variable is reused for this second array.
            if (useMassiveLogProcessor) {
                processors = new IAspectJProcessor[]{
                        new SensorManagerAJProcessor.RegisterListener(),
                        new SensorManagerAJProcessor.UnregisterListener(),
                        new FileAJProcessor.Delete(),
                        new FileAJProcessor.DeleteOnExit(),
                };
                for (IAspectJProcessor processor : processors) {
                    if (!manager.registerProcessor(processor)) {
                        LoggerFactory.getTraceLogger()
                                .error("AspectJRegister", "Register aspectJ massive log processor error, processor: " +
                                        processor.getClass().getSimpleName());
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable from the steps above, including one part-way through registration,
            // turns the global flag off, though processors already registered are not unregistered
            // here. The reset sits in its own try so that a failure while resetting still lets the
            // original error be logged.
            try {
                AliAspectCenter.useAspectProcessor = false;
            } catch (Throwable throwable2) {

            }
            // The throwable from the main block is what gets logged; an error raised while
            // resetting the flag is dropped.
            LoggerFactory.getTraceLogger().error("AspectJRegister", throwable);
        }
    }
}
