package com.alipay.edge.impl;

import android.content.Context;
import android.os.Bundle;

import com.alipay.edge.EdgeRiskService;
import com.alipay.edge.face.EdgeRiskResult;
import com.alipay.edge.rpc.gen.EdgePBService;
import com.alipay.edge.rpc.gen.EdgeRequest;
import com.alipay.edge.rpc.gen.EdgeResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okio.ByteString;

/**
 * The edge risk service over the native engine (EdgeNativeBridge). One request is judged at a
 * time: getRiskResult keeps the request in the static fields, RiskResultTask runs the engine on
 * riskThreadExcutor, and RiskResultHandler logs and follows up the result on rpcThreadExcutor.
 */
public class EdgeRiskServiceImpl extends EdgeRiskService {
    public static final TraceLogger logger = LoggerFactory.getTraceLogger();
    public static final AtomicBoolean initializedStatic = new AtomicBoolean(false);

    static volatile String mUa;
    static volatile String mParameter;
    static volatile Map mParaMap;
    static volatile EdgeRiskResult mRiskResult;
    static volatile int mTimeout;
    static volatile long mCostTime;

    public Context mContext;
    final ExecutorService rpcThreadExcutor = Executors.newSingleThreadExecutor();
    private final ExecutorService riskThreadExcutor = Executors.newSingleThreadExecutor();
    private volatile String dlHttpDomain = "";

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    @Override
    public synchronized int initialize(Context context) {
        if (initializedStatic.get()) {
            return 0;
        }
        this.mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        EdgeSwitchManager switchManager = EdgeSwitchManager.getInstance(this.mContext);
        if (!switchManager.isEdgeSwitchOn()) {
            logger.info("t0dbg", "initialize, edge switch is off");
            return -1;
        }
        int ret = EdgeNativeBridge.initialize(this.mContext, new DeviceDataListener(this));
        logger.info("t0dbg", "initialize, native ret = " + ret);
        if (ret == 0) {
            initializedStatic.set(true);
            EdgeSyncManager.getInstance(this.mContext);
        }
        return ret;
    }

    @Override
    public synchronized EdgeRiskResult getRiskResult(String appKey, Map userActionMap, int timeout) {
        EdgeRiskResult result = new EdgeRiskResult();
        if (!initializedStatic.get()) {
            logger.info("t0dbg", "getRiskResult, edge not initialized, ua = " + appKey);
            return result;
        }
        mUa = appKey;
        mParaMap = userActionMap;
        mParameter = toJson(userActionMap);
        mRiskResult = result;
        mTimeout = timeout;
        long start = System.currentTimeMillis();
        Future future = this.riskThreadExcutor.submit(new RiskResultTask(this));
        try {
            future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            future.cancel(true);
            logger.warn("t0dbg", "getRiskResult, " + t);
        }
        mCostTime = System.currentTimeMillis() - start;
        this.rpcThreadExcutor.execute(new RiskResultHandler(this));
        return result;
    }

    @Override
    public int putStringMemKV(String key, String value) {
        return EdgeNativeBridge.putStringMemKV(key, value);
    }

    @Override
    public String getStringMemKV(String key) {
        return EdgeNativeBridge.getStringMemKV(key);
    }

    @Override
    public int postUserAction(String appKey, Map userActionMap) {
        if (!initializedStatic.get()) {
            return -1;
        }
        return EdgeNativeBridge.postUserAction(appKey, toJson(userActionMap));
    }

    /**
     * The rules go to the engine as they are; a "dl_domain" in them is kept as the host that
     * resources are downloaded from.
     */
    @Override
    public void updateResource(String fileName) {
        try {
            JSONObject rules = new JSONObject(fileName);
            if (rules.has("dl_domain")) {
                this.dlHttpDomain = rules.getString("dl_domain");
            }
        } catch (Throwable t) {
            logger.warn("t0dbg", "updateResource, rules are no JSON object: " + t);
        }
        if (initializedStatic.get()) {
            logger.info("t0dbg", "updateResource, native ret = " + EdgeNativeBridge.updateRules(fileName));
        }
    }

    @Override
    public void syncWithServerNow() {
        if (initializedStatic.get()) {
            EdgeNativeBridge.syncWithServer();
        }
    }

    /**
     * Called by the engine when it needs a resource file: the download runs on rpcThreadExcutor.
     */
    public void downloadResource(String edgeName, int version, String fileName, String resourceKey) {
        this.rpcThreadExcutor.execute(new ResourceDownloadTask(this, edgeName, version, fileName, resourceKey));
    }

    String getDLHttpDomain() {
        return this.dlHttpDomain;
    }

    String getEdgeStrategyVersion() {
        return EdgeNativeBridge.getStrategyVersion();
    }

    void updateDLResource(byte[] data, String resourceKey) {
        if (data == null) {
            logger.info("t0dbg", "updateDLResource, no data for " + resourceKey);
            return;
        }
        logger.info("t0dbg", "updateDLResource, native ret = " + EdgeNativeBridge.updateResource(data, resourceKey));
    }

    /**
     * Reports the engine's device data to the server and hands the server's answer back to the
     * engine.
     */
    void reportDataWrap(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(RpcService.class.getName());
            EdgePBService edgePBService = rpcService.getPBRpcProxy(EdgePBService.class);
            EdgeRequest request = new EdgeRequest();
            request.data = ByteString.of(data);
            EdgeResult edgeResult = edgePBService.updateData(request);
            if (edgeResult != null && edgeResult.data != null) {
                EdgeNativeBridge.onServerData(edgeResult.data.toByteArray());
            }
        } catch (Throwable t) {
            logger.warn("t0dbg", "reportDataWrap, " + t);
        }
    }

    private static String toJson(Map map) {
        return map == null ? "{}" : new JSONObject(new HashMap(map)).toString();
    }
}
