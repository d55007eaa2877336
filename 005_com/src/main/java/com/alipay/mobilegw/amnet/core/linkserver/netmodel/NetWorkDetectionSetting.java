/*
 * Holds the network-detection configuration as a Wire protobuf message: an on/off switch, an
 * interval, and a repeated list of NetWorkDetecItem probe targets. The decoder sets fields through
 * fillTagValue. equals and hashCode cover all three fields, and the hash is cached in the
 * inherited hashCode field after the first non-zero result.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class NetWorkDetectionSetting extends Message {

    /**
     * An empty list serves as the default for the repeated field. The static block assigns it, and
     * no constructor assigns it.
     */
    public static final List<NetWorkDetecItem> DEFAULT_NETWORK_DETEC_ITEM;
    public static final int TAG_DETECTION_INTERVALUE = 2;
    public static final int TAG_DETEC_SWITCH = 1;
    public static final int TAG_NETWORK_DETEC_ITEM = 3;
    public static final Boolean DEFAULT_DETEC_SWITCH = false;
    public static final Integer DEFAULT_DETECTION_INTERVALUE = 0;
    @ProtoField(tag = 1, type = Message$Datatype.BOOL)
    public Boolean detec_switch;
    @ProtoField(tag = 2, type = Message$Datatype.INT32)
    public Integer detection_intervalue;
    @ProtoField(label = Message$Label.REPEATED, tag = 3)
    public List<NetWorkDetecItem> network_detec_item;

    public NetWorkDetectionSetting() {
    }

    public NetWorkDetectionSetting(NetWorkDetectionSetting other) {
        super();
        if (other != null) {
            this.detec_switch = other.detec_switch;
            this.detection_intervalue = other.detection_intervalue;
            // The list goes through copyOf instead of sharing the source's list reference. The
            // scalar fields are assigned directly.
            this.network_detec_item = copyOf(other.network_detec_item);
        }
    }

    static {
        DEFAULT_NETWORK_DETEC_ITEM = Collections.emptyList();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NetWorkDetectionSetting)) {
            return false;
        }
        NetWorkDetectionSetting o = (NetWorkDetectionSetting) obj;
        if (equals(this.detec_switch, o.detec_switch) && equals(this.detection_intervalue, o.detection_intervalue) && equals(this.network_detec_item, o.network_detec_item)) {
            return true;
        }
        return false;
    }

    public final NetWorkDetectionSetting fillTagValue(int tag, Object val) {
        switch (tag) {
            case 1:
                this.detec_switch = (Boolean) val;
                break;
            case 2:
                this.detection_intervalue = (Integer) val;
                break;
            case 3:
                // Tag 3 receives the whole decoded list at once, and that list is passed through
                // immutableCopyOf before being stored.
                this.network_detec_item = immutableCopyOf((List) val);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Here result temporarily holds the interval's hash, not the running total.
        result = 0;
        int hashCode;
        if (this.detec_switch != null) {
            hashCode = this.detec_switch.hashCode();
        } else {
            hashCode = 0;
        }
        if (this.detection_intervalue != null) {
            result = this.detection_intervalue.hashCode();
        }
        int hashCode2;
        if (this.network_detec_item != null) {
            hashCode2 = this.network_detec_item.hashCode();
        } else {
            hashCode2 = 1;
        }
        // The formula is (switch*37 + interval)*37 + list. A null list counts as 1, which is the
        // same as an empty List's hashCode. For example, detec_switch false (1237), interval 0 and
        // a null list give (1237*37+0)*37+1 = 1693454.
        result = ((hashCode * 37) + result) * 37;
        this.hashCode = hashCode2 + result;
        return this.hashCode;
    }
}
