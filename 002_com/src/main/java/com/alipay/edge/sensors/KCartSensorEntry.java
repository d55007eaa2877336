/*
 * Turns on page-driven sensor collection for the KCART business when its stored config allows it,
 * and starts or retargets that collection as pages change. register() hooks activity lifecycle
 * methods with a PageAdvice and listens for launcher tab broadcasts. Both routes end in
 * startOrSwitchNewPage, which either switches the page of an already running SensorCollectManager
 * or starts it for a page that PageName recognises. The manager's started flag is the state that
 * decides between switching and starting.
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
    
    static TraceLogger logger = LoggerFactory.getTraceLogger();

    public static void register() {
        try {
            // When the KCart config's sensorSwitch is 0 or RushTimeUtil reports rush time, nothing
            // is registered, so this class never starts collection.
            if (SensorConfigStorage.loadKCartConfig(LauncherApplicationAgent.getInstance().getApplicationContext()).sensorSwitch == 0L
                    || RushTimeUtil.isRushTime()) {
                logger.info("SensorCollect", "registerKCartAspect() sensor switch off, not register aspect.");
                return;
            }
            // Register page listener
            FrameworkPointCutManager.getInstance().registerPointCutAdvice(new String[]{
                    "void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()",
                    "void com.alipay.mobile.framework.app.ui.BaseActivity.onPause()",
                    "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()",
                    "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onPause()",
                    "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.startActivity(Intent)"
            }, new PageAdvice());

            // register tab bar post listener
            LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).registerReceiver(new LauncherTabReceiver(),
                    new IntentFilter("com.alipay.mobile.LAUNCHER_TAB_CHANGED"));

            // Written only when both registrations returned without throwing; any Throwable, such
            // as a failure to get the application context or config, is swallowed by the catch
            // below and nothing is logged.
            logger.info("SensorCollect", "registerKCartAspect() success. switch on,register aspect.");
        } catch (Throwable e) {
        }
    }

    // Switches the running collection to the page, or starts collecting if the page is a known one
    static void startOrSwitchNewPage(String pageName) {
        SensorCollectManager manager = SensorCollectManager.getInstance(SensorCollectBiz.KCART);
        // While collection runs, every page name, known or not, is forwarded to switchPage.
        if (manager.started.get()) {
            manager.switchPage(pageName);
        } else {
            logger.info("SensorCollect", "startOrSwitchNewPage() pageName = " + pageName);
            // A page code of 0 means PageName does not know the name, so an unknown page never
            // starts collection; for example, if the first resumed activity is unknown, the
            // manager stays stopped until a known page arrives.
            if (PageName.getPageCode(pageName) != 0) {
                // switchPage runs before startCollect, so the manager already holds this page when
                // collection begins.
                manager.switchPage(pageName);
                manager.startCollect();
            }
        }
    }
}
