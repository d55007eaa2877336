package com.alipay.mobile.common.lbs;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The way in to the device's location for the whole app: hands out the last known fix and
 * keeps listeners informed of new ones, through the system's LocationManager. It can be
 * switched off (e.g. while the user has not allowed location), and then does nothing.
 */
public class LBSLocationManagerProxy {

    static final String TAG = "LBSLocationManagerProxy";
    /** No fix could be had: no provider is on or location is not allowed. */
    public static final int ERROR_NO_LOCATION = 12;
    private static final long MIN_TIME = 2000;

    private static volatile LBSLocationManagerProxy instance;

    private volatile boolean enable = true;
    private volatile LBSLocation lastLocation;
    private final Map<LBSLocationListener, LocationListener> listeners = new ConcurrentHashMap<LBSLocationListener, LocationListener>();

    public static LBSLocationManagerProxy getInstance() {
        if (instance == null) {
            synchronized (LBSLocationManagerProxy.class) {
                if (instance == null) {
                    instance = new LBSLocationManagerProxy();
                }
            }
        }
        return instance;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public LBSLocation getLastKnownLocation(Context context) {
        if (!enable || context == null) {
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            List<String> providers = lm.getProviders(true);
            for (String provider : providers) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            LoggerFactory.getTraceLogger().warn(TAG, "location not allowed: " + e);
        }
        if (best != null && (lastLocation == null || best.getTime() > lastLocation.getTime())) {
            lastLocation = new LBSLocation(best);
        }
        return lastLocation;
    }

    /**
     * The last fix if it is not older than the request's cache time, else null.
     */
    public LBSLocation getLastKnownLocation(Context context, LBSLocationRequest request) {
        LBSLocation location = getLastKnownLocation(context);
        if (location == null || request == null || request.getCacheTimeInterval() <= 0) {
            return location;
        }
        long age = System.currentTimeMillis() - location.getLocalTime();
        return age <= request.getCacheTimeInterval() ? location : null;
    }

    /**
     * Tells the listener of each new fix until removeUpdates; a listener that cannot be served
     * (switched off, no provider, not allowed) is told onLocationFailed.
     */
    public void requestLocationUpdates(Context context, final LBSLocationListener listener) {
        requestLocationUpdates(context, MIN_TIME, listener);
    }

    /**
     * As above, with the least time in milliseconds between two fixes.
     */
    public void requestLocationUpdates(Context context, long minTime, final LBSLocationListener listener) {
        if (listener == null) {
            return;
        }
        if (!enable || context == null) {
            listener.onLocationFailed(ERROR_NO_LOCATION);
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationListener systemListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                LBSLocation lbsLocation = new LBSLocation(location);
                lastLocation = lbsLocation;
                listener.onLocationUpdate(lbsLocation);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            List<String> providers = lm.getProviders(true);
            if (providers.isEmpty()) {
                listener.onLocationFailed(ERROR_NO_LOCATION);
                return;
            }
            for (String provider : providers) {
                lm.requestLocationUpdates(provider, minTime, 0, systemListener, Looper.getMainLooper());
            }
            listeners.put(listener, systemListener);
        } catch (SecurityException e) {
            LoggerFactory.getTraceLogger().warn(TAG, "location not allowed: " + e);
            listener.onLocationFailed(ERROR_NO_LOCATION);
        }
    }

    public void removeUpdates(Context context, LBSLocationListener listener) {
        LocationListener systemListener = listener == null ? null : listeners.remove(listener);
        if (systemListener != null && context != null) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            lm.removeUpdates(systemListener);
        }
    }
}
