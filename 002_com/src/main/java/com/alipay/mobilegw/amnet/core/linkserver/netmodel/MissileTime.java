/*
 * Holds seven optional time parts, an absolute flag plus year, month, day, hour, minute and
 * second, as a Wire message whose fields stay null until set. Values arrive one at a time through
 * fillTagValue, keyed by tag number, or are taken over from another instance by the copy
 * constructor. equals and hashCode both walk all seven fields. hashCode keeps its result in the
 * hashCode field inherited from Message, so fill every field before the first hash is taken.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

public final class MissileTime extends Message {
    /**
     * No code in this class reads these defaults, so an unset field stays null and does not equal
     * a field holding the default.
     */
    public static final Boolean DEFAULT_ABSOLUTE = Boolean.valueOf(false);
    public static final Integer DEFAULT_DAY = Integer.valueOf(0);
    public static final Integer DEFAULT_HOUR = Integer.valueOf(0);
    public static final Integer DEFAULT_MINUTE = Integer.valueOf(0);
    public static final Integer DEFAULT_MONTH = Integer.valueOf(0);
    public static final Integer DEFAULT_SECOND = Integer.valueOf(0);
    public static final Integer DEFAULT_YEAR = Integer.valueOf(0);
    /**
     * Each tag number must match its case label in fillTagValue, or a value lands in the wrong
     * field.
     */
    public static final int TAG_ABSOLUTE = 1;
    public static final int TAG_DAY = 4;
    public static final int TAG_HOUR = 5;
    public static final int TAG_MINUTE = 6;
    public static final int TAG_MONTH = 3;
    public static final int TAG_SECOND = 7;
    public static final int TAG_YEAR = 2;
    public Boolean absolute;
    public Integer day;
    public Integer hour;
    public Integer minute;
    public Integer month;
    public Integer second;
    public Integer year;

    public MissileTime() {
    }

    /**
     * A null argument gives an empty message with every field null. Otherwise the references are
     * shared, which cannot leak changes because Boolean and Integer are immutable.
     */
    public MissileTime(MissileTime missileTime) {
        super();
        if (missileTime != null) {
            this.absolute = missileTime.absolute;
            this.year = missileTime.year;
            this.month = missileTime.month;
            this.day = missileTime.day;
            this.hour = missileTime.hour;
            this.minute = missileTime.minute;
            this.second = missileTime.second;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MissileTime)) {
            return false;
        }
        MissileTime missileTime = (MissileTime) obj;
        if (equals((Object) this.absolute, (Object) missileTime.absolute) && equals((Object) this.year, (Object) missileTime.year) && equals((Object) this.month, (Object) missileTime.month) && equals((Object) this.day, (Object) missileTime.day) && equals((Object) this.hour, (Object) missileTime.hour) && equals((Object) this.minute, (Object) missileTime.minute) && equals((Object) this.second, (Object) missileTime.second)) {
            return true;
        }
        return false;
    }

    /**
     * An unknown tag changes nothing. A value of the wrong boxed type throws ClassCastException,
     * while null clears the field. Returning this lets calls be chained.
     */
    public final MissileTime fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.absolute = (Boolean) obj;
                break;
            case 2:
                this.year = (Integer) obj;
                break;
            case 3:
                this.month = (Integer) obj;
                break;
            case 4:
                this.day = (Integer) obj;
                break;
            case 5:
                this.hour = (Integer) obj;
                break;
            case 6:
                this.minute = (Integer) obj;
                break;
            case 7:
                this.second = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        // Zero doubles as "not yet computed", so a message whose hash works out to zero is
        // recomputed on every call.
        if (i2 != 0) {
            return i2;
        }
        int i3;
        if (this.absolute != null) {
            i3 = this.absolute.hashCode();
        } else {
            i3 = 0;
        }
        // Each field adds its hash, with null counting as 0, to 37 times the running value. With
        // only year set to 1, the value runs 1, 37, 1369, 50653, 1874161 through minute, and the
        // null second adds 0.
        i3 = (37 * i3) + (this.year != null ? this.year.hashCode() : 0);
        i3 = (37 * i3) + (this.month != null ? this.month.hashCode() : 0);
        i3 = (37 * i3) + (this.day != null ? this.day.hashCode() : 0);
        i3 = (37 * i3) + (this.hour != null ? this.hour.hashCode() : 0);
        i3 = (37 * i3) + (this.minute != null ? this.minute.hashCode() : 0);
        if (this.second != null) {
            i = this.second.hashCode();
        }
        i2 = i3 + i;
        this.hashCode = i2;
        return i2;
    }
}
