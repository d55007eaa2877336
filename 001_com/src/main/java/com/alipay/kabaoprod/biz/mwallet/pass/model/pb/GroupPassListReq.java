/*
 * Holds a paged protobuf request for the Wire runtime with eight optional fields: a time status, a
 * page number and size, a group type, position strings, a city code and a monitor string. A
 * request is built empty, copied from another request, or filled tag by tag through fillTagValue.
 * Its equals and hashCode span all eight fields in tag order. The hash is computed once and stored
 * in the field inherited from Message, unless it comes out as 0.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GroupPassListReq extends Message {
    public static final String DEFAULT_CITYADCODE = "";
    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final String DEFAULT_GROUPTYPE = "";
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_LONGITUDE = "";
    /**
     * The page defaults of 0 exist only as constants, and the boxed fields themselves start null.
     * A null page value hashes the same as 0, yet equals still tells the two apart.
     */
    public static final Integer DEFAULT_PAGENUM = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    public static final String DEFAULT_TIMESTATUS = "";
    public static final int TAG_CITYADCODE = 7;
    public static final int TAG_DTLOGMONITOR = 8;
    public static final int TAG_GROUPTYPE = 4;
    public static final int TAG_LATITUDE = 6;
    public static final int TAG_LONGITUDE = 5;
    public static final int TAG_PAGENUM = 2;
    public static final int TAG_PAGESIZE = 3;
    public static final int TAG_TIMESTATUS = 1;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String cityAdCode;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String dtLogMonitor;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String groupType;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String latitude;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String longitude;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer pageNum;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public Integer pageSize;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String timeStatus;

    public GroupPassListReq() {
    }

    /**
     * Each of the eight fields is copied by reference from a non-null source, and a null source
     * yields an empty request.
     */
    public GroupPassListReq(GroupPassListReq clone) {
        super();
        if (clone == null) {
            return;
        }
        this.timeStatus = clone.timeStatus;
        this.pageNum = clone.pageNum;
        this.pageSize = clone.pageSize;
        this.groupType = clone.groupType;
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
        if (!(obj instanceof GroupPassListReq)) {
            return false;
        }
        GroupPassListReq o = (GroupPassListReq) obj;
        return equals(this.timeStatus, o.timeStatus) && equals(this.pageNum, o.pageNum) && equals(this.pageSize, o.pageSize) && equals(this.groupType, o.groupType) && equals(this.longitude, o.longitude) && equals(this.latitude, o.latitude) && equals(this.cityAdCode, o.cityAdCode) && equals(this.dtLogMonitor, o.dtLogMonitor);
    }

    /**
     * Tags 2 and 3 cast to Integer and the rest cast to String, so a value of the wrong type
     * throws ClassCastException. Tags other than 1 to 8 are skipped, and the same object is
     * returned for chaining.
     */
    public final GroupPassListReq fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.timeStatus = (String) object;
                break;
            case 2:
                this.pageNum = (Integer) object;
                break;
            case 3:
                this.pageSize = (Integer) object;
                break;
            case 4:
                this.groupType = (String) object;
                break;
            case 5:
                this.longitude = (String) object;
                break;
            case 6:
                this.latitude = (String) object;
                break;
            case 7:
                this.cityAdCode = (String) object;
                break;
            case 8:
                this.dtLogMonitor = (String) object;
                break;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        int i = this.hashCode;
        int result = i;
        if (i == 0) {
            // Each field after the first adds one multiply by 37, so a field's weight is 37 raised
            // to the number of fields after it. Example: with only pageSize set to 2 and five
            // fields following it, the result is 2 times 69343957, that is 138687914. Larger
            // values wrap around in int arithmetic.
            int hashCode = this.timeStatus != null ? this.timeStatus.hashCode() : 0;
            int hashCode2 = this.pageNum != null ? this.pageNum.hashCode() : 0;
            int hashCode3 = this.pageSize != null ? this.pageSize.hashCode() : 0;
            int hashCode4 = this.groupType != null ? this.groupType.hashCode() : 0;
            int hashCode5 = this.longitude != null ? this.longitude.hashCode() : 0;
            int hashCode6 = this.latitude != null ? this.latitude.hashCode() : 0;
            int hashCode7 = this.cityAdCode != null ? this.cityAdCode.hashCode() : 0;
            result = (((((((((((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + hashCode5) * 37) + hashCode6) * 37) + hashCode7) * 37) + (this.dtLogMonitor != null ? this.dtLogMonitor.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
