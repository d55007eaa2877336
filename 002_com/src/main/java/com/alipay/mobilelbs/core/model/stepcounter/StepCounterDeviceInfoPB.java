/*
 * Records a type code, a device id and a last record time as a small Wire protobuf message, filled
 * by tag through fillTagValue or copied through the copy constructor. equals compares the three
 * fields in tag order, and hashCode folds them with multiplier 37 and caches the result.
 */
package com.alipay.mobilelbs.core.model.stepcounter;

import com.squareup.wire.Message;

public final class StepCounterDeviceInfoPB extends Message {

    public static final int TAG_DEVICEID = 2;

    public static final int TAG_LASTRECORDTIME = 3;

    public static final int TAG_TYPE = 1;
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);

    public static final String DEFAULT_DEVICEID = "";

    public static final Long DEFAULT_LASTRECORDTIME = Long.valueOf(0);

    public Integer type;

    public String deviceId;

    public Long lastRecordTime;

    public StepCounterDeviceInfoPB() {
    }

    /**
     * Copies the three field references; a null source leaves all three null.
     */
    public StepCounterDeviceInfoPB(StepCounterDeviceInfoPB stepcounterdeviceinfo) {
        super();
        if (stepcounterdeviceinfo != null) {
            this.type = stepcounterdeviceinfo.type;
            this.deviceId = stepcounterdeviceinfo.deviceId;
            this.lastRecordTime = stepcounterdeviceinfo.lastRecordTime;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof StepCounterDeviceInfoPB)) {
            return false;
        }
        StepCounterDeviceInfoPB parbundle = (StepCounterDeviceInfoPB)other;
        if (!equals(this.type, parbundle.type)) {
            return false;
        }
        if (!equals(this.deviceId, parbundle.deviceId)) {
            return false;
        }
        if (!equals(this.lastRecordTime, parbundle.lastRecordTime)) {
            return false;
        }
        return true;
    }

    /**
     * Tag 1 expects Integer, tag 2 String and tag 3 Long. A mismatched value throws
     * ClassCastException, an unknown tag changes nothing, and the instance is returned for
     * chaining.
     */
    public final StepCounterDeviceInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_TYPE:
                this.type = (Integer)value;
                break;
            case TAG_DEVICEID:
                this.deviceId = (String)value;
                break;
            case TAG_LASTRECORDTIME:
                this.lastRecordTime = (Long)value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Worked example: type 1, deviceId null and lastRecordTime 5L give 1 * 37 = 37, then (37 +
        // 0) * 37 = 1369, then 1369 + 5 = 1374, which is cached. A result of 0 is stored but
        // counts as empty, so it is recomputed each time.
        int hash = this.hashCode;
        if (hash == 0) {
            int result = 0;
            if (this.type != null) {
                hash = this.type.hashCode();
            } else {
                hash = 0;
            }
            int hash2 = (hash + result) * 37;
            if (this.deviceId != null) {
                hash = this.deviceId.hashCode();
            } else {
                hash = 0;
            }
            hash = (hash2 + hash) * 37;
            if (this.lastRecordTime != null) {
                result = this.lastRecordTime.hashCode();
            }
            hash += result;
            this.hashCode = hash;
        }
        return hash;
    }
}
