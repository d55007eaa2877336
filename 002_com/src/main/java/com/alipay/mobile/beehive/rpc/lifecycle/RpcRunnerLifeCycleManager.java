package com.alipay.mobile.beehive.rpc.lifecycle;

import com.alipay.mobile.beehive.rpc.RpcRunnerContext;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The life-cycle callbacks that every RpcRunner run tells, in the order they were added. A callback
 * that throws is logged and does not stop the run or the other callbacks.
 */
public class RpcRunnerLifeCycleManager {
    private static final String TAG = "RpcRunnerLifeCycleManager";
    private static final RpcRunnerLifeCycleManager INSTANCE = new RpcRunnerLifeCycleManager();

    private final List<RpcRunnerLifeCycleCallback> callbacks = new CopyOnWriteArrayList<RpcRunnerLifeCycleCallback>();

    public static RpcRunnerLifeCycleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the callback once; adding it again or adding null does nothing.
     */
    public void addLifeCycleCallback(RpcRunnerLifeCycleCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void onBeforeRpc(RpcRunnerContext context) {
        for (RpcRunnerLifeCycleCallback callback : callbacks) {
            try {
                callback.onBeforeRpc(context);
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn(TAG, t);
            }
        }
    }

    public void onRpcResult(RpcRunnerContext context, Object result) {
        for (RpcRunnerLifeCycleCallback callback : callbacks) {
            try {
                callback.onRpcResult(context, result);
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn(TAG, t);
            }
        }
    }

    public void onAfterRpc(RpcRunnerContext context) {
        for (RpcRunnerLifeCycleCallback callback : callbacks) {
            try {
                callback.onAfterRpc(context);
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn(TAG, t);
            }
        }
    }

    public void onRpcException(RpcRunnerContext context, Exception e) {
        for (RpcRunnerLifeCycleCallback callback : callbacks) {
            try {
                callback.onRpcException(context, e);
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn(TAG, t);
            }
        }
    }
}
