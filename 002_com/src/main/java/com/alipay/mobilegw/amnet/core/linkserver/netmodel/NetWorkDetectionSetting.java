/*
 * Bundles a detection on/off flag, an interval and a list of probe items as a Wire message. The
 * list goes through copyOf when another setting is copied and through immutableCopyOf when it is
 * set by tag. Equality and the cached hash both take in all three fields.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class NetWorkDetectionSetting extends Message {
    /**
     * The constructors and fillTagValue never assign these defaults, so unset fields stay null.
     */
    public static final Boolean DEFAULT_DETEC_SWITCH = Boolean.valueOf(false);
    public static final Integer DEFAULT_DETECTION_INTERVALUE = Integer.valueOf(0);
    public static final List DEFAULT_NETWORK_DETEC_ITEM = Collections.emptyList();
    public static final int TAG_DETECTION_INTERVALUE = 2;
    public static final int TAG_DETEC_SWITCH = 1;
    public static final int TAG_NETWORK_DETEC_ITEM = 3;
    public Boolean detec_switch;
    public Integer detection_intervalue;
    public List network_detec_item;

    public NetWorkDetectionSetting() {
    }

    /**
     * The flag and interval are shared by reference, and the list goes through copyOf. A null
     * argument leaves every field null.
     */
    public NetWorkDetectionSetting(NetWorkDetectionSetting netWorkDetectionSetting) {
        super();
        if (netWorkDetectionSetting != null) {
            this.detec_switch = netWorkDetectionSetting.detec_switch;
            this.detection_intervalue = netWorkDetectionSetting.detection_intervalue;
            this.network_detec_item = copyOf(netWorkDetectionSetting.network_detec_item);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NetWorkDetectionSetting)) {
            return false;
        }
        NetWorkDetectionSetting netWorkDetectionSetting = (NetWorkDetectionSetting) obj;
        if (equals((Object) this.detec_switch, (Object) netWorkDetectionSetting.detec_switch) && equals((Object) this.detection_intervalue, (Object) netWorkDetectionSetting.detection_intervalue) && equals(this.network_detec_item, netWorkDetectionSetting.network_detec_item)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 3 accepts any List, and a non-List value throws ClassCastException. Tags outside 1 to 3
     * are ignored.
     */
    public final NetWorkDetectionSetting fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.detec_switch = (Boolean) obj;
                break;
            case 2:
                this.detection_intervalue = (Integer) obj;
                break;
            case 3:
                this.network_detec_item = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode;
        if (this.detec_switch != null) {
            hashCode = this.detec_switch.hashCode();
        } else {
            hashCode = 0;
        }
        // The flag and interval are folded with 37, then the sum is multiplied by 37 once more
        // before the list hash is added. With only detec_switch set to false (hash 1237) and no
        // list, the result is (37*1237 + 0)*37 + 1 = 1693454.
        hashCode = ((37 * hashCode) + (this.detection_intervalue != null ? this.detection_intervalue.hashCode() : 0)) * 37;
        if (this.network_detec_item != null) {
            i = this.network_detec_item.hashCode();
        } else {
            // an absent repeated field hashes as 1
            i = 1;
        }
        i += hashCode;
        this.hashCode = i;
        return i;
    }
}
