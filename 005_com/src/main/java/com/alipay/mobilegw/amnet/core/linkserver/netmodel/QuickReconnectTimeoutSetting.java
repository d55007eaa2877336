/*
 * Holds six per-channel timeout numbers in a Wire protobuf message, each declared as protobuf
 * uint32 and stored in a Java Integer. The decoder sets each number by tag through fillTagValue.
 * equals and hashCode compare all six, and hashCode caches its result in the inherited hashCode
 * field once it is non-zero.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class QuickReconnectTimeoutSetting extends Message {

    /**
     * The TAG_ numbers duplicate the annotation tags and the literal case labels in fillTagValue.
     * Any renumbering must update all three.
     */
    public static final int TAG_TG2NET = 2;
    public static final int TAG_TG2WAP = 1;
    public static final int TAG_TG3 = 3;
    public static final int TAG_TG4 = 4;
    public static final int TAG_TOTHER = 6;
    public static final int TAG_TWIFI = 5;
    /**
     * No constructor assigns these zero defaults. An unset field is null, not 0, so readers must
     * handle null or fall back to the constant themselves.
     */
    public static final Integer DEFAULT_TG2NET = 0;
    public static final Integer DEFAULT_TG2WAP = 0;
    public static final Integer DEFAULT_TG3 = 0;
    public static final Integer DEFAULT_TG4 = 0;
    public static final Integer DEFAULT_TOTHER = 0;
    public static final Integer DEFAULT_TWIFI = 0;
    /**
     * The type is UINT32 but the Java type is Integer. A wire value above Integer.MAX_VALUE
     * therefore shows up as a negative number and must be read as unsigned where that range
     * matters.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public Integer tg2net;
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public Integer tg2wap;
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public Integer tg3;
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public Integer tg4;
    @ProtoField(tag = 6, type = Datatype.UINT32)
    public Integer tother;
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public Integer twifi;

    public QuickReconnectTimeoutSetting() {
    }

    /**
     * Copies each Integer reference. If the source is null, all six fields stay null.
     */
    public QuickReconnectTimeoutSetting(QuickReconnectTimeoutSetting other) {
        super();
        if (other != null) {
            this.tg2wap = other.tg2wap;
            this.tg2net = other.tg2net;
            this.tg3 = other.tg3;
            this.tg4 = other.tg4;
            this.twifi = other.twifi;
            this.tother = other.tother;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QuickReconnectTimeoutSetting)) {
            return false;
        }
        QuickReconnectTimeoutSetting o = (QuickReconnectTimeoutSetting) obj;
        if (equals(this.tg2wap, o.tg2wap) && equals(this.tg2net, o.tg2net) && equals(this.tg3, o.tg3) && equals(this.tg4, o.tg4) && equals(this.twifi, o.twifi) && equals(this.tother, o.tother)) {
            return true;
        }
        return false;
    }

    /**
     * Assigns one timeout by tag and returns this. Tags other than 1 to 6 are ignored, and a
     * non-Integer value throws ClassCastException.
     */
    public final QuickReconnectTimeoutSetting fillTagValue(int tag, Object val) {
        switch (tag) {
            case 1:
                this.tg2wap = (Integer) val;
                break;
            case 2:
                this.tg2net = (Integer) val;
                break;
            case 3:
                this.tg3 = (Integer) val;
                break;
            case 4:
                this.tg4 = (Integer) val;
                break;
            case 5:
                this.twifi = (Integer) val;
                break;
            case 6:
                this.tother = (Integer) val;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero marks "not computed", so an object whose fields hash to 0 is rehashed on each call.
        // The cache is not reset when a field changes afterwards.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode1;
        if (this.tg2wap != null) {
            hashCode1 = this.tg2wap.hashCode();
        } else {
            hashCode1 = 0;
        }
        int hashCode2;
        if (this.tg2net != null) {
            hashCode2 = this.tg2net.hashCode();
        } else {
            hashCode2 = 0;
        }
        int hashCode3;
        if (this.tg3 != null) {
            hashCode3 = this.tg3.hashCode();
        } else {
            hashCode3 = 0;
        }
        int hashCode4;
        if (this.tg4 != null) {
            hashCode4 = this.tg4.hashCode();
        } else {
            hashCode4 = 0;
        }
        int hashCode5;
        if (this.twifi != null) {
            hashCode5 = this.twifi.hashCode();
        } else {
            hashCode5 = 0;
        }
        int hashCode6 = 0;
        if (this.tother != null) {
            hashCode6 = this.tother.hashCode();
        }
        // Fields are folded in tag order with multiplier 37, and null counts as 0. For example,
        // with only tg4 = 2000 and twifi = 1 set, the fold gives 2000 at step four, then 2000*37+1
        // = 74001, then 74001*37+0 = 2738037.
        result = hashCode1;
        result = result * 37 + hashCode2;
        result = result * 37 + hashCode3;
        result = result * 37 + hashCode4;
        result = result * 37 + hashCode5;
        result = result * 37 + hashCode6;
        this.hashCode = result;
        return result;
    }
}
