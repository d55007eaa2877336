/*
 * Describes the client and device for the protobuf report call as a Wire message of 22 fields
 * numbered 1 to 22: mostly strings, two INT64 screen sizes, an enum system type and a nested
 * MapStringString of extra pairs. Decoding feeds each field in through fillTagValue by its tag.
 * The copy constructor, equals and hashCode all visit the fields in tag order, 1 to 22, not in the
 * order they are declared. Every field starts null.
 */
package com.alipay.mobilegw.biz.shared.processer.reportActive;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ReportActiveReqPB extends Message {
    /**
     * Per-field defaults; neither constructor assigns them, so a new message holds nulls rather
     * than these values. appType defaults to client, clientType to phone, both screen sizes to 0
     * and systemType to IPHONE.
     */
    public static final String DEFAULT_ACCESSPOINT = "";
    public static final String DEFAULT_APPTYPE = "client";
    public static final String DEFAULT_AWID = "";
    public static final String DEFAULT_CARRIER = "";
    public static final String DEFAULT_CHANNELS = "";
    public static final String DEFAULT_CLIENTPOSTION = "";
    public static final String DEFAULT_CLIENTTYPE = "phone";
    public static final String DEFAULT_DEVICETOKEN = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_IMSI = "";
    public static final String DEFAULT_MOBILEBRAND = "";
    public static final String DEFAULT_MOBILEMODEL = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PRODUCTVERSION = "";
    public static final Long DEFAULT_SCREENHIGH = Long.valueOf(0);
    public static final String DEFAULT_SCREENSIZE = "";
    public static final Long DEFAULT_SCREENWIDTH = Long.valueOf(0);
    public static final String DEFAULT_SOURCEID = "";
    public static final SystemType DEFAULT_SYSTEMTYPE = SystemType.IPHONE;
    public static final String DEFAULT_SYSTEMVERSION = "";
    public static final String DEFAULT_USERAGENT = "";
    /**
     * Tag numbers for each field; each must match the tag in that field's ProtoField annotation
     * and the matching case in fillTagValue, since all three name the same encoded field. Tag 19,
     * extInfos, is the only tag without a DEFAULT_ constant.
     */
    public static final int TAG_ACCESSPOINT = 7;
    public static final int TAG_APPTYPE = 11;
    public static final int TAG_AWID = 12;
    public static final int TAG_CARRIER = 18;
    public static final int TAG_CHANNELS = 1;
    public static final int TAG_CLIENTPOSTION = 9;
    public static final int TAG_CLIENTTYPE = 8;
    public static final int TAG_DEVICETOKEN = 13;
    public static final int TAG_EXTINFOS = 19;
    public static final int TAG_IMEI = 15;
    public static final int TAG_IMSI = 16;
    public static final int TAG_MOBILEBRAND = 5;
    public static final int TAG_MOBILEMODEL = 6;
    public static final int TAG_PRODUCTID = 2;
    public static final int TAG_PRODUCTVERSION = 3;
    public static final int TAG_SCREENHIGH = 21;
    public static final int TAG_SCREENSIZE = 17;
    public static final int TAG_SCREENWIDTH = 20;
    public static final int TAG_SOURCEID = 14;
    public static final int TAG_SYSTEMTYPE = 22;
    public static final int TAG_SYSTEMVERSION = 10;
    public static final int TAG_USERAGENT = 4;
    /**
     * Fields are declared alphabetically, not by tag; the tag in each annotation is the field
     * number used when encoding.
     */
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String accessPoint;
    @ProtoField(tag = 11, type = Datatype.STRING)
    public String appType;
    @ProtoField(tag = 12, type = Datatype.STRING)
    public String awid;
    @ProtoField(tag = 18, type = Datatype.STRING)
    public String carrier;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String channels;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String clientPostion;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String clientType;
    @ProtoField(tag = 13, type = Datatype.STRING)
    public String deviceToken;
    /**
     * Unlike the scalar fields, this annotation names no Datatype; the field holds a nested
     * MapStringString message.
     */
    @ProtoField(tag = 19)
    public MapStringString extInfos;
    @ProtoField(tag = 15, type = Datatype.STRING)
    public String imei;
    @ProtoField(tag = 16, type = Datatype.STRING)
    public String imsi;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String mobileBrand;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String mobileModel;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String productID;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String productVersion;
    /**
     * The two screen dimensions are INT64 fields held as boxed Long, so null means unset and a
     * value such as 1920 arrives as a Long rather than an int.
     */
    @ProtoField(tag = 21, type = Datatype.INT64)
    public Long screenHigh;
    @ProtoField(tag = 17, type = Datatype.STRING)
    public String screenSize;
    @ProtoField(tag = 20, type = Datatype.INT64)
    public Long screenWidth;
    @ProtoField(tag = 14, type = Datatype.STRING)
    public String sourceId;
    /**
     * Encoded as an enum through SystemType's getValue number, 0 for IPHONE and 1 for ANDROID.
     */
    @ProtoField(tag = 22, type = Datatype.ENUM)
    public SystemType systemType;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public String systemVersion;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String userAgent;

    public ReportActiveReqPB() {
    }

    /**
     * Copies every field from orig by reference; the strings, Longs and enum cannot change, but
     * extInfos ends up as the same MapStringString object in both messages, so changing its
     * entries through one shows in the other. A null orig gives an all-null message.
     */
    public ReportActiveReqPB(ReportActiveReqPB orig) {
        super();
        if (orig != null) {
            this.channels = orig.channels;
            this.productID = orig.productID;
            this.productVersion = orig.productVersion;
            this.userAgent = orig.userAgent;
            this.mobileBrand = orig.mobileBrand;
            this.mobileModel = orig.mobileModel;
            this.accessPoint = orig.accessPoint;
            this.clientType = orig.clientType;
            this.clientPostion = orig.clientPostion;
            this.systemVersion = orig.systemVersion;
            this.appType = orig.appType;
            this.awid = orig.awid;
            this.deviceToken = orig.deviceToken;
            this.sourceId = orig.sourceId;
            this.imei = orig.imei;
            this.imsi = orig.imsi;
            this.screenSize = orig.screenSize;
            this.carrier = orig.carrier;
            this.extInfos = orig.extInfos;
            this.screenWidth = orig.screenWidth;
            this.screenHigh = orig.screenHigh;
            this.systemType = orig.systemType;
        }
    }

    /**
     * Two messages are equal only when all 22 fields match pairwise through the base class's
     * equals helper, checked in tag order; the && chain stops at the first mismatch.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReportActiveReqPB)) {
            return false;
        }
        ReportActiveReqPB o2 = (ReportActiveReqPB) o;
        return equals(this.channels, o2.channels) && equals(this.productID, o2.productID) && equals(this.productVersion, o2.productVersion) && equals(this.userAgent, o2.userAgent) && equals(this.mobileBrand, o2.mobileBrand) && equals(this.mobileModel, o2.mobileModel) && equals(this.accessPoint, o2.accessPoint) && equals(this.clientType, o2.clientType) && equals(this.clientPostion, o2.clientPostion) && equals(this.systemVersion, o2.systemVersion) && equals(this.appType, o2.appType) && equals(this.awid, o2.awid) && equals(this.deviceToken, o2.deviceToken) && equals(this.sourceId, o2.sourceId) && equals(this.imei, o2.imei) && equals(this.imsi, o2.imsi) && equals(this.screenSize, o2.screenSize) && equals(this.carrier, o2.carrier) && equals(this.extInfos, o2.extInfos) && equals(this.screenWidth, o2.screenWidth) && equals(this.screenHigh, o2.screenHigh) && equals(this.systemType, o2.systemType);
    }

    /**
     * Stores a decoded value by tag and returns this; the value must match the field's type, a
     * Long for tag 20 or 21, a MapStringString for 19 and a SystemType for 22, or the cast throws
     * ClassCastException. A tag outside 1 to 22 falls through the switch and is ignored.
     */
    public final ReportActiveReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.channels = (String) value;
                break;
            case 2:
                this.productID = (String) value;
                break;
            case 3:
                this.productVersion = (String) value;
                break;
            case 4:
                this.userAgent = (String) value;
                break;
            case 5:
                this.mobileBrand = (String) value;
                break;
            case 6:
                this.mobileModel = (String) value;
                break;
            case 7:
                this.accessPoint = (String) value;
                break;
            case 8:
                this.clientType = (String) value;
                break;
            case 9:
                this.clientPostion = (String) value;
                break;
            case 10:
                this.systemVersion = (String) value;
                break;
            case 11:
                this.appType = (String) value;
                break;
            case 12:
                this.awid = (String) value;
                break;
            case 13:
                this.deviceToken = (String) value;
                break;
            case 14:
                this.sourceId = (String) value;
                break;
            case 15:
                this.imei = (String) value;
                break;
            case 16:
                this.imsi = (String) value;
                break;
            case 17:
                this.screenSize = (String) value;
                break;
            case 18:
                this.carrier = (String) value;
                break;
            case 19:
                this.extInfos = (MapStringString) value;
                break;
            case 20:
                this.screenWidth = (Long) value;
                break;
            case 21:
                this.screenHigh = (Long) value;
                break;
            case 22:
                this.systemType = (SystemType) value;
                break;
        }
        return this;
    }

    /**
     * Computes a 37-based running hash over all 22 fields in tag order and caches it in the
     * inherited hashCode field, where 0 means not yet computed, so a result that happens to be 0
     * is recomputed on every call.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        int i8;
        int i9;
        int i10;
        int i11;
        int i12;
        int i13;
        int i14;
        int i15;
        int i16;
        int i17;
        int i18;
        int hashCode;
        // Each step adds a field's hash, 0 for null, to the running total and multiplies by 37, so
        // the first field is weighted by 37 to the 21st power with int overflow wrapping; with
        // only channels set to hash h the result is h*37^21, and with only systemType set it is
        // that enum's hash.
        if (this.channels != null) {
            i = this.channels.hashCode();
        } else {
            i = 0;
        }
        i *= 37;
        if (this.productID != null) {
            i2 = this.productID.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i + i2) * 37;
        if (this.productVersion != null) {
            i3 = this.productVersion.hashCode();
        } else {
            i3 = 0;
        }
        i3 = (i2 + i3) * 37;
        if (this.userAgent != null) {
            i4 = this.userAgent.hashCode();
        } else {
            i4 = 0;
        }
        i4 = (i3 + i4) * 37;
        if (this.mobileBrand != null) {
            i5 = this.mobileBrand.hashCode();
        } else {
            i5 = 0;
        }
        i5 = (i4 + i5) * 37;
        if (this.mobileModel != null) {
            i6 = this.mobileModel.hashCode();
        } else {
            i6 = 0;
        }
        i6 = (i5 + i6) * 37;
        if (this.accessPoint != null) {
            i7 = this.accessPoint.hashCode();
        } else {
            i7 = 0;
        }
        i7 = (i6 + i7) * 37;
        if (this.clientType != null) {
            i8 = this.clientType.hashCode();
        } else {
            i8 = 0;
        }
        i8 = (i7 + i8) * 37;
        if (this.clientPostion != null) {
            i9 = this.clientPostion.hashCode();
        } else {
            i9 = 0;
        }
        i9 = (i8 + i9) * 37;
        if (this.systemVersion != null) {
            i10 = this.systemVersion.hashCode();
        } else {
            i10 = 0;
        }
        i10 = (i9 + i10) * 37;
        if (this.appType != null) {
            i11 = this.appType.hashCode();
        } else {
            i11 = 0;
        }
        i11 = (i10 + i11) * 37;
        if (this.awid != null) {
            i12 = this.awid.hashCode();
        } else {
            i12 = 0;
        }
        i12 = (i11 + i12) * 37;
        if (this.deviceToken != null) {
            i13 = this.deviceToken.hashCode();
        } else {
            i13 = 0;
        }
        i13 = (i12 + i13) * 37;
        if (this.sourceId != null) {
            i14 = this.sourceId.hashCode();
        } else {
            i14 = 0;
        }
        i14 = (i13 + i14) * 37;
        if (this.imei != null) {
            i15 = this.imei.hashCode();
        } else {
            i15 = 0;
        }
        i15 = (i14 + i15) * 37;
        if (this.imsi != null) {
            i16 = this.imsi.hashCode();
        } else {
            i16 = 0;
        }
        i16 = (i15 + i16) * 37;
        if (this.screenSize != null) {
            i17 = this.screenSize.hashCode();
        } else {
            i17 = 0;
        }
        i17 = (i16 + i17) * 37;
        if (this.carrier != null) {
            i18 = this.carrier.hashCode();
        } else {
            i18 = 0;
        }
        i18 = (i17 + i18) * 37;
        // From extInfos on, i18 holds the running total and hashCode holds each field's hash in
        // turn; the add-then-multiply pattern is unchanged.
        if (this.extInfos != null) {
            hashCode = this.extInfos.hashCode();
        } else {
            hashCode = 0;
        }
        i18 = (i18 + hashCode) * 37;
        // A Long's hash folds its high and low 32 bits together, so a width of 1080 contributes
        // 1080.
        if (this.screenWidth != null) {
            hashCode = this.screenWidth.hashCode();
        } else {
            hashCode = 0;
        }
        i18 = (i18 + hashCode) * 37;
        if (this.screenHigh != null) {
            hashCode = this.screenHigh.hashCode();
        } else {
            hashCode = 0;
        }
        i18 = (i18 + hashCode) * 37;
        if (this.systemType != null) {
            hashCode = this.systemType.hashCode();
        } else {
            hashCode = 0;
        }
        // systemType is the last field, so its hash is added without a final multiply by 37.
        i18 += hashCode;
        this.hashCode = i18;
        return i18;
    }
}
