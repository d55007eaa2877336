/*
 * Lazily created singleton that holds the xpath maps, the enabled flag and the context used by
 * BehavorEventListener. The first getInstance call builds it, registers its listener with the log
 * context and stores that call's context. Later calls return the same instance and ignore their
 * context argument.
 */
package com.alipay.edge.interceptor;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BehavorLogFilter {
    private static BehavorEventListener listener = null;
    public static String TAG = "behavorlogfilter";
    private static volatile BehavorLogFilter instance = null;

    /**
     * Starts false, so no behaviour actions are posted until it is set.
     */
    public AtomicBoolean enabled = new AtomicBoolean(false);
    Context context = null;

    final Map<String, String> payOkXpaths;

    final Map<String, String> autoTrackXpaths;

    private BehavorLogFilter() {
        this.autoTrackXpaths = new AutoTrackXpathMap(this);
        this.payOkXpaths = new PayOkXpathMap(this);

    }

    public static BehavorLogFilter getInstance(Context context) {
        if (instance == null) {
            synchronized (BehavorLogFilter.class) {
                if (instance == null) {
                    BehavorLogFilter instanceNew = new BehavorLogFilter();
                    listener = new BehavorEventListener(instanceNew);
                    LoggerFactory.getTraceLogger().info(TAG, "setBehavorLogListener");
                    LoggerFactory.getLogContext().setBehavorLogListener(listener);
                    instanceNew.context = context;
                    // Publishing to the volatile field last means other threads see the instance
                    // only after its context is set.
                    instance = instanceNew;
                }
            }
        }
        return instance;
    }
}
