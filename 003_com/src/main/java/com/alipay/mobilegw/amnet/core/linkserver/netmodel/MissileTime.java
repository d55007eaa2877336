/*
 * Wire protobuf message for a point in time, split into year, month, day, hour, minute and second
 * int32 values plus an absolute flag; only second is labelled required. MissileCfg holds one as
 * its moment. The fields are nullable and public, set by assignment, by the copy constructor or by
 * fillTagValue. equals and hashCode cover all seven fields in tag order, with the hash cached in
 * the field inherited from Message.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MissileTime extends Message {

    public static final int TAG_ABSOLUTE = 1;
    public static final int TAG_DAY = 4;
    public static final int TAG_HOUR = 5;
    public static final int TAG_MINUTE = 6;
    public static final int TAG_MONTH = 3;
    public static final int TAG_SECOND = 7;
    public static final int TAG_YEAR = 2;
    /**
     * The constructors don't apply these defaults, so an unset field stays null, not 0 or false.
     */
    public static final Boolean DEFAULT_ABSOLUTE = Boolean.valueOf(false);
    public static final Integer DEFAULT_YEAR = 0;
    public static final Integer DEFAULT_MONTH = 0;
    public static final Integer DEFAULT_DAY = 0;
    public static final Integer DEFAULT_HOUR = 0;
    public static final Integer DEFAULT_MINUTE = 0;

    public static final Integer DEFAULT_SECOND = 0;
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean absolute;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer day;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer hour;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public Integer minute;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public Integer month;
    /**
     * The only field labelled REQUIRED; this class does not check that it is set.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.INT32)
    public Integer second;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer year;

    public MissileTime() {
    }

    /**
     * Copies all seven references. Integer and Boolean are immutable, so sharing them is the same
     * as copying the values. A null source yields all nulls.
     */
    public MissileTime(MissileTime msstime) {
        super();
        if (msstime != null) {
            absolute = msstime.absolute;
            year = msstime.year;
            month = msstime.month;
            day = msstime.day;
            hour = msstime.hour;
            minute = msstime.minute;
            second = msstime.second;
        }
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MissileTime))
            return false;
        MissileTime msstime = (MissileTime) obj;
        // Compares the fields one by one in tag order and stops at the first mismatch; the field
        // set must match the one hashCode uses.
        return equals(absolute, msstime.absolute) && equals(year, msstime.year) && equals(month, msstime.month) && equals(day, msstime.day) && equals(hour, msstime.hour) && equals(minute, msstime.minute) && equals(second, msstime.second);
    }

    /**
     * An unknown tag changes nothing, a null value clears the field, and a value of the wrong type
     * throws ClassCastException. Returns this for chaining.
     */
    public final MissileTime fillTagValue(int tag, Object obj) {
        switch (tag) {
            default:
                return this;
            case TAG_ABSOLUTE:
                absolute = (Boolean) obj;
                return this;
            case TAG_YEAR:
                year = (Integer) obj;
                return this;
            case TAG_MONTH:
                month = (Integer) obj;
                return this;
            case TAG_DAY:
                day = (Integer) obj;
                return this;
            case TAG_HOUR:
                hour = (Integer) obj;
                return this;
            case TAG_MINUTE:
                minute = (Integer) obj;
                return this;
            case TAG_SECOND:
                second = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A 0 in the inherited cache means the hash has not been computed. Set the fields before
        // the first call, because later changes are not reflected.
        int cached = hashCode;
        if (cached == 0) {
            int absoluteHash;
            int yearHash;
            int monthHash;
            int dayHash;
            int hourHash;
            int minuteHash;
            int result;
            if (absolute != null)
                absoluteHash = absolute.hashCode();
            else
                absoluteHash = 0;
            if (year != null)
                yearHash = year.hashCode();
            else
                yearHash = 0;
            if (month != null)
                monthHash = month.hashCode();
            else
                monthHash = 0;
            if (day != null)
                dayHash = day.hashCode();
            else
                dayHash = 0;
            if (hour != null)
                hourHash = hour.hashCode();
            else
                hourHash = 0;
            if (minute != null)
                minuteHash = minute.hashCode();
            else
                minuteHash = 0;
            // Tag-order polynomial. For example, hour = 1 alone gives 1 * 37 * 37 = 1369. second
            // is added next without weight, so second = 30 makes the result 1399.
            result = (minuteHash + (hourHash + (dayHash + (monthHash + (yearHash + absoluteHash * 37) * 37) * 37) * 37) * 37) * 37;
            if (second != null)
                result += second.hashCode();
            hashCode = result;
            return result;
        } else {
            return cached;
        }
    }
}
