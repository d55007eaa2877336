/*
 * Holds, as a lazily created singleton, the activity counter that the lifecycle callback Runnables
 * increment and decrement. createInstance must run before getInstance, which otherwise throws
 * IllegalStateException. Later createInstance calls return the first instance and ignore the
 * context they are given.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.content.Context;

/**
 * 
 * 侦听程序前后台切换逻辑
 */
public class ActivityLifecycleHandler {
    /** application context */
    private Context context;
    
    /** 计数已启动的Activity数 */
    int activityCount;
    
    private static ActivityLifecycleHandler instance;
    
    private ActivityLifecycleHandler(Context context) {
        this.context = context;
    }
    
    public static ActivityLifecycleHandler getInstance() {
        if(instance == null) {
            throw new IllegalStateException("need createInstance befor use");
        }
        return instance;
    }
    
    public static ActivityLifecycleHandler createInstance(Context cx) {
        synchronized(ActivityLifecycleHandler.class) {
            if(instance == null) {
                instance = new ActivityLifecycleHandler(cx);
            }
        }
        return instance;
    }
}
