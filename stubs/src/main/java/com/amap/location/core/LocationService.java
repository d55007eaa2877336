// Stand-in for the map SDK's geofence service core (com.amap.location.core, outside SDK, not served
// by any public registry). Only the members the project calls. It keeps the fences asked for, runs
// the location client and passes work between its worker handler (MainHandler) and its callback
// handler (FenceHandler). The fences' geometry is the SDK's and is not read here: a fence is added
// and removed but never triggered, and callbacks go to the log, since no fence listener is set.
package com.amap.location.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.amap.api.fence.GeoFence;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocationService {
    private static final String TAG = "amap.LocationService";
    /** The stand-in's own bundle keys: a fence's id, and the switch of setFenceEnabled. */
    static final String KEY_FENCE_ID = "fenceid";
    static final String KEY_ENABLED = "enabled";

    volatile AMapLocation lastLocation;
    volatile boolean started;
    volatile boolean stopped;
    volatile boolean locationPaused;
    volatile long lastFixTime;
    volatile int errorCount;

    private final Context context;
    private final List<Bundle> fences = new ArrayList<>();
    private volatile boolean fencesEnabled = true;
    private AMapLocationClient locationClient;
    private final MainHandler workerHandler;
    private final FenceHandler fenceHandler;

    public LocationService(Context context) {
        this.context = context;
        LocationWorkerThread workerThread = new LocationWorkerThread("amapFenceWorker");
        workerThread.start();
        this.workerHandler = new MainHandler(this, workerThread.getLooper());
        this.fenceHandler = new FenceHandler(this, Looper.getMainLooper());
    }

    static void reportError(String tag, int errorCode, String errorInfo, String[] details) {
        StringBuilder text = new StringBuilder("location error ").append(errorCode).append(": ").append(errorInfo);
        if (details != null) {
            for (String detail : details) {
                text.append(' ').append(detail);
            }
        }
        Log.w(TAG, tag + text);
    }

    void sendWorkerMessage(int what, Bundle data, long delayMillis) {
        Message message = workerHandler.obtainMessage(what);
        if (data != null) {
            message.setData(data);
        }
        workerHandler.sendMessageDelayed(message, delayMillis);
    }

    void sendEmptyWorkerMessage(int what) {
        workerHandler.sendEmptyMessage(what);
    }

    void sendFenceMessage(int what, Bundle data) {
        Message message = fenceHandler.obtainMessage(what);
        if (data != null) {
            message.setData(data);
        }
        fenceHandler.sendMessage(message);
    }

    void dispatchFenceResult(Bundle data) {
        Log.d(TAG, "fence added: " + data);
    }

    void dispatchFenceTrigger(GeoFence geoFence) {
        Log.d(TAG, "fence triggered: " + geoFence);
    }

    void dispatchLocationError(int errorCode) {
        Log.w(TAG, "location failed three times, error " + errorCode);
    }

    void addRoundFence(Bundle data) {
        addFence(data);
    }

    void addPolygonFence(Bundle data) {
        addFence(data);
    }

    void addKeywordFence(Bundle data) {
        addFence(data);
    }

    void addNearbyFence(Bundle data) {
        addFence(data);
    }

    void addDistrictFence(Bundle data) {
        addFence(data);
    }

    void addCustomFence(Bundle data) {
        addFence(data);
    }

    /** Keeps the fence, answers that it was added, and starts locating if it isn't yet. */
    private void addFence(Bundle data) {
        if (data == null) {
            return;
        }
        synchronized (fences) {
            fences.add(new Bundle(data));
        }
        sendFenceMessage(1000, data);
        if (!started && !locationPaused) {
            startLocation(null);
        }
    }

    /** A fix came; nothing to work out here, since the fences' geometry is not read. */
    void handleLocationSuccess() {
    }

    /** Checks the fix against the fences: none is ever entered, as their geometry is not read. */
    void handleLocation(AMapLocation location) {
    }

    void startLocation(Bundle data) {
        long interval = data == null ? 2000 : data.getLong("interval", 2000);
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            locationClient.setLocationListener(new ServiceLocationListener(this));
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(interval);
        locationClient.setLocationOption(option);
        stopped = false;
        started = true;
        locationClient.startLocation();
    }

    void stopLocation() {
        started = false;
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    void removeAllFences() {
        synchronized (fences) {
            fences.clear();
        }
        stopped = true;
        stopLocation();
    }

    void setFenceEnabled(Bundle data) {
        fencesEnabled = data == null || data.getBoolean(KEY_ENABLED, true);
        locationPaused = !fencesEnabled;
        if (locationPaused) {
            stopLocation();
        }
    }

    void removeFence(Bundle data) {
        String fenceId = data == null ? null : data.getString(KEY_FENCE_ID);
        synchronized (fences) {
            Iterator<Bundle> iterator = fences.iterator();
            while (iterator.hasNext()) {
                String id = iterator.next().getString(KEY_FENCE_ID);
                if (id != null && id.equals(fenceId)) {
                    iterator.remove();
                }
            }
        }
    }

    void resumeFences() {
        fencesEnabled = true;
        locationPaused = false;
        boolean any;
        synchronized (fences) {
            any = !fences.isEmpty();
        }
        if (any && !started) {
            stopped = false;
            startLocation(null);
        }
    }
}
