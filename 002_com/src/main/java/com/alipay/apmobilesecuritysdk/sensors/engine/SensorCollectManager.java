/*
 * Runs sensor collection passes per business type and turns the samples into payloads for an edge
 * risk service. getInstance keeps one manager per SensorCollectBiz, and startCollect launches a
 * SensorCollectThread with it. startCollectSensorDataSync is a blocking pass: it loads config and
 * engine through init2, starts sensors, polls until the engine finishes or the configured timeout
 * passes, stops them and builds a SensorReportRequest. Cashier passes post one deep-model JSON
 * with an acceleration score, and other passes post a packed JSON of all entries. While a pass
 * runs the manager is registered as a local receiver, so a user-leave-hint broadcast routed
 * through the aspect closure stops the sensors early. config and engine are set and cleared under
 * the manager's monitor, and switchPage reuses the same engine.
 */
package com.alipay.apmobilesecuritysdk.sensors.engine;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.apmobilesecuritysdk.commonbiz.config.Constants;
import com.alipay.apmobilesecuritysdk.commonbiz.monitor.LogAgent;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk.TokenResult;
import com.alipay.apmobilesecuritysdk.sensors.biz.SensorCollectBiz;
import com.alipay.apmobilesecuritysdk.sensors.config.SensorConfigBase;
import com.alipay.apmobilesecuritysdk.sensors.config.SensorConfigStorage;
import com.alipay.apmobilesecuritysdk.sensors.data.PageName;
import com.alipay.apmobilesecuritysdk.sensors.rpc.OsType;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorData;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorItem;
import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorReportRequest;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStatus;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStratrgy;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStratrgy.SensorStatus;
import com.alipay.edge.EdgeRiskService;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorCollectManager extends BroadcastReceiver {
    /**
     * One manager per business type; the concurrent map lets getInstance do its first lookup
     * without taking the class lock.
     */
    private static Map<SensorCollectBiz, SensorCollectManager> instances = new ConcurrentHashMap();
    /**
     * Join-point descriptor for onReceive, built once in the static block and reused for every
     * broadcast.
     */
    private static final JoinPoint.StaticPart onReceiveStaticPart;
    TraceLogger logger = LoggerFactory.getTraceLogger();
    Context context = null;
    /**
     * Null until init2 runs and reset to null after each completed pass, both under this object's
     * monitor; onUserLeaveHint reads it without the lock and copes with null.
     */
    SensorCollectEngine engine = null;
    SensorConfigBase config = null;
    SensorCollectBiz biz = null;
    /**
     * Set when startCollect launches a collection thread; while it is true, further startCollect
     * calls return at once.
     */
    public AtomicBoolean started = new AtomicBoolean(false);

    private SensorCollectManager(Context context, SensorCollectBiz biz) {
        this.context = context;
        this.biz = biz;
    }

    /**
     * Double-checked lookup: a hit in the map skips locking, and on a miss the class lock makes
     * sure only one manager is created per biz. Returns null for a null biz or when the launcher
     * has no application context yet; nothing is cached then, so a later call can try again.
     */
    public static SensorCollectManager getInstance(SensorCollectBiz biz) {
        if (biz == null) {
            return null;
        }
        SensorCollectManager manager = (SensorCollectManager) instances.get(biz);
        if (manager == null) {
            synchronized (SensorCollectManager.class) {
                manager = (SensorCollectManager) instances.get(biz);
                if (manager == null) {
                    Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
                    if (context == null) {
                        return null;
                    }
                    manager = new SensorCollectManager(context, biz);
                    instances.put(biz, manager);
                }
            }
        }
        return manager;
    }

    /**
     * Persists config JSON through SensorConfigStorage; a running pass keeps its loaded config,
     * because init2 reads storage only while this.config is null, which happens again after the
     * pass clears it.
     */
    public static void saveConfig(JSONObject json) {
        SensorConfigStorage.saveConfig(LauncherApplicationAgent.getInstance().getApplicationContext(), json);
    }

    /**
     * Lazily loads the cashier config for MOBILE_CASHIER or the default config otherwise, then
     * builds the engine from it; when both are already set it does nothing. Being synchronized
     * keeps switchPage and the collection thread from building two engines.
     */
    final synchronized void init2() {
        if (this.config == null) {
            this.config = this.biz == SensorCollectBiz.MOBILE_CASHIER ? SensorConfigStorage.getCashierConfig(this.context) : SensorConfigStorage.getDefaultConfig(this.context);
            this.logger.info("SensorCollect", new StringBuilder("init() sensor collect config: ").append(this.config.toString()).toString());
        }
        if (this.engine == null) {
            this.engine = new SensorCollectEngine(this.biz, this.config);
            this.logger.info("SensorCollect", "init() create SensorCollectEngine.");
        }
    }

    /**
     * Returns without effect when collection is disabled for this context or a pass was already
     * started; otherwise the pass runs on its own thread and this call does not block.
     */
    public final void startCollect() {
        if (!CommonUtils.isCollectEnabled(this.context) || this.started.get()) {
            return;
        }
        this.started.set(true);
        new SensorCollectThread(this).start();
    }

    /**
     * Builds the engine if needed, then reacts to a page change under the engine lock. The change
     * is ignored only when the engine is both started and finished. A known page (non-zero code)
     * resets the timing of started sensors and informs the page tracker; an unknown page (code 0)
     * stops the sensors.
     */
    public final void switchPage(String newPageName) {
        SensorCollectEngine engine;
        // The engine reference is copied under the monitor so the steps below keep using one
        // engine even if a finishing pass clears the field meanwhile.
        synchronized (this) {
            init2();
            engine = this.engine;
        }
        try {
            engine.lock.lock();
            if (!engine.started.get() || !engine.isCollectFinished()) {
                if (PageName.getPageCode(newPageName) != 0) {
                    // a known page restarts the timing of every running sensor
                    SensorCollectStratrgy strategy = engine.strategy;
                    Set keys = strategy.statusMap.keySet();
                    if (keys != null) {
                        for (Integer key : (Set<Integer>) keys) {
                            SensorCollectStratrgy.SensorStatus status = (SensorCollectStratrgy.SensorStatus) strategy.statusMap.get(key);
                            if (status != null && status.state == SensorCollectStatus.STARTED) {
                                status.startTime = System.currentTimeMillis();
                                status.elapsedTime = 0L;
                            }
                        }
                    }
                    engine.pageTracker.onPageSwitch(newPageName);
                } else {
                    // An unknown page ends sensing for the current pass.
                    engine.stopSensors();
                }
            }
        } finally {
            engine.lock.unlock();
        }
        this.logger.info("SensorCollect", new StringBuilder("onSwitchToNewPage() pageName = ").append(newPageName).toString());
    }

    /**
     * Wraps the timestamp as a JSON object with row_key holding it as a string, e.g. 12345 gives
     * {"row_key":"12345"}. On any failure it returns an empty string, which the JSON builders then
     * fail to parse, so they leave out row_key.
     */
    private static String buildRowKey(long RowKey) {
        JSONObject json = new JSONObject();
        String ret = "";
        try {
            json.put("row_key", String.valueOf(RowKey));
            ret = json.toString();
        } catch (Throwable t) {
        }
        return ret;
    }

    /**
     * Does nothing beyond init2 when the strategy declines to collect; config and engine then stay
     * as init2 built them. Otherwise one full pass runs on the calling thread: listen, sense,
     * stop, build payloads, post them, and clean up.
     */
    static void startCollectSensorDataSync(SensorCollectManager manager) {
        long interval = 500L;
        manager.init2();
        if (manager.engine.strategy.shouldCollect()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
            // Registered before sensors start so a user-leave-hint broadcast during the pass
            // reaches onReceive and stops the sensors early.
            LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).registerReceiver(manager, filter);
            manager.logger.info("SensorCollect", "startCollectSensorDataSync() before start listen.");
            // The row-key timestamp is taken and posted before sensing starts; the same value
            // later goes into extData so both posts share one key.
            long timeStamp = manager.postCacheTimestamp();
            manager.engine.startSensors();
            manager.logger.info("SensorCollect", new StringBuilder("startCollectSensorDataSync() start to listen. current biz = ").append(manager.biz).toString());
            // With a timeout of 3000 and a step of 500 the loop sleeps at most 6 times, about
            // three seconds; values that are not a multiple of 500 round up, e.g. 1200 gives 3
            // sleeps, and 0 or less skips waiting.
            long remaining = manager.config.collectTimeout;
            // poll until the engine reports completion or the configured time runs out
            while (!manager.engine.isCollectFinished() && remaining > 0L) {
                remaining -= interval;
                try {
                    Thread.sleep(500L);
                } catch (Throwable t) {
                }
            }
            // Sensors are stopped whether the loop ended by completion or by timeout, before the
            // data is read.
            manager.engine.stopSensors();
            manager.logger.info("SensorCollect", "startCollectSensorDataSync() stop to listen.");
            SensorReportRequest request = new SensorReportRequest();
            request.sensorData = manager.engine.getSensorData();
            request.extData = buildRowKey(timeStamp);
            manager.logger.info("SensorCollect", new StringBuilder("extData ").append(request.extData).toString());
            manager.printSensorData(request.sensorData);
            manager.logger.info("SensorCollect", new StringBuilder("SensorCollectBiz ").append(manager.biz).toString());
            // Cashier path: builds the deep-model JSON from the last non-empty entry and adds an
            // acceleration score; the post itself happens only when the deepModel switch is on.
            if (SensorCollectBiz.MOBILE_CASHIER == manager.biz) {
                List sensorData = request.sensorData;
                if (sensorData != null && sensorData.size() != 0) {
                    JSONObject json = manager.buildDeepModelJson(request);
                    if (json.length() > 0) {
                        manager.logger.info("SensorCollect", new StringBuilder("postUA ").append(json.toString()).toString());
                        EdgeRiskService service = (EdgeRiskService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(EdgeRiskService.class.getName());
                        Map params = new HashMap<>();
                        params.put("sensorD", json.toString());
                        int accScore;
                        try {
                            accScore = manager.computeAccScore(request);
                        } catch (Exception e) {
                            // 255 marks a failed score; a normal computeAccScore result never
                            // exceeds 254.
                            accScore = 255;
                        }
                        params.put("accScore", String.valueOf(accScore));
                        if (Constants.isSwitchOn("deepModel")) {
                            service.postUserAction("deepSensor", params);
                        }
                    }
                } else {
                    manager.logger.info("SensorCollect", "printCollectResults() empty data sets.");
                }
            }
            // Token lookup failures are swallowed, leaving apdid and apdidToken unset on the
            // request.
            try {
                APSecuritySdk.TokenResult tokenResult = APSecuritySdk.getInstance(manager.context).getTokenResult();
                request.apdid = tokenResult.apdid;
                request.apdidToken = tokenResult.apdidToken;
            } catch (Throwable t) {
            }
            request.appName = manager.context.getPackageName();
            request.osType = OsType.ANDROID;
            if (manager.biz == SensorCollectBiz.KCART) {
                JSONObject typeJson = new JSONObject();
                try {
                    typeJson.put("type", "kcart");
                } catch (JSONException e) {
                }
            }
            // Non-cashier path: any packed sensor string cached in the service's memory store is
            // logged through LogAgent and then overwritten, so a later pass does not log it again;
            // afterwards this pass's packed JSON is posted as packSensor when it is non-empty.
            if (SensorCollectBiz.MOBILE_CASHIER != manager.biz) {
                MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                if (microContext != null) {
                    EdgeRiskService service = (EdgeRiskService) microContext.getExtServiceByInterface(EdgeRiskService.class.getName());
                    if (service != null) {
                        String packed = service.getStringMemKV("packSensor");
                        manager.logger.info("SensorCollect", new StringBuilder("startCollectSensorDataSync() get packed sensor data content: ").append(packed).toString());
                        // A null or empty cached string is left untouched.
                        if (packed != null && !packed.isEmpty()) {
                            manager.logger.info("SensorCollect", new StringBuilder("startCollectSensorDataSync() get packed sensor data size:").append(packed.length()).toString());
                            LogAgent.logData(packed);
                            service.putStringMemKV("packSensor", "");
                        }
                        JSONObject json = manager.buildPackSensorJson(request);
                        if (json.length() > 0) {
                            Map params = new HashMap<>();
                            String sensorStr = json.toString();
                            params.put("sensorD", sensorStr);
                            manager.logger.info("SensorCollect", new StringBuilder("sensorStr size: ").append(sensorStr.length()).toString());
                            service.postUserAction("packSensor", params);
                        }
                    }
                }
            }
            // Unregistering and clearing config and engine make the next pass reload config, so
            // changes from saveConfig apply, and build a fresh engine.
            LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).unregisterReceiver(manager);
            synchronized (manager) {
                manager.config = null;
                manager.engine = null;
            }
        }
    }

    // deviation of the mean acceleration magnitude from gravity, scaled and capped at 254
    private int computeAccScore(SensorReportRequest request) {
        // Null or empty data returns 0. Example: a mean magnitude of 12.81 is 3.0 away from 9.81,
        // times 100 gives 300, capped to 254; a mean close to 9.81 gives a score close to 0. The
        // cast truncates toward zero before the cap.
        if (request.sensorData == null || request.sensorData.size() == 0) {
            this.logger.info("SensorCollect", "printCollectResults() empty data sets.");
            return 0;
        }
        // idx is both the per-entry loop index and, after the loops, the result; it is 0 whenever
        // num stays 0, e.g. when entries only hold gyroscope samples.
        int idx = 0;
        double zSum = 0.0d;
        int num = 0;
        for (Object obj : request.sensorData) {
            SensorData CollectData = (SensorData) obj;
            if (!(CollectData.acceleration.size() == 0 && CollectData.gyroscope.size() == 0)) {
                try {
                    idx = 0;
                    while (idx < CollectData.acceleration.size()) {
                        // Magnitude is sqrt(x*x + y*y + z*z); a sample of (3, 4, 0) gives 5, and
                        // only acceleration samples count toward the mean.
                        double m = Math.sqrt((double) (((((SensorItem) CollectData.acceleration.get(idx)).z * ((SensorItem) CollectData.acceleration.get(idx)).z) + (((SensorItem) CollectData.acceleration.get(idx)).y * ((SensorItem) CollectData.acceleration.get(idx)).y)) + (((SensorItem) CollectData.acceleration.get(idx)).x * ((SensorItem) CollectData.acceleration.get(idx)).x)));
                        this.logger.info("SensorCollect", new StringBuilder("idx: ").append(idx).append(" m:").append(m).toString());
                        zSum += m;
                        num++;
                        idx++;
                    }
                } catch (Throwable th) {
                    // Any failure while reading a sample aborts with 255, outside the normal 0 to
                    // 254 range.
                    return 255;
                }
            }
        }
        if (num != 0) {
            this.logger.info("SensorCollect", new StringBuilder("zSum ").append(zSum).append(" num ").append(num).toString());
            double G = zSum / ((double) num);
            this.logger.info("SensorCollect", new StringBuilder("Acc mean ").append(G).toString());
            idx = Math.min((int) (Math.abs(9.81d - G) * 100.0d), 254);
            this.logger.info("SensorCollect", new StringBuilder("Acc score ").append(idx).toString());
        }
        return idx;
    }

    /**
     * Builds the model input from one SensorData entry: input_0 flattens acceleration as x, y, z
     * and magnitude per sample, and input_1 does the same for gyroscope, so 2 samples give 8
     * values. Both carry a fixed _num of 800, and row_key, input_type_num 2 and the light value as
     * a string are added. Entries with both lists empty are skipped. Null or empty data yields an
     * empty object.
     */
    final JSONObject buildDeepModelJson(SensorReportRequest request) {
        JSONObject json = new JSONObject();
        if (request.sensorData == null || request.sensorData.size() == 0) {
            this.logger.info("SensorCollect", "printCollectResults() empty data sets.");
            return json;
        }
        for (Object obj : request.sensorData) {
            SensorData CollectData = (SensorData) obj;
            if (!(CollectData.acceleration.size() == 0 && CollectData.gyroscope.size() == 0)) {
                JSONObject aj = new JSONObject();
                try {
                    JSONArray activityData = new JSONArray();
                    for (int t = 0; t < CollectData.acceleration.size(); t++) {
                        activityData.put(((SensorItem) CollectData.acceleration.get(t)).x);
                        activityData.put(((SensorItem) CollectData.acceleration.get(t)).y);
                        activityData.put(((SensorItem) CollectData.acceleration.get(t)).z);
                        activityData.put(Math.sqrt((double) (((((SensorItem) CollectData.acceleration.get(t)).z * ((SensorItem) CollectData.acceleration.get(t)).z) + (((SensorItem) CollectData.acceleration.get(t)).y * ((SensorItem) CollectData.acceleration.get(t)).y)) + (((SensorItem) CollectData.acceleration.get(t)).x * ((SensorItem) CollectData.acceleration.get(t)).x))));
                    }
                    // putOpt is used here, but a JSONArray is never null, so the key is always
                    // written.
                    aj.putOpt("input_0", activityData);
                    aj.putOpt("input_0_num", Integer.valueOf(800));
                    activityData = new JSONArray();
                    for (int t2 = 0; t2 < CollectData.gyroscope.size(); t2++) {
                        activityData.put(((SensorItem) CollectData.gyroscope.get(t2)).x);
                        activityData.put(((SensorItem) CollectData.gyroscope.get(t2)).y);
                        activityData.put(((SensorItem) CollectData.gyroscope.get(t2)).z);
                        activityData.put(Math.sqrt((double) (((((SensorItem) CollectData.gyroscope.get(t2)).z * ((SensorItem) CollectData.gyroscope.get(t2)).z) + (((SensorItem) CollectData.gyroscope.get(t2)).y * ((SensorItem) CollectData.gyroscope.get(t2)).y)) + (((SensorItem) CollectData.gyroscope.get(t2)).x * ((SensorItem) CollectData.gyroscope.get(t2)).x))));
                    }
                    aj.putOpt("input_1", activityData);
                    aj.putOpt("input_1_num", Integer.valueOf(800));
                    String s = request.extData;
                    try {
                        // row_key is parsed back out of extData; a missing or unparsable extData
                        // just leaves it out.
                        JSONObject arg = new JSONObject(s);
                        if (arg.has("row_key")) {
                            aj.put("row_key", arg.getString("row_key"));
                        }
                    } catch (Throwable th) {
                    }
                    aj.putOpt("input_type_num", Integer.valueOf(2));
                    aj.putOpt("light", String.valueOf(CollectData.light));
                } catch (Throwable th2) {
                }
                // the last non-empty entry wins, even when only partly filled
                json = aj;
            }
        }
        return json;
    }

    /**
     * Unlike buildDeepModelJson this concatenates all entries: acceleration samples of every entry
     * go into input_0 and gyroscope samples into input_1, four values each. Example: entries with
     * 2 and 3 samples and with 1 and 0 samples give 12 values in input_0, 12 in input_1 and one
     * lights triple. The result stays empty unless both arrays got data.
     */
    final JSONObject buildPackSensorJson(SensorReportRequest request) {
        JSONObject json = new JSONObject();
        if (request.sensorData == null || request.sensorData.size() == 0) {
            this.logger.info("SensorCollect", "printCollectResults() empty data sets.");
            return json;
        }
        JSONArray leftArray = new JSONArray();
        JSONArray rightArray = new JSONArray();
        JSONArray lightArray = new JSONArray();
        for (Object obj : request.sensorData) {
            SensorData CollectData = (SensorData) obj;
            if (!(CollectData.acceleration.size() == 0 && CollectData.gyroscope.size() == 0)) {
                try {
                    int t = 0;
                    while (t < CollectData.acceleration.size()) {
                        leftArray.put(((SensorItem) CollectData.acceleration.get(t)).x);
                        leftArray.put(((SensorItem) CollectData.acceleration.get(t)).y);
                        leftArray.put(((SensorItem) CollectData.acceleration.get(t)).z);
                        leftArray.put(Math.sqrt((double) (((((SensorItem) CollectData.acceleration.get(t)).z * ((SensorItem) CollectData.acceleration.get(t)).z) + (((SensorItem) CollectData.acceleration.get(t)).y * ((SensorItem) CollectData.acceleration.get(t)).y)) + (((SensorItem) CollectData.acceleration.get(t)).x * ((SensorItem) CollectData.acceleration.get(t)).x))));
                        t++;
                    }
                    t = 0;
                    while (t < CollectData.gyroscope.size()) {
                        rightArray.put(((SensorItem) CollectData.gyroscope.get(t)).x);
                        rightArray.put(((SensorItem) CollectData.gyroscope.get(t)).y);
                        rightArray.put(((SensorItem) CollectData.gyroscope.get(t)).z);
                        rightArray.put(Math.sqrt((double) (((((SensorItem) CollectData.gyroscope.get(t)).z * ((SensorItem) CollectData.gyroscope.get(t)).z) + (((SensorItem) CollectData.gyroscope.get(t)).y * ((SensorItem) CollectData.gyroscope.get(t)).y)) + (((SensorItem) CollectData.gyroscope.get(t)).x * ((SensorItem) CollectData.gyroscope.get(t)).x))));
                        t++;
                    }
                    // Only entries with both lists non-empty add a [light, acceleration count,
                    // gyroscope count] triple, so the counts in lights need not add up to the flat
                    // arrays' sizes.
                    if (CollectData.acceleration.size() > 0 && CollectData.gyroscope.size() > 0) {
                        JSONArray lightJson = new JSONArray();
                        lightJson.put(CollectData.light);
                        lightJson.put(CollectData.acceleration.size());
                        lightJson.put(CollectData.gyroscope.size());
                        this.logger.info("SensorCollect", new StringBuilder("sensorToJsonClick() light: ").append(CollectData.light).append(" leftSize: ").append(CollectData.acceleration.size()).append(" rightSize: ").append(CollectData.gyroscope.size()).toString());
                        lightArray.put((Object) lightJson);
                    }
                } catch (Throwable th) {
                }
            }
        }
        // Both arrays must hold data; otherwise an empty object is returned and no packSensor post
        // is made.
        if (leftArray.length() > 0 && rightArray.length() > 0) {
            try {
                json.put("input_0", leftArray);
                json.put("input_0_num", 1200);
                json.put("input_1", rightArray);
                json.put("input_1_num", 1200);
                String s = request.extData;
                try {
                    JSONObject arg = new JSONObject(s);
                    if (arg.has("row_key")) {
                        json.put("row_key", arg.getString("row_key"));
                    }
                } catch (Throwable th) {
                }
                json.putOpt("input_type_num", Integer.valueOf(2));
                String ls = lightArray.toString();
                // lights is stored as a JSON string, not as a nested array.
                json.putOpt("lights", ls);
                this.logger.info("SensorCollect", new StringBuilder("sensorToJsonClick() lightsStr: ").append(ls).toString());
                this.logger.info("SensorCollect", new StringBuilder("sensorToJsonClick() leftSize: ").append(leftArray.length()).append(" rightSize: ").append(rightArray.length()).toString());
            } catch (Throwable th2) {
            }
        }
        return json;
    }

    /**
     * Returns the current time in whole seconds, e.g. 12345678 ms gives 12345. When the deepModel
     * switch is on it also posts that value as row_key in a deepSensorCreateCache action; any
     * exception is only logged, and the timestamp is still returned.
     */
    final long postCacheTimestamp() {
        long timeStamp = System.currentTimeMillis() / 1000;
        if (Constants.isSwitchOn("deepModel")) {
            try {
                EdgeRiskService service = (EdgeRiskService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(EdgeRiskService.class.getName());
                Map params = new HashMap<>();
                params.put("row_key", String.valueOf(timeStamp));
                if (Constants.isSwitchOn("deepModel")) {
                    service.postUserAction("deepSensorCreateCache", params);
                }
                this.logger.info("SensorCollect", new StringBuilder("SensorData before post ok ua ").append("deepSensorCreateCache").append(" timeStamp ").append(timeStamp).toString());
            } catch (Exception exp) {
                this.logger.info("SensorCollect", "SensorData before post err");
            }
        }
        return timeStamp;
    }

    /**
     * Logs only in debuggable builds: per entry the acceleration and gyroscope counts and the
     * light value.
     */
    private void printSensorData(List<SensorData> sensorData) {
        if (CommonUtils.isDebuggable(this.context)) {
            if (sensorData == null || sensorData.size() == 0) {
                this.logger.info("SensorCollect", "printCollectResults() empty data sets.");
                return;
            }
            for (SensorData data : sensorData) {
                StringBuilder builder = new StringBuilder();
                builder.append("accelerator size: ").append(data.acceleration.size()).append(", ").append("gyrocscope size: ").append(data.gyroscope.size()).append(", ").append("page id: ").append(data.light);
                this.logger.info("SensorCollect", new StringBuilder("printCollectResults() ").append(builder.toString()).toString());
            }
        }
    }

    /**
     * Reached through the aspect closure for each broadcast. Sensors stop only for the
     * user-leave-hint action, matched case-insensitively, and only while an engine exists, since
     * engine is null between passes; an intent with a null action does not match.
     */
    static final void onUserLeaveHint(SensorCollectManager om, Intent intent) {
        SensorCollectEngine engine = om.engine;
        if ("com.alipay.mobile.framework.USERLEAVEHINT".equalsIgnoreCase(intent.getAction()) && engine != null) {
            engine.stopSensors();
        }
    }

    static {
        // Describes onReceive's signature once per class load for use in every join point.
        Factory factory = new Factory("SensorCollectManager.java", SensorCollectManager.class);
        onReceiveStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onReceive", "com.alipay.apmobilesecuritysdk.sensors.engine.SensorCollectManager", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 177);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not handled here: this, context, intent and the join point go into a
        // closure and AliAspectCenter.doAspect runs it. The closure reads slots 0 and 2, so their
        // order must match onUserLeaveHint's parameters.
        JoinPoint makeJP = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        AliAspectCenter aspectOf = AliAspectCenter.aspectOf();
        Object[] objArr = new Object[4];
        objArr[0] = this;
        objArr[1] = context;
        objArr[2] = intent;
        objArr[3] = makeJP;
        aspectOf.doAspect(new SensorCollectManager$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }
}
