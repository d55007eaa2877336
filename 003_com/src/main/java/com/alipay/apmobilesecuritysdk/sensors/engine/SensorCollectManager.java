/*
 * Keeps one collector per SensorCollectBiz and coordinates its collection cycles.
 * startCollectAsync launches a CollectThread, which builds the engine through initEngine, runs it
 * and then clears it. onSwitchToNewPage records page changes in that same engine. As a
 * BroadcastReceiver, the manager stops the sensors when a USERLEAVEHINT broadcast arrives. engine
 * and config are created and cleared under this object's monitor, and both the caller's thread and
 * the CollectThread use them.
 */
package com.alipay.apmobilesecuritysdk.sensors.engine;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.apmobilesecuritysdk.sensors.biz.SensorCollectBiz;
import com.alipay.apmobilesecuritysdk.sensors.config.SensorConfigBase;
import com.alipay.apmobilesecuritysdk.sensors.config.SensorConfigStorage;
import com.alipay.apmobilesecuritysdk.sensors.data.PageName;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorData;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStatus;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStratrgy;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SensorCollectManager extends BroadcastReceiver {

    /**
     * A ConcurrentHashMap, so lookups need no lock; creation still synchronizes on the class, so
     * each biz gets at most one manager.
     */
    private static Map<SensorCollectBiz, SensorCollectManager>
            instances = new ConcurrentHashMap<SensorCollectBiz, SensorCollectManager>();

    /**
     * Set by startCollectAsync and reset only in CollectThread's finally block, so a call made
     * while a cycle runs returns without starting another.
     */
    public AtomicBoolean collecting = new AtomicBoolean(false); /*标记采集状态是否忙碌*/

    Context context;

    SensorCollectEngine engine = null;

    SensorConfigBase config = null;

    SensorCollectBiz biz = null;

    TraceLogger logger = LoggerFactory.getTraceLogger();

    private SensorCollectManager(Context context, SensorCollectBiz biz) {
        this.context = context;
        this.biz = biz;
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Returns null for a null biz or while the application context is unavailable. In that case
     * nothing is cached, so a later call can still create the manager.
     */
    public static SensorCollectManager getInstance(SensorCollectBiz biz) {
        if (biz == null) {
            return null;
        }
        SensorCollectManager manager = instances.get(biz);
        if (manager == null) {
            synchronized (SensorCollectManager.class) {
                manager = instances.get(biz);
                if (manager == null) {
                    Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
                    if (context != null) {
                        manager = new SensorCollectManager(context, biz);
                        instances.put(biz, manager);
                    }
                }
            }
        }
        return manager;
    }

    /**
     * 打印数据到日志
     *
     * @param sensorData 采集结果
     */
    void printResults(List<SensorData> sensorData) {
        // Logs only in debuggable builds. Each line shows the sample counts and the light field,
        // which the KCart repository fills with the page code.
        if (!CommonUtils.isDebuggable(context)) {
            return;
        }
        if (sensorData == null || sensorData.size() == 0) {
            logger.info("SensorCollect", "printCollectResults() empty data sets.");
        } else {
            for (SensorData data : sensorData) {
                StringBuilder builder = new StringBuilder();
                builder.append("accelerator size: ").append(data.acceleration.size())
                        .append(", gyrocscope size: ").append(data.gyroscope.size())
                        .append(", page id: ").append(data.light);
                logger.info("SensorCollect", "printCollectResults() " + builder.toString());
            }
        }
    }

    /**
     * 更新采集配置
     *
     * @param configData 配置值
     */
    public static void updateConfig(JSONObject configData) {
        // Saved config takes effect only when initEngine next finds config null, after a cycle
        // clears it or in a new manager.
        SensorConfigStorage.saveSettings(
                LauncherApplicationAgent.getInstance().getApplicationContext(),
                configData);
    }

    /**
     * Synchronized, so the CollectThread and onSwitchToNewPage cannot both create an engine.
     * Config is loaded first because the engine needs it. Each field is created only when null, so
     * an engine made earlier is reused along with the data it already holds.
     */
    final synchronized void initEngine() {
        if (config == null) {
            SensorConfigBase baseConfig;
            // Only MOBILE_CASHIER loads the cashier config; every other biz loads the KCart
            // config, matching the engine's own choice.
            if (biz == SensorCollectBiz.MOBILE_CASHIER) {
                baseConfig = SensorConfigStorage.loadMobileCashierConfig(context);
            } else {
                baseConfig = SensorConfigStorage.loadKCartConfig(context);
            }
            config = baseConfig;
            logger.info("SensorCollect", "init() sensor collect config: " + config.toString());
        }

        if (engine == null) {
            engine = new SensorCollectEngine(biz, config);
            logger.info("SensorCollect", "init() create SensorCollectEngine.");
        }
    }

    /**
     * 异步启动采集
     */
    public final void startCollectAsync() {
        logger.info("SensorCollect", "startCollectSensorDataAsync(), bizId = " + biz);
        // Returns when collection is disabled, leaving collecting untouched.
        if (!CommonUtils.isCollectEnabled(context)) {
            return;
        }
        if (collecting.get()) {
            return;
        } else {
            collecting.set(true);
            new CollectThread(this).start();
        }
    }

    /**
     * 页面切换
     */
    public final void onSwitchToNewPage(String pageName) {
        SensorCollectEngine collectEngine;
        synchronized (this) {
            // A page switch can arrive before a cycle starts. Creating the engine here lets the
            // repository record the page, and the next CollectThread reuses this engine. The local
            // copy stays usable if CollectThread clears the field meanwhile.
            initEngine();
            collectEngine = engine;
        }
        try {
            collectEngine.lock.lock();
            // Acts while the engine has not started or still has a STARTED sensor; once a started
            // engine has finished, page changes are ignored.
            if (!collectEngine.started.get() || !collectEngine.isCollectFinished()) {
                // A page with code 0, meaning one not in PageName, stops all sensors for this
                // cycle.
                if (PageName.getPageCode(pageName) == 0) {
                    collectEngine.stopCollect();
                } else {
                    Set<Integer> types = collectEngine.strategy.statusMap.keySet();
                    if (types != null) {
                        for (Integer type : types) {
                            SensorCollectStratrgy.SensorStatus status =
                                    collectEngine.strategy.statusMap.get(type);
                            if (status == null || status.status != SensorCollectStatus.STARTED) {
                                continue;
                            }
                            // Each running sensor starts a new period on the new page, with its
                            // sample count back to 0. Sensors that are not STARTED are left alone.
                            status.periodStartTime = System.currentTimeMillis();
                            status.sampleCount = 0;
                        }
                    }
                    // For KCart this starts a new SensorData tagged with the page code; the
                    // cashier repository ignores it.
                    collectEngine.repository.switchPage(pageName);
                }
            }
        } finally {
            collectEngine.lock.unlock();
        }
        logger.info("SensorCollect", "onSwitchToNewPage() pageName = " + pageName);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Comparing from the literal means a null action gives false instead of throwing.
        if ("com.alipay.mobile.framework.USERLEAVEHINT".equalsIgnoreCase(action)) {
            // Read into a local because CollectThread may set the field to null at any time;
            // nothing is stopped when no engine exists.
            SensorCollectEngine current = engine;
            if (current != null) {
                current.stopCollect();
            }
        }
    }
}
