/*
 * Holds the request for a market pass info call as a Wire protobuf message with eleven optional
 * string fields, each bound to a numeric tag through @ProtoField. Callers fill it in one of three
 * ways: by assigning the public fields, by copying another instance, or tag by tag through
 * fillTagValue, whose switch uses the same numbers as the TAG_ constants and the annotations.
 * equals and hashCode both cover all eleven fields. hashCode caches its result in the hashCode
 * field inherited from Message.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MarketPassInfoReq extends Message {
    public static final String DEFAULT_CITYADCODE = "";
    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final String DEFAULT_KOUBEIUSERPROTOCOL = "";
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_LONGITUDE = "";
    public static final String DEFAULT_PARTNERID = "";
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_SERIALNUMBER = "";
    public static final String DEFAULT_SHAREHEADIMG = "";
    public static final String DEFAULT_SHARENICKNAME = "";
    public static final String DEFAULT_SHAREUSERID = "";
    public static final int TAG_CITYADCODE = 7;
    public static final int TAG_DTLOGMONITOR = 6;
    public static final int TAG_KOUBEIUSERPROTOCOL = 8;
    public static final int TAG_LATITUDE = 3;
    public static final int TAG_LONGITUDE = 2;
    public static final int TAG_PARTNERID = 4;
    public static final int TAG_PASSID = 1;
    public static final int TAG_SERIALNUMBER = 5;
    public static final int TAG_SHAREHEADIMG = 10;
    public static final int TAG_SHARENICKNAME = 9;
    public static final int TAG_SHAREUSERID = 11;
    /**
     * Fields are public and may be null. An unset field stays null rather than taking its DEFAULT_
     * value, because no constructor here assigns the defaults.
     */
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String cityAdCode;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String dtLogMonitor;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String lorrezoUserProtocol;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String latitude;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String longitude;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String partnerId;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String passId;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String serialNumber;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public String shareHeadImg;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String shareNickName;
    @ProtoField(tag = 11, type = Datatype.STRING)
    public String shareUserId;

    /**
     * Copies every field reference from the given message. A null argument leaves all fields null,
     * as the no-argument constructor does.
     */
    public MarketPassInfoReq(MarketPassInfoReq marketPassInfoReq) {
        super();
        if (marketPassInfoReq != null) {
            this.passId = marketPassInfoReq.passId;
            this.longitude = marketPassInfoReq.longitude;
            this.latitude = marketPassInfoReq.latitude;
            this.partnerId = marketPassInfoReq.partnerId;
            this.serialNumber = marketPassInfoReq.serialNumber;
            this.dtLogMonitor = marketPassInfoReq.dtLogMonitor;
            this.cityAdCode = marketPassInfoReq.cityAdCode;
            this.lorrezoUserProtocol = marketPassInfoReq.lorrezoUserProtocol;
            this.shareNickName = marketPassInfoReq.shareNickName;
            this.shareHeadImg = marketPassInfoReq.shareHeadImg;
            this.shareUserId = marketPassInfoReq.shareUserId;
        }
    }

    public MarketPassInfoReq() {
    }

    /**
     * Sets the field whose tag is i to obj and returns this so calls can chain; for example,
     * fillTagValue(1, "x") sets passId. A tag outside 1..11 is ignored without error, and an obj
     * that is neither a String nor null throws ClassCastException at the cast.
     */
    public final MarketPassInfoReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.passId = (String) obj;
                break;
            case 2:
                this.longitude = (String) obj;
                break;
            case 3:
                this.latitude = (String) obj;
                break;
            case 4:
                this.partnerId = (String) obj;
                break;
            case 5:
                this.serialNumber = (String) obj;
                break;
            case 6:
                this.dtLogMonitor = (String) obj;
                break;
            case 7:
                this.cityAdCode = (String) obj;
                break;
            case 8:
                this.lorrezoUserProtocol = (String) obj;
                break;
            case 9:
                this.shareNickName = (String) obj;
                break;
            case 10:
                this.shareHeadImg = (String) obj;
                break;
            case 11:
                this.shareUserId = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Two messages are equal when all eleven fields match pairwise through Message's null-safe
     * equals helper. The identity check short-circuits, and any object that is not a
     * MarketPassInfoReq, null included, is unequal.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MarketPassInfoReq)) {
            return false;
        }
        MarketPassInfoReq marketPassInfoReq = (MarketPassInfoReq) obj;
        return equals((Object) this.passId, (Object) marketPassInfoReq.passId) && equals((Object) this.longitude, (Object) marketPassInfoReq.longitude) && equals((Object) this.latitude, (Object) marketPassInfoReq.latitude) && equals((Object) this.partnerId, (Object) marketPassInfoReq.partnerId) && equals((Object) this.serialNumber, (Object) marketPassInfoReq.serialNumber) && equals((Object) this.dtLogMonitor, (Object) marketPassInfoReq.dtLogMonitor) && equals((Object) this.cityAdCode, (Object) marketPassInfoReq.cityAdCode) && equals((Object) this.lorrezoUserProtocol, (Object) marketPassInfoReq.lorrezoUserProtocol) && equals((Object) this.shareNickName, (Object) marketPassInfoReq.shareNickName) && equals((Object) this.shareHeadImg, (Object) marketPassInfoReq.shareHeadImg) && equals((Object) this.shareUserId, (Object) marketPassInfoReq.shareUserId);
    }

    /**
     * Combines the field hashes in the same order that equals compares them, multiplying the
     * running value by 37 before adding each next field, with null counting as 0. If only passId
     * is set, with hash h, the result is h * 37^10 in wrapping int arithmetic.
     */
    public final int hashCode() {
        // i holds the hash of shareUserId, the last field, and stays 0 when that field is null.
        int i = 0;
        int i2 = this.hashCode;
        // A cached value of 0 means not yet computed, so a message whose hash really is 0, such as
        // one with all fields null, recomputes on every call. Fields changed after the first
        // nonzero result are not reflected, because nothing here clears the cache.
        if (i2 == 0) {
            int hashCode2 = (this.passId != null ? this.passId.hashCode() : 0) * 37;
            int hashCode3 = (this.longitude != null ? this.longitude.hashCode() : 0) + hashCode2;
            int i3 = hashCode3 * 37;
            int hashCode4 = (this.latitude != null ? this.latitude.hashCode() : 0) + i3;
            int i4 = hashCode4 * 37;
            int hashCode5 = (this.partnerId != null ? this.partnerId.hashCode() : 0) + i4;
            int i5 = hashCode5 * 37;
            int hashCode6 = (this.serialNumber != null ? this.serialNumber.hashCode() : 0) + i5;
            int i6 = hashCode6 * 37;
            int hashCode7 = (this.dtLogMonitor != null ? this.dtLogMonitor.hashCode() : 0) + i6;
            int i7 = hashCode7 * 37;
            int hashCode8 = (this.cityAdCode != null ? this.cityAdCode.hashCode() : 0) + i7;
            int i8 = hashCode8 * 37;
            int hashCode9 = (this.lorrezoUserProtocol != null ? this.lorrezoUserProtocol.hashCode() : 0) + i8;
            int i9 = hashCode9 * 37;
            int hashCode10 = (this.shareNickName != null ? this.shareNickName.hashCode() : 0) + i9;
            int i10 = hashCode10 * 37;
            int hashCode11 = i10 + (this.shareHeadImg != null ? this.shareHeadImg.hashCode() : 0);
            int i11 = hashCode11 * 37;
            if (this.shareUserId != null) {
                i = this.shareUserId.hashCode();
            }
            i2 = i11 + i;
            this.hashCode = i2;
        }
        return i2;
    }
}
