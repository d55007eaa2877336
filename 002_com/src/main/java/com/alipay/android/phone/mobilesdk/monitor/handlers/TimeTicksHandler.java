/*
 * Process-wide singleton that keeps the application Context and a public lastTickTime, with a
 * fixed tick interval of one minute (60000 ms). createInstance must be called before getInstance,
 * which otherwise throws IllegalStateException. The first Context passed is the one kept.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class TimeTicksHandler {
    
    public Context context;
    
    public static final long tickIntervalMillis = TimeUnit.MINUTES.toMillis(1);
    private static TimeTicksHandler instance;
    public  long lastTickTime;


    private TimeTicksHandler(Context context){
        this.context = context;

    }


    public static TimeTicksHandler getInstance(){
        if (instance == null){
            throw new IllegalStateException("need createInstance befor use");
        }
        return instance;
    }

    public static TimeTicksHandler createInstance(Context context){
        synchronized (TimeTicksHandler.class){
            if (instance == null){
                instance = new TimeTicksHandler(context);
            }
            return instance;
        }
    }

}
