package com.alipay.edge;

import android.content.Context;

import com.alipay.edge.face.EdgeRiskResult;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.Map;

/**
 * 安全服务的外部服务，给第三方调用
 */
public abstract class EdgeRiskService extends ExternalService {
    /**
     * Implementations are looked up by this class's name through the framework, so renaming or
     * moving it breaks those lookups.
     */
    public abstract EdgeRiskResult getRiskResult(String appKey, Map userActionMap, int timeout);
    public abstract int initialize(Context context);

    /// Native layer kv operations
    /**
     * save <key,value> to MemKV in Native
     */
    public abstract int putStringMemKV(String key, String value);
    /**
     * query value from MemKV in Native according to the key provided
     */
    public abstract String getStringMemKV(String key);

    public abstract int postUserAction(String appKey, Map userActionMap);

    /**
     * Sync handling passes the raw edge_rules string from server data as fileName.
     */
    public abstract void updateResource(String fileName);

    /**
     * sync with server right now
     */
    public abstract void syncWithServerNow();
}
