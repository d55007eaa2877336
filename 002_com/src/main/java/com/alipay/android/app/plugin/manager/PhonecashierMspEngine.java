package com.alipay.android.app.plugin.manager;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import com.alipay.android.app.base.util.MspContextUtil;
import com.alipay.android.app.plugin.IMspEngine;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The pay engine's entry object: the application context it runs in, its network set-up and the
 * performance points that the pay service marks, with their times.
 */
public class PhonecashierMspEngine {
    private static PhonecashierMspEngine instance;

    private Context context;
    private final Map<String, Long> performancePoints = new LinkedHashMap<String, Long>();

    public static synchronized PhonecashierMspEngine getInstance() {
        if (instance == null) {
            instance = new PhonecashierMspEngine();
        }
        return instance;
    }

    /**
     * The engine plugin that answers the fingerprint queries; no class of the program is one, so
     * none is loaded and callers take their fallback.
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

    /** Keeps the application context that the engine's requests go out from. */
    public synchronized void initNetwork(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    /** The engine's properties: the program ships none, so only the context is kept. */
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
