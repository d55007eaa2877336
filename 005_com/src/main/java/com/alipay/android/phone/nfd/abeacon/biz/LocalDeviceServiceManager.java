package com.alipay.android.phone.nfd.abeacon.biz;

import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconInfo;
import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconServiceInfo;
import com.alipay.android.phone.nfd.abeacon.api.rpc.model.DeviceRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * What the sniffer knows of each beacon it has heard, by beacon id (the iBeacon UUID): when it
 * was last heard, how far its match with the server has got, and the service the server sent for
 * it. Called from the main thread and the checker thread, so every method is synchronized.
 */
final class LocalDeviceServiceManager {
    /** Heard, not yet reported to the server. */
    static final int STATE_FOUND = 0;
    /** Reported to the server, answer pending. */
    static final int STATE_MATCHING = 5;
    /** The server knows the beacon; its service comes over the long link. */
    static final int STATE_MATCHED = 6;
    /** The server has no service for it, or the report failed: asked again after refreshTime. */
    static final int STATE_NO_SERVICE = 7;
    /** A beacon not heard for this long no longer counts as near. */
    static final long BEACON_LOST_TIME = 10000L;
    /** Seconds before a beacon without a service is reported again, unless the server says. */
    static final int DEFAULT_REFRESH_TIME = 300;

    private final Map<String, DeviceRecord> devices = new HashMap<>();
    private final Set<String> watchingUuids = new HashSet<>();

    private static String key(String beaconId) {
        return beaconId == null ? "" : beaconId.toUpperCase(Locale.US);
    }

    private DeviceRecord record(String beaconId) {
        String key = key(beaconId);
        DeviceRecord record = devices.get(key);
        if (record == null) {
            record = new DeviceRecord();
            devices.put(key, record);
        }
        return record;
    }

    /**
     * Only these iBeacon UUIDs are followed; with none set, every beacon is.
     */
    synchronized void setWatchingUuids(List<String> uuids) {
        watchingUuids.clear();
        if (uuids != null) {
            for (String uuid : uuids) {
                if (uuid != null) {
                    watchingUuids.add(key(uuid));
                }
            }
        }
    }

    /**
     * Notes the beacons heard now and returns those to report to the server: the new ones, and
     * those without a service whose refresh time has passed.
     */
    synchronized List<BeaconInfo> onBeaconsFound(List<BeaconInfo> beacons) {
        List<BeaconInfo> toMatch = new ArrayList<>();
        if (beacons == null) {
            return toMatch;
        }
        long now = System.currentTimeMillis();
        for (BeaconInfo beacon : beacons) {
            if (beacon == null || beacon.getBeaconID() == null) {
                continue;
            }
            if (!watchingUuids.isEmpty() && !watchingUuids.contains(key(beacon.getBeaconID()))) {
                continue;
            }
            DeviceRecord record = record(beacon.getBeaconID());
            record.lastSeen = now;
            if (record.state == STATE_FOUND
                    || (record.state == STATE_NO_SERVICE && now - record.stateTime > record.refreshTime * 1000L)) {
                toMatch.add(beacon);
            }
        }
        return toMatch;
    }

    synchronized void setBeaconState(String beaconId, int state) {
        DeviceRecord record = record(beaconId);
        record.state = state;
        record.stateTime = System.currentTimeMillis();
    }

    /**
     * The server's answer for one beacon.
     */
    synchronized void onMatchResult(DeviceRes res) {
        if (res == null || res.UUID == null) {
            return;
        }
        DeviceRecord record = record(res.UUID);
        record.state = res.success ? STATE_MATCHED : STATE_NO_SERVICE;
        record.stateTime = System.currentTimeMillis();
        if (res.refreshTime > 0) {
            record.refreshTime = res.refreshTime;
        }
    }

    /**
     * The service the server sent for a beacon; it stays valid for its cacheTime (seconds, none
     * when 0).
     */
    synchronized void setServiceInfo(BeaconServiceInfo info) {
        if (info == null || info.uuid == null) {
            return;
        }
        DeviceRecord record = record(info.uuid);
        record.serviceInfo = info;
        record.serviceTime = System.currentTimeMillis();
        record.state = STATE_MATCHED;
        record.stateTime = record.serviceTime;
    }

    /**
     * Adds the services of the beacons near now whose service is still valid.
     */
    synchronized void collectMatchedServices(List<BeaconServiceInfo> out) {
        long now = System.currentTimeMillis();
        for (DeviceRecord record : devices.values()) {
            BeaconServiceInfo info = record.serviceInfo;
            if (info == null || info.displayPanel == null || info.displayPanel.gotoUrl == null) {
                continue;
            }
            if (now - record.lastSeen > BEACON_LOST_TIME || isExpired(record, now)) {
                continue;
            }
            out.add(info);
        }
    }

    /**
     * Drops the services whose cache time has passed; such a beacon is reported again when next
     * heard. Returns whether anything was dropped.
     */
    synchronized boolean removeExpiredServices() {
        long now = System.currentTimeMillis();
        boolean changed = false;
        for (DeviceRecord record : devices.values()) {
            if (record.serviceInfo != null && isExpired(record, now)) {
                record.serviceInfo = null;
                record.state = STATE_FOUND;
                record.stateTime = now;
                changed = true;
            }
        }
        return changed;
    }

    private static boolean isExpired(DeviceRecord record, long now) {
        int cacheTime = record.serviceInfo.cacheTime;
        return cacheTime > 0 && now - record.serviceTime > cacheTime * 1000L;
    }

    synchronized void clearServiceInfo(String uuid) {
        DeviceRecord record = devices.get(key(uuid));
        if (record != null) {
            record.serviceInfo = null;
        }
    }

    synchronized void clearAll() {
        devices.clear();
    }

    static final class DeviceRecord {
        int state = STATE_FOUND;
        long stateTime;
        long lastSeen;
        int refreshTime = DEFAULT_REFRESH_TIME;
        BeaconServiceInfo serviceInfo;
        long serviceTime;
    }
}
