/*
 * Starts background work for the O2O home page through the TaskScheduleService found by interface.
 * preLoadBundles schedules one task to run after delaySeconds. That task starts the question sync
 * and then loads three bundles in a fixed order. registerMultimedia runs the image memory
 * registration without delay on the NORMAL executor.
 */
package com.alipay.android.phone.discovery.o2ohome.utils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageAssist;
import com.alipay.android.phone.o2o.o2ocommon.sync.LcMyQuestionSync;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

import java.util.concurrent.TimeUnit;

public class BusinessHelper {
    public static void preLoadBundles(long delaySeconds) {
        ((TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class)).schedule(new Runnable() {
            public final void run() {
                LcMyQuestionSync.getInstance().initSync();
                // The bundles load one after another inside a single runnable, so a slow load
                // holds back the ones after it.
                LauncherApplicationAgent.getInstance().getBundleContext().loadBundle("android-phone-wallet-o2o");
                LauncherApplicationAgent.getInstance().getBundleContext().loadBundle("android-phone-wallet-o2olifecircle");
                LauncherApplicationAgent.getInstance().getBundleContext().loadBundle("android-phone-wallet-o2opopeye");
            }
        }, "o2o_performance_preload_bundles", delaySeconds, TimeUnit.SECONDS);
    }

    public static void registerMultimedia() {
        ((TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class)).acquireExecutor(ScheduleType.NORMAL).execute(new Runnable() {
            public final void run() {
                MultimediaImageAssist.registerCommonMemBusiness("O2O_HomePage");
            }
        });
    }
}
