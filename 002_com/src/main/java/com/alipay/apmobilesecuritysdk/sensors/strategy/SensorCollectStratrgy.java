package com.alipay.apmobilesecuritysdk.sensors.strategy;

import com.alipay.apmobilesecuritysdk.sensors.config.SensorConfigBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Decides whether a business collects at all and when each of its sensors has collected enough.
 * statusMap holds one status per sensor type the business uses.
 */
public abstract class SensorCollectStratrgy {

    /**
     * State of one sensor: when it started, when its current period (page) started, and how many
     * samples that period holds.
     */
    public static class SensorStatus {
        public SensorCollectStatus status = SensorCollectStatus.NOT_START;
        public long startTime;
        public long periodStartTime;
        public int sampleCount;
    }

    public Map<Integer, SensorStatus> statusMap = new HashMap<Integer, SensorStatus>();

    protected SensorConfigBase config;

    protected SensorCollectStratrgy(SensorConfigBase config, int... sensorTypes) {
        this.config = config;
        for (int sensorType : sensorTypes) {
            statusMap.put(sensorType, new SensorStatus());
        }
    }

    /**
     * The sensor's state. A sensor still collecting that has reached its limit is stopped here,
     * so the caller sees STOPED right after the sample that reached it.
     */
    public SensorCollectStatus getStatus(int sensorType) {
        SensorStatus status = statusMap.get(sensorType);
        if (status == null) {
            return SensorCollectStatus.STOPED;
        }
        if (status.status == SensorCollectStatus.STARTED && reachedLimit(sensorType, status)) {
            status.status = SensorCollectStatus.STOPED;
        }
        return status.status;
    }

    public void markStopped(int sensorType) {
        SensorStatus status = statusMap.get(sensorType);
        if (status != null) {
            status.status = SensorCollectStatus.STOPED;
        }
    }

    /**
     * Whether the business collects now; the switch must be on (not 0).
     */
    public boolean shouldCollect() {
        return config != null && config.sensorSwitch != 0L;
    }

    /**
     * Called after the collected data went up.
     */
    public void onUploadSuccess() {
    }

    protected abstract boolean reachedLimit(int sensorType, SensorStatus status);
}
