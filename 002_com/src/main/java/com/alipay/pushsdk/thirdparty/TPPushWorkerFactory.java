/*
 * Keeps one worker per third-party push channel whose vendor SDK is on the classpath, keyed by the
 * worker's channel. The static initializer probes each SDK by loading a marker class and registers
 * the matching worker only when loading succeeds. applyAvailableChannels walks the registered
 * workers. It enables components and runs the callback for available ones, and disables the rest.
 */
package com.alipay.pushsdk.thirdparty;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.thirdparty.hw.HuaWeiPushWorker;
import com.alipay.pushsdk.thirdparty.meizu.MeizuPushWorker;
import com.alipay.pushsdk.thirdparty.xiaomi.XiaoMIPushWorker;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TPPushWorkerFactory {  
    /**
     * Filled only during class initialization and read afterwards. A channel whose SDK was absent
     * has no entry.
     */
    private static final Map workers;

    static {
        workers = new HashMap(4);
        String tester;
        tester = "com.huawei.hms.api.HuaweiApiClient";
        try {
            // Loading the marker class is the only check. If it throws, the worker is never
            // constructed, so its vendor classes are not touched.
            Class.forName(tester);
            registerWorker(new HuaWeiPushWorker());
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("TPPushWorkerFactory", "fail to init worker because of absent third sdk", e);
        }

        tester = "com.xiaomi.mipush.sdk.MiPushClient";
        try {
            Class.forName(tester);
            registerWorker(new XiaoMIPushWorker());
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("TPPushWorkerFactory", "fail to init worker because of absent third sdk", e);
        }
  
        tester = "com.meizu.cloud.pushsdk.PushManager";
        try {
            Class.forName(tester);
            registerWorker(new MeizuPushWorker());
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("TPPushWorkerFactory", "fail to init worker because of absent third sdk", e);
        }
    }
 
    
    public static ITPPushWorker getWorker(TPPushChannel channel) {
        // Returns null for a channel with no registered worker.
        return (ITPPushWorker) workers.get(channel);
    }
    
    /**
     * 对可用的渠道执行func，不可用的渠道禁用组件
     * 
     * @param context
     * @param func
     */
    public static void applyAvailableChannels(Context context, Func func) {
        if (context == null) {
            LoggerFactory.getTraceLogger().warn("TPPushWorkerFactory", "availableThirdPushChannel, params is empty.");
            return;
        }
        
        for (Map.Entry entry : (Set<Map.Entry>) workers.entrySet()) {
            try { 
                // A disabled worker has state 2, which isRegistered reports as true, so it is
                // skipped on every later call and stays disabled.
                if (((ITPPushWorker) entry.getValue()).isRegistered()) {
                    continue;
                }
                
                // An available worker is enabled, which does nothing if it already is, and the
                // callback runs again on each call. Errors for one channel are logged and the loop
                // continues. The order follows the HashMap and is not fixed.
                if (((ITPPushWorker) entry.getValue()).isAvailable(context)) {
                    ((ITPPushWorker) entry.getValue()).enableComponents(context);
                    func.apply(entry.getKey(), entry.getValue());
                } else {
                    ((ITPPushWorker) entry.getValue()).disableComponents(context);
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("TPPushWorkerFactory", "availableThirdPushChannel, apply error, channel: " + entry.getKey(), e);
            }
        }
    }

    private static void registerWorker(AbsTPPushWorker worker) { 
    	// The worker's own channel field becomes the key, so two workers with the same channel
    	// leave only the last one registered.
    	workers.put(worker.channel, worker);
    }


    
    public static interface Func {
        /**
         * Receives the channel key and its worker as untyped objects.
         */
        void apply(Object channel, Object worker);
    }
}
