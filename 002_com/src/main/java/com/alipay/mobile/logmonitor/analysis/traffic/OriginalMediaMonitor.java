/*
 * Keeps a process-wide record of a fixed set of media-transfer hosts, a start time and an enabled
 * switch, and tags dataflow records as original media with a reason. The instance must be built
 * with createInstance before getInstance is used. markOriginalMedia is static and needs no
 * instance.
 */
package com.alipay.mobile.logmonitor.analysis.traffic;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.DataflowModel;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 原数据传输监控
 */
public class OriginalMediaMonitor {
    /**
     * Twenty minutes, which is 1,200,000 ms.
     */
    public static final long CHECK_INTERVAL_MS = TimeUnit.MINUTES.toMillis(20); // 20m
    public          Set<String>   originalHosts;
    public          long      	  startTime;
    private         Context       context;
    public	 		boolean		  enabled;

    private static OriginalMediaMonitor instance = null;

    private OriginalMediaMonitor(Context context) {
        this.context = context;
        originalHosts = new HashSet<String>();
        originalHosts.add("api.django.t.taobao.com");
        originalHosts.add("up.django.t.taobao.com");
        originalHosts.add("dl.django.t.taobao.com");
        originalHosts.add("up-mayi.django.t.taobao.com");
        originalHosts.add("api-mayi.django.t.taobao.com");
        originalHosts.add("oalipay-dl-django.alicdn.com");
        originalHosts.add("alipay-dl.django.t.taobao.com");
        originalHosts.add("alipay.up.django.t.taobao.com");
        originalHosts.add("alipay.dl.django.t.taobao.com");
        // The start time is taken once at construction, and monitoring starts disabled.
        startTime = System.currentTimeMillis();
        enabled   = false;
    }

    public static OriginalMediaMonitor getInstance() {
        if (instance == null) {
            // Throws instead of creating the instance, because only createInstance receives a
            // Context.
            throw new IllegalStateException("need createInstance befor use");
        }
        return instance;
    }

    public static OriginalMediaMonitor createInstance(Context context) {
        synchronized (OriginalMediaMonitor.class) {
            if (instance == null) {
                // Later calls return the existing instance and ignore their Context.
                instance = new OriginalMediaMonitor(context);
            }
            return instance;
        }
    }

    public static void markOriginalMedia(DataflowModel model, String reason) {
        LoggerFactory.getTraceLogger().info("OriginalMediaMonitor", "markOriginalMedia by " + reason + ", url: " + model.url);
        // Marks the model by adding two string parameters. The model must not be null, since its
        // url is read for the log line first.
        model.putParam("original_media", "true");
        model.putParam("original_reason", reason);
    }
}
