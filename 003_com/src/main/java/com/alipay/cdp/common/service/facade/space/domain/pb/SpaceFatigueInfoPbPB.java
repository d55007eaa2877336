/*
 * Carries six optional fields as a Wire message under tags 1 to 6: a FatigueBehaviorPB value, a
 * double, an int and three int64 values. Fields start null and are set directly, by the copy
 * constructor, or one tag at a time through fillTagValue. fillTagValue returns this, so calls can
 * be chained. equals compares all six fields. hashCode folds them with a multiplier of 37 and
 * caches the result in the inherited hashCode field.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.alipay.cdp.common.service.facade.space.domain.pb.enums.FatigueBehaviorPB;
import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

public final class SpaceFatigueInfoPbPB extends Message {

    @ProtoField(tag = 1, type = Message$Datatype.ENUM)
    public FatigueBehaviorPB behavior;

    @ProtoField(tag = 2, type = Message$Datatype.DOUBLE)
    public Double showTimes;

    @ProtoField(tag = 3, type = Message$Datatype.INT64)
    public Long behaviorUpdateTime;

    @ProtoField(tag = 4, type = Message$Datatype.INT32)
    public Integer hadShowedTimes;

    @ProtoField(tag = 5, type = Message$Datatype.INT64)
    public Long gmtStart;

    @ProtoField(tag = 6, type = Message$Datatype.INT64)
    public Long gmtEnd;

    public SpaceFatigueInfoPbPB() {
    }

    /**
     * Copies each field from other, and all of them are immutable boxed values or enum constants.
     * A null other leaves every field null instead of failing.
     */
    public SpaceFatigueInfoPbPB(SpaceFatigueInfoPbPB other) {
        super();
        if (other == null) {
            return;
        }
        this.behavior = other.behavior;
        this.showTimes = other.showTimes;
        this.behaviorUpdateTime = other.behaviorUpdateTime;
        this.hadShowedTimes = other.hadShowedTimes;
        this.gmtStart = other.gmtStart;
        this.gmtEnd = other.gmtEnd;
    }

    /**
     * Each case casts value to its field's boxed type, so a value of another type throws
     * ClassCastException. An unknown tag leaves the object unchanged and still returns it.
     */
    public final SpaceFatigueInfoPbPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.behavior = (FatigueBehaviorPB) value;
                break;
            case 2:
                this.showTimes = (Double) value;
                break;
            case 3:
                this.behaviorUpdateTime = (Long) value;
                break;
            case 4:
                this.hadShowedTimes = (Integer) value;
                break;
            case 5:
                this.gmtStart = (Long) value;
                break;
            case 6:
                this.gmtEnd = (Long) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SpaceFatigueInfoPbPB)) {
            return false;
        }
        SpaceFatigueInfoPbPB other = (SpaceFatigueInfoPbPB) object;
        // Every one of the six fields must match, and the cached hash is not consulted.
        return equals(this.behavior, other.behavior)
                && equals(this.showTimes, other.showTimes)
                && equals(this.behaviorUpdateTime, other.behaviorUpdateTime)
                && equals(this.hadShowedTimes, other.hadShowedTimes)
                && equals(this.gmtStart, other.gmtStart)
                && equals(this.gmtEnd, other.gmtEnd);
    }

    @Override
    public final int hashCode() {
        // Zero means "not yet computed". Set the fields before the first call, because the cache
        // is not cleared when a field changes later.
        int result = this.hashCode;
        if (result == 0) {
            // For example, with only hadShowedTimes = 2 set, the steps give 0, 0, 0, then 0*37+2 =
            // 2, 2*37 = 74 and 74*37 = 2738. If every field is null, the result stays 0 and is
            // recomputed on each call.
            result = this.behavior != null ? this.behavior.hashCode() : 0;
            result = result * 37 + (this.showTimes != null ? this.showTimes.hashCode() : 0);
            result = result * 37 + (this.behaviorUpdateTime != null ? this.behaviorUpdateTime.hashCode() : 0);
            result = result * 37 + (this.hadShowedTimes != null ? this.hadShowedTimes.hashCode() : 0);
            result = result * 37 + (this.gmtStart != null ? this.gmtStart.hashCode() : 0);
            result = result * 37 + (this.gmtEnd != null ? this.gmtEnd.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * These defaults are not assigned by either constructor, so a fresh instance keeps null fields
     * until something sets them.
     */
    public static final FatigueBehaviorPB DEFAULT_BEHAVIOR = FatigueBehaviorPB.FCLOSE_EVERYMONTH_TIMES;
    public static final Double DEFAULT_SHOWTIMES = 0.0d;
    public static final Long DEFAULT_BEHAVIORUPDATETIME = 0L;
    public static final Integer DEFAULT_HADSHOWEDTIMES = 0;
    public static final Long DEFAULT_GMTSTART = 0L;
    public static final Long DEFAULT_GMTEND = 0L;

    public static final int TAG_BEHAVIOR = 1;
    public static final int TAG_SHOWTIMES = 2;
    public static final int TAG_BEHAVIORUPDATETIME = 3;
    public static final int TAG_HADSHOWEDTIMES = 4;
    public static final int TAG_GMTSTART = 5;
    public static final int TAG_GMTEND = 6;

}
