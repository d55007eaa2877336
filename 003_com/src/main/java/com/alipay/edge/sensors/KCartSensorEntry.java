/*
 * Sets up KCart sensor collection. registerKCartAspect2 hooks activity lifecycle methods with a
 * KCartAdvice and listens for launcher tab broadcasts. Both paths end in startOrSwitchNewPage,
 * which either moves a running collector to the new page or starts one for a page with a known
 * code.
 */
package com.alipay.edge.sensors;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.apmobilesecuritysdk.commonbiz.RushTimeUtil;
import com.alipay.apmobilesecuritysdk.sensors.biz.SensorCollectBiz;
import com.alipay.apmobilesecuritysdk.sensors.config.SensorConfigStorage;
import com.alipay.apmobilesecuritysdk.sensors.data.PageName;
import com.alipay.apmobilesecuritysdk.sensors.engine.SensorCollectManager;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class KCartSensorEntry {
    static TraceLogger logger;

    public KCartSensorEntry() {
    }

    public static void registerKCartAspect2() {
        try {
            // Hooks are registered only when the stored config's sensorSwitch is nonzero and
            // isRushTime returns false. Otherwise nothing is hooked, and this class never starts
            // collection.
            if (0 != SensorConfigStorage.loadKCartConfig(LauncherApplicationAgent.getInstance().getApplicationContext()).sensorSwitch && !RushTimeUtil.isRushTime()) {
                // The signatures are matched as exact strings. AdviceExecutionTask compares
                // against the same onResume and onPause strings, so editing one side alone stops
                // page switches.
                FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{"void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()", "void com.alipay.mobile.framework.app.ui.BaseActivity.onPause()", "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()", "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onPause()", "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.startActivity(Intent)"}, new KCartAdvice());
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.alipay.mobile.LAUNCHER_TAB_CHANGED");
                localBroadcastManager.registerReceiver(new LauncherTabReceiver(), intentFilter);
                logger.info("SensorCollect", "registerKCartAspect() success. switch on,register aspect.");
            } else {
                logger.info("SensorCollect", "registerKCartAspect() sensor switch off, not register aspect.");
            }
        } catch (Throwable e) {
            // registration failures are silently ignored
        }

    }

    // Switches the running collection to the given page, or starts collecting if the page is known.
    static void startOrSwitchNewPage(String pageName) {
        SensorCollectManager manager = SensorCollectManager.getInstance(SensorCollectBiz.KCART);
        // While collecting, every page name is passed on, even one whose code is 0. When idle,
        // collection starts only if getPageCode is nonzero, so a class name that yields 0 leaves
        // collection off.
        if (manager.collecting.get()) {
            manager.onSwitchToNewPage(pageName);
        } else {
            logger.info("SensorCollect", "startOrSwitchNewPage() pageName = " + pageName);
            if (PageName.getPageCode(pageName) != 0) {
                manager.onSwitchToNewPage(pageName);
                manager.startCollectAsync();
            }
        }
    }

    static {
        logger = LoggerFactory.getTraceLogger();
    }
}
