/*
 * Carries one step-count record as a Wire protobuf message: start and end times as Long, a type
 * and an stype, device id, maker, version and OS strings, a count, a daily count and a Double
 * named calurie. Values arrive one at a time through fillTagValue, keyed by the TAG_ numbers, or
 * are copied from another record by the copy constructor. equals and hashCode walk the same eleven
 * fields in tag order. hashCode keeps its result in the inherited hashCode cache, so fields should
 * be complete before the record is hashed or placed in a hash-based collection.
 */
package com.alipay.mobilelbs.core.model.stepcounter;

import com.squareup.wire.Message;

public final class DeviceStepInfoPB extends Message {

    /**
     * Tags 1 to 11 match the declaration order of the fields below (startTime 1 through dailyCount
     * 11); fillTagValue maps each tag to its field and its expected boxed type.
     */
    public static final int TAG_CALURIE = 9;

    public static final int TAG_COUNT = 8;

    public static final int TAG_DAILYCOUNT = 11;

    public static final int TAG_DEVICEFACTORY = 5;

    public static final int TAG_DEVICEID = 4;

    public static final int TAG_DEVICEVERSION = 6;

    public static final int TAG_ENDTIME = 2;

    public static final int TAG_OS = 7;

    public static final int TAG_STARTTIME = 1;

    public static final int TAG_STYPE = 10;

    public static final int TAG_TYPE = 3;

    /**
     * Zero or empty-string defaults, one per field; the fields themselves start null, and nothing
     * in this class assigns these values to them.
     */
    public static final Long DEFAULT_STARTTIME = Long.valueOf(0);

    public static final Long DEFAULT_ENDTIME = Long.valueOf(0);

    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);

    public static final String DEFAULT_DEVICEID = "";

    public static final String DEFAULT_DEVICEFACTORY = "";

    public static final String DEFAULT_DEVICEVERSION = "";

    public static final String DEFAULT_OS = "";

    public static final Integer DEFAULT_COUNT = Integer.valueOf(0);

    public static final Double DEFAULT_CALURIE = Double.valueOf(0);

    public static final Integer DEFAULT_STYPE = Integer.valueOf(0);

    public static final Integer DEFAULT_DAILYCOUNT = Integer.valueOf(0);

    /**
     * All fields are boxed so that null can mean unset; a null field and a zero-valued field both
     * add 0 to the hash, but they are distinct to equals.
     */
    public Long startTime;

    public Long endTime;

    public Integer type;

    public String deviceId;

    public String deviceFactory;

    public String deviceVersion;

    public String os;

    public Integer count;

    public Double calurie;

    public Integer stype;

    public Integer dailyCount;

    public DeviceStepInfoPB() {
    }

    /**
     * Copies the references of all eleven fields. Boxed numbers and strings are immutable and
     * fields are only ever reassigned, so later changes to the source do not reach this copy. A
     * null argument leaves every field null.
     */
    public DeviceStepInfoPB(DeviceStepInfoPB deviceStepInfo) {
        super();
        if (deviceStepInfo != null) {
            this.startTime = deviceStepInfo.startTime;
            this.endTime = deviceStepInfo.endTime;
            this.type = deviceStepInfo.type;
            this.deviceId = deviceStepInfo.deviceId;
            this.deviceFactory = deviceStepInfo.deviceFactory;
            this.deviceVersion = deviceStepInfo.deviceVersion;
            this.os = deviceStepInfo.os;
            this.count = deviceStepInfo.count;
            this.calurie = deviceStepInfo.calurie;
            this.stype = deviceStepInfo.stype;
            this.dailyCount = deviceStepInfo.dailyCount;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true at once; null and other types fail the instanceof test.
        if (other == this) {
            return true;
        }
        if (!(other instanceof DeviceStepInfoPB)) {
            return false;
        }
        DeviceStepInfoPB deviceStepInfo = (DeviceStepInfoPB)other;
        if (!equals(this.startTime, deviceStepInfo.startTime)) {
            return false;
        }
        if (!equals(this.endTime, deviceStepInfo.endTime)) {
            return false;
        }
        if (!equals(this.type, deviceStepInfo.type)) {
            return false;
        }
        if (!equals(this.deviceId, deviceStepInfo.deviceId)) {
            return false;
        }
        if (!equals(this.deviceFactory, deviceStepInfo.deviceFactory)) {
            return false;
        }
        if (!equals(this.deviceVersion, deviceStepInfo.deviceVersion)) {
            return false;
        }
        if (!equals(this.os, deviceStepInfo.os)) {
            return false;
        }
        if (!equals(this.count, deviceStepInfo.count)) {
            return false;
        }
        if (!equals(this.calurie, deviceStepInfo.calurie)) {
            return false;
        }
        if (!equals(this.stype, deviceStepInfo.stype)) {
            return false;
        }
        if (!equals(this.dailyCount, deviceStepInfo.dailyCount)) {
            return false;
        }
        return true;
    }

    /**
     * Sets the field matching tag and returns this. The value must match the field's boxed type:
     * Long for startTime and endTime, Double for calurie, String for the four device strings, and
     * Integer for the rest. For example, an Integer passed for tag 1 throws ClassCastException.
     * Unknown tags are ignored.
     */
    public final DeviceStepInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_STARTTIME:
                this.startTime = (Long)value;
                break;
            case TAG_ENDTIME:
                this.endTime = (Long)value;
                break;
            case TAG_TYPE:
                this.type = (Integer)value;
                break;
            case TAG_DEVICEID:
                this.deviceId = (String)value;
                break;
            case TAG_DEVICEFACTORY:
                this.deviceFactory = (String)value;
                break;
            case TAG_DEVICEVERSION:
                this.deviceVersion = (String)value;
                break;
            case TAG_OS:
                this.os = (String)value;
                break;
            case TAG_COUNT:
                this.count = (Integer)value;
                break;
            case TAG_CALURIE:
                this.calurie = (Double)value;
                break;
            case TAG_STYPE:
                this.stype = (Integer)value;
                break;
            case TAG_DAILYCOUNT:
                this.dailyCount = (Integer)value;
                break;
        }
        return this;
    }

    /**
     * Polynomial hash over the eleven fields in tag order with multiplier 37, where null fields
     * add 0; the two locals alternate as the running total.
     */
    @Override
    public final int hashCode() {
        // A stored 0 means no hash yet. A record with only startTime = 0L set gets Long 0's hash
        // 0, then repeated multiplies by 37 of 0, ending at 0, so it is recomputed on every call.
        int hash = this.hashCode;
        if (hash == 0) {
            int result = 0;
            if (this.startTime != null) {
                hash = this.startTime.hashCode();
            } else {
                hash = 0;
            }
            int hash2 = (hash + result) * 37;
            if (this.endTime != null) {
                hash = this.endTime.hashCode();
            } else {
                hash = 0;
            }
            hash = (hash2 + hash) * 37;
            if (this.type != null) {
                hash2 = this.type.hashCode();
            } else {
                hash2 = 0;
            }
            hash2 = (hash + hash2) * 37;
            if (this.deviceId != null) {
                hash = this.deviceId.hashCode();
            } else {
                hash = 0;
            }
            hash = (hash2 + hash) * 37;
            if (this.deviceFactory != null) {
                hash2 = this.deviceFactory.hashCode();
            } else {
                hash2 = 0;
            }
            hash2 = (hash + hash2) * 37;
            if (this.deviceVersion != null) {
                hash = this.deviceVersion.hashCode();
            } else {
                hash = 0;
            }
            hash = (hash2 + hash) * 37;
            if (this.os != null) {
                hash2 = this.os.hashCode();
            } else {
                hash2 = 0;
            }
            hash2 = (hash + hash2) * 37;
            if (this.count != null) {
                hash = this.count.hashCode();
            } else {
                hash = 0;
            }
            hash = (hash2 + hash) * 37;
            if (this.calurie != null) {
                // Double.hashCode works on the bit pattern, so 0.0 and -0.0 give different hashes.
                hash2 = this.calurie.hashCode();
            } else {
                hash2 = 0;
            }
            hash2 = (hash + hash2) * 37;
            if (this.stype != null) {
                hash = this.stype.hashCode();
            } else {
                hash = 0;
            }
            hash = (hash2 + hash) * 37;
            if (this.dailyCount != null) {
                result = this.dailyCount.hashCode();
            }
            // dailyCount is added last with no multiply. The sum is then cached, and later writes
            // through fillTagValue or the public fields do not clear it.
            hash += result;
            this.hashCode = hash;
        }
        return hash;
    }
}
