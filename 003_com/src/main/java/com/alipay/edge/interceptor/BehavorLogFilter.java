/*
 * Lazily creates one shared filter that holds the xpath tables, an on/off switch and a Context. On
 * first creation it registers an AutoTrackListener bound to the filter with the logging context,
 * so behavior events reach it. Only the first caller's Context is kept; later arguments are
 * ignored.
 */
package com.alipay.edge.interceptor;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BehavorLogFilter {
	
	final Map<String, String> xpathNames = new XpathNameMap(this);
	final Map<String, String> autoTrackXpaths = new AutoTrackXpathMap(this);
	final Map<String, String> payOkXpaths = new PayOkXpathMap(this);
	
    private static volatile BehavorLogFilter instance = null;
    private static AutoTrackListener listener = null;
    public static String TAG = "behavorlogfilter";
    
    /**
     * Starts false, so the listener drops every event until something sets it to true.
     */
    public AtomicBoolean enabled;
    Context context=null;
    
    private BehavorLogFilter() {
    	enabled = new AtomicBoolean(false);
    	// Never runs; only keeps a reference to ClassVerifier.
    	if (Boolean.FALSE) {
    		ClassVerifier.class.toString();
    	}
    }
	
	
	public static BehavorLogFilter getInstance(Context context) {
		if (instance == null) {
			synchronized (BehavorLogFilter.class) {
				if (instance == null) {
					// Built fully in a local before being assigned to the volatile field, so
					// threads that pass the unlocked check never see a half-built filter.
					BehavorLogFilter singleton = new BehavorLogFilter();
					listener = new AutoTrackListener(singleton);
					LoggerFactory.getTraceLogger().info(TAG, "setBehavorLogListener");
					LoggerFactory.getLogContext().setBehavorLogListener(listener);
					singleton.context = context;
					instance =  singleton;
				}
			}
		}
		return instance;

	}

	
	
}
