/*
 * Carries five optional string fields of a protobuf request message for the Wire runtime, and the
 * position values are kept as text rather than numbers. A request is created empty or as a copy
 * and populated tag by tag through fillTagValue. It is compared and hashed over all five fields in
 * tag order, with the hash cached in the field inherited from Message.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GroupPassInfoReq extends Message {
    public static final String DEFAULT_CITYADCODE = "";
    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_LONGITUDE = "";
    public static final String DEFAULT_UPDATEFLAG = "";
    /**
     * Tag order differs from declaration order: updateFlag is 1, longitude is 2 and latitude is 3.
     * equals, hashCode and the copy constructor all follow tag order.
     */
    public static final int TAG_CITYADCODE = 4;
    public static final int TAG_DTLOGMONITOR = 5;
    public static final int TAG_LATITUDE = 3;
    public static final int TAG_LONGITUDE = 2;
    public static final int TAG_UPDATEFLAG = 1;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String cityAdCode;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String dtLogMonitor;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String latitude;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String longitude;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String updateFlag;

    public GroupPassInfoReq() {
    }

    /**
     * With a null source every field stays null. Otherwise each of the five String references is
     * assigned.
     */
    public GroupPassInfoReq(GroupPassInfoReq clone) {
        super();
        if (clone == null) {
            return;
        }
        this.updateFlag = clone.updateFlag;
        this.longitude = clone.longitude;
        this.latitude = clone.latitude;
        this.cityAdCode = clone.cityAdCode;
        this.dtLogMonitor = clone.dtLogMonitor;
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupPassInfoReq)) {
            return false;
        }
        GroupPassInfoReq o = (GroupPassInfoReq) obj;
        return equals(this.updateFlag, o.updateFlag) && equals(this.longitude, o.longitude) && equals(this.latitude, o.latitude) && equals(this.cityAdCode, o.cityAdCode) && equals(this.dtLogMonitor, o.dtLogMonitor);
    }

    /**
     * Unknown tags fall through the switch and leave the message as it was. A value that is not a
     * String throws ClassCastException.
     */
    public final GroupPassInfoReq fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.updateFlag = (String) object;
                break;
            case 2:
                this.longitude = (String) object;
                break;
            case 3:
                this.latitude = (String) object;
                break;
            case 4:
                this.cityAdCode = (String) object;
                break;
            case 5:
                this.dtLogMonitor = (String) object;
                break;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // Example: with only dtLogMonitor set to "x" (hash 120), the result is 120, because the
        // last field is added after the final multiply. Setting cityAdCode to "x" instead gives
        // 120 times 37, that is 4440. An all-null request yields 0, which is never cached.
        int i = this.hashCode;
        int result = i;
        if (i == 0) {
            int hashCode = this.updateFlag != null ? this.updateFlag.hashCode() : 0;
            int hashCode2 = this.longitude != null ? this.longitude.hashCode() : 0;
            int hashCode3 = this.latitude != null ? this.latitude.hashCode() : 0;
            int hashCode4 = this.cityAdCode != null ? this.cityAdCode.hashCode() : 0;
            result = (((((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + (this.dtLogMonitor != null ? this.dtLogMonitor.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
