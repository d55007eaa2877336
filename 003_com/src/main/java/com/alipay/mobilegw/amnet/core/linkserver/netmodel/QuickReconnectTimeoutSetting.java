/*
 * Wire protocol-buffer message holding eighteen optional uint32 settings, arranged as six base
 * values under tags 1 to 6, a _min group under tags 7 to 12 and a _max group under tags 13 to 18.
 * Each group keeps the same order: tg2wap, tg2net, tg3, tg4, twifi, tother. Fields are filled
 * either by the copy constructor from another instance or one tag at a time through fillTagValue.
 * equals compares all eighteen fields, while hashCode folds them in tag order and caches the sum
 * in the inherited hashCode field, so every field should be set before the first hash is taken.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class QuickReconnectTimeoutSetting extends Message {
    /**
     * Defaults for the fields, all zero. Neither constructor assigns them to the instance fields,
     * so a fresh object reports null rather than zero for each field.
     */
    public static final Integer DEFAULT_TG2NET;
    public static final Integer DEFAULT_TG2NET_MAX;
    public static final Integer DEFAULT_TG2NET_MIN;
    /**
     * Only this default is boxed inline. The other seventeen get their value in the static block
     * below.
     */
    public static final Integer DEFAULT_TG2WAP = Integer.valueOf(0);
    public static final Integer DEFAULT_TG2WAP_MAX;
    public static final Integer DEFAULT_TG2WAP_MIN;
    public static final Integer DEFAULT_TG3;
    public static final Integer DEFAULT_TG3_MAX;
    public static final Integer DEFAULT_TG3_MIN;
    public static final Integer DEFAULT_TG4;
    public static final Integer DEFAULT_TG4_MAX;
    public static final Integer DEFAULT_TG4_MIN;
    public static final Integer DEFAULT_TOTHER;
    public static final Integer DEFAULT_TOTHER_MAX;
    public static final Integer DEFAULT_TOTHER_MIN;
    public static final Integer DEFAULT_TWIFI;
    public static final Integer DEFAULT_TWIFI_MAX;
    public static final Integer DEFAULT_TWIFI_MIN;
    /**
     * Tag numbers that fillTagValue switches on. The ProtoField annotations repeat them as
     * literals, so changing a number here without changing its annotation sends decoded values to
     * the wrong field.
     */
    public static final int TAG_TG2NET = 2;
    public static final int TAG_TG2NET_MAX = 14;
    public static final int TAG_TG2NET_MIN = 8;
    public static final int TAG_TG2WAP = 1;
    public static final int TAG_TG2WAP_MAX = 13;
    public static final int TAG_TG2WAP_MIN = 7;
    public static final int TAG_TG3 = 3;
    public static final int TAG_TG3_MAX = 15;
    public static final int TAG_TG3_MIN = 9;
    public static final int TAG_TG4 = 4;
    public static final int TAG_TG4_MAX = 16;
    public static final int TAG_TG4_MIN = 10;
    public static final int TAG_TOTHER = 6;
    public static final int TAG_TOTHER_MAX = 18;
    public static final int TAG_TOTHER_MIN = 12;
    public static final int TAG_TWIFI = 5;
    public static final int TAG_TWIFI_MAX = 17;
    public static final int TAG_TWIFI_MIN = 11;
    /**
     * Each field is a boxed Integer so that null can mean unset. A uint32 value above
     * Integer.MAX_VALUE lands here as a negative int.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public Integer tg2net;
    @ProtoField(tag = 14, type = Datatype.UINT32)
    public Integer tg2net_max;
    @ProtoField(tag = 8, type = Datatype.UINT32)
    public Integer tg2net_min;
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public Integer tg2wap;
    @ProtoField(tag = 13, type = Datatype.UINT32)
    public Integer tg2wap_max;
    @ProtoField(tag = 7, type = Datatype.UINT32)
    public Integer tg2wap_min;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public Integer tg3;
    @ProtoField(tag = 15, type = Datatype.UINT32)
    public Integer tg3_max;
    @ProtoField(tag = 9, type = Datatype.UINT32)
    public Integer tg3_min;
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public Integer tg4;
    @ProtoField(tag = 16, type = Datatype.UINT32)
    public Integer tg4_max;
    @ProtoField(tag = 10, type = Datatype.UINT32)
    public Integer tg4_min;
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public Integer tother;
    @ProtoField(tag = 18, type = Datatype.UINT32)
    public Integer tother_max;
    @ProtoField(tag = 12, type = Datatype.UINT32)
    public Integer tother_min;
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public Integer twifi;
    @ProtoField(tag = 17, type = Datatype.UINT32)
    public Integer twifi_max;
    @ProtoField(tag = 11, type = Datatype.UINT32)
    public Integer twifi_min;

    static {
        // A single boxed zero serves as every default in this block. Integer.valueOf(0) comes from
        // the Integer cache, so it is also the same object as DEFAULT_TG2WAP.
        Integer valueOf = Integer.valueOf(0);
        DEFAULT_TG2NET = valueOf;
        DEFAULT_TG3 = valueOf;
        DEFAULT_TG4 = valueOf;
        DEFAULT_TWIFI = valueOf;
        DEFAULT_TOTHER = valueOf;
        DEFAULT_TG2WAP_MIN = valueOf;
        DEFAULT_TG2NET_MIN = valueOf;
        DEFAULT_TG3_MIN = valueOf;
        DEFAULT_TG4_MIN = valueOf;
        DEFAULT_TWIFI_MIN = valueOf;
        DEFAULT_TOTHER_MIN = valueOf;
        DEFAULT_TG2WAP_MAX = valueOf;
        DEFAULT_TG2NET_MAX = valueOf;
        DEFAULT_TG3_MAX = valueOf;
        DEFAULT_TG4_MAX = valueOf;
        DEFAULT_TWIFI_MAX = valueOf;
        DEFAULT_TOTHER_MAX = valueOf;
    }

    /**
     * Leaves all eighteen fields null.
     */
    public QuickReconnectTimeoutSetting() {
    }

    /**
     * Copies each of the eighteen field references from the given instance. A null argument yields
     * the same all-null object as the no-argument constructor.
     */
    public QuickReconnectTimeoutSetting(QuickReconnectTimeoutSetting builder) {
        super();
        if (builder != null) {
            this.tg2wap = builder.tg2wap;
            this.tg2net = builder.tg2net;
            this.tg3 = builder.tg3;
            this.tg4 = builder.tg4;
            this.twifi = builder.twifi;
            this.tother = builder.tother;
            this.tg2wap_min = builder.tg2wap_min;
            this.tg2net_min = builder.tg2net_min;
            this.tg3_min = builder.tg3_min;
            this.tg4_min = builder.tg4_min;
            this.twifi_min = builder.twifi_min;
            this.tother_min = builder.tother_min;
            this.tg2wap_max = builder.tg2wap_max;
            this.tg2net_max = builder.tg2net_max;
            this.tg3_max = builder.tg3_max;
            this.tg4_max = builder.tg4_max;
            this.twifi_max = builder.twifi_max;
            this.tother_max = builder.tother_max;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Stores value in the one field whose tag matches, then returns this so calls can be chained.
     * A tag outside 1 to 18 is ignored and changes nothing. value must be an Integer or null, or
     * the cast throws ClassCastException. Example: fillTagValue(8, 30) stores 30 in tg2net_min.
     */
    public final QuickReconnectTimeoutSetting fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_TG2WAP:
                this.tg2wap = (Integer) value;
                break;
            case TAG_TG2NET:
                this.tg2net = (Integer) value;
                break;
            case TAG_TG3:
                this.tg3 = (Integer) value;
                break;
            case TAG_TG4:
                this.tg4 = (Integer) value;
                break;
            case TAG_TWIFI:
                this.twifi = (Integer) value;
                break;
            case TAG_TOTHER:
                this.tother = (Integer) value;
                break;
            case TAG_TG2WAP_MIN:
                this.tg2wap_min = (Integer) value;
                break;
            case TAG_TG2NET_MIN:
                this.tg2net_min = (Integer) value;
                break;
            case TAG_TG3_MIN:
                this.tg3_min = (Integer) value;
                break;
            case TAG_TG4_MIN:
                this.tg4_min = (Integer) value;
                break;
            case TAG_TWIFI_MIN:
                this.twifi_min = (Integer) value;
                break;
            case TAG_TOTHER_MIN:
                this.tother_min = (Integer) value;
                break;
            case TAG_TG2WAP_MAX:
                this.tg2wap_max = (Integer) value;
                break;
            case TAG_TG2NET_MAX:
                this.tg2net_max = (Integer) value;
                break;
            case TAG_TG3_MAX:
                this.tg3_max = (Integer) value;
                break;
            case TAG_TG4_MAX:
                this.tg4_max = (Integer) value;
                break;
            case TAG_TWIFI_MAX:
                this.twifi_max = (Integer) value;
                break;
            case TAG_TOTHER_MAX:
                this.tother_max = (Integer) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QuickReconnectTimeoutSetting)) {
            return false;
        }
        QuickReconnectTimeoutSetting o = (QuickReconnectTimeoutSetting) other;
        if (equals(this.tg2wap, o.tg2wap) && equals(this.tg2net, o.tg2net) && equals(this.tg3, o.tg3) && equals(this.tg4, o.tg4) && equals(this.twifi, o.twifi) && equals(this.tother, o.tother) && equals(this.tg2wap_min, o.tg2wap_min) && equals(this.tg2net_min, o.tg2net_min) && equals(this.tg3_min, o.tg3_min) && equals(this.tg4_min, o.tg4_min) && equals(this.twifi_min, o.twifi_min) && equals(this.tother_min, o.tother_min) && equals(this.tg2wap_max, o.tg2wap_max) && equals(this.tg2net_max, o.tg2net_max) && equals(this.tg3_max, o.tg3_max) && equals(this.tg4_max, o.tg4_max) && equals(this.twifi_max, o.twifi_max) && equals(this.tother_max, o.tother_max)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed. An object
        // whose fields add up to 0, such as one with every field null, is hashed again on each
        // call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int result;
            // i holds only the last field's hash, which is added without a further multiply.
            int i = 0;
            if (this.tg2wap != null) {
                result = this.tg2wap.hashCode();
            } else {
                result = 0;
            }
            // Each step multiplies the running total by 37 before adding the next field, so field
            // k of 18 is weighted by 37 to the power 18 minus k, and int overflow wraps silently.
            // Example: with only tg4_max = 2 and tother_max = 3 set, the total is (0 + 2) * 37 + 3
            // = 77.
            int i2 = result * 37;
            if (this.tg2net != null) {
                result = this.tg2net.hashCode();
            } else {
                result = 0;
            }
            // The steps follow the same field order as equals and the copy constructor. Reordering
            // them changes the hash of any object that has two or more fields set.
            i2 = (i2 + result) * 37;
            if (this.tg3 != null) {
                result = this.tg3.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.tg4 != null) {
                result = this.tg4.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.twifi != null) {
                result = this.twifi.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.tother != null) {
                result = this.tother.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.tg2wap_min != null) {
                result = this.tg2wap_min.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.tg2net_min != null) {
                result = this.tg2net_min.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.tg3_min != null) {
                result = this.tg3_min.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.tg4_min != null) {
                result = this.tg4_min.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.twifi_min != null) {
                result = this.twifi_min.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.tother_min != null) {
                result = this.tother_min.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.tg2wap_max != null) {
                result = this.tg2wap_max.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.tg2net_max != null) {
                result = this.tg2net_max.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.tg3_max != null) {
                result = this.tg3_max.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.tg4_max != null) {
                result = this.tg4_max.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.twifi_max != null) {
                result = this.twifi_max.hashCode();
            } else {
                result = 0;
            }
            i2 = (i2 + result) * 37;
            if (this.tother_max != null) {
                // tother_max is the eighteenth field, so its hash is the final addend.
                i = this.tother_max.hashCode();
            }
            hashCode = i2 + i;
            // The cache is written only here. Once a nonzero value is stored, later field changes
            // are not reflected, so fields should be changed only before the first call.
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
