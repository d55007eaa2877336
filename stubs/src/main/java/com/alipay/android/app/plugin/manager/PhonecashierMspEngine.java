/*
 * Stand-in for the pay engine's entry object (the engine, its network layer and its properties
 * are not rebuilt). It keeps the application context it is given, loads no engine properties and
 * records the performance points that the pay service marks, with their times.
 */
package com.alipay.android.app.plugin.manager;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import com.alipay.android.app.base.util.MspContextUtil;
import com.alipay.android.app.plugin.IMspEngine;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhonecashierMspEngine {
    private static PhonecashierMspEngine instance;

    private Context context;
    private boolean networkInited = false;
    private final Map<String, Long> performancePoints = new LinkedHashMap<String, Long>();

    public static synchronized PhonecashierMspEngine getInstance() {
        if (instance == null) {
            instance = new PhonecashierMspEngine();
        }
        return instance;
    }

    /**
     * The engine plugin that answers the fingerprint queries; the engine is not in this build, so
     * no plugin is loaded and callers take their fallback.
     */
    public static IMspEngine getMspEngine() {
        return null;
    }

    public synchronized Context getContext() {
        return context;
    }

    /**
     * The resources of the engine's bundle; the engine ships none of its own, so these are the
     * resources of the engine's context (MspContextUtil), null when there is none.
     */
    public Resources getResources(String bundleName) {
        Context ctx = MspContextUtil.getContext();
        return ctx == null ? null : ctx.getResources();
    }

    /** The device token of the security SDK for this context. */
    public String getApdidToken(Context ctx) {
        return ctx == null ? null : APSecuritySdk.getInstance(ctx).getApdidToken();
    }

    /** Keeps the application context; the engine's own network layer is not here. */
    public synchronized void initNetwork(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
        networkInited = context != null;
    }

    /** The engine's properties are not shipped, so nothing is loaded. */
    public synchronized void loadProperties(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx;
        }
    }

    /** Records when the named point was passed (elapsed real time, ms); a repeated name is overwritten. */
    public synchronized void performanceBuilder(String point) {
        if (point != null) {
            performancePoints.put(point, SystemClock.elapsedRealtime());
        }
    }
}
