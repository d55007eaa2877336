/*
 * Carries a query request as a Wire protobuf message made of nineteen string fields, one repeated
 * string list and one MapStringString, each bound to a wire tag by @ProtoField. The fields are
 * public and mutable. They can be written directly, copied from another instance by the copy
 * constructor, or set one at a time through fillTagValue using the TAG constants. equals compares
 * every field, and hashCode folds the same fields in the same order and caches the result in the
 * inherited hashCode field, so fields should not change once the message has been hashed.
 */
package com.alipay.mobilesecurity.core.model.cdp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CdpQueryRequestPB extends Message {
    /**
     * The defaults are empty strings and one empty list, but the fields themselves start as null;
     * nothing in this class reads these constants to fill fields that were never set.
     */
    public static final String DEFAULT_APDID = "";
    public static final String DEFAULT_CELLID = "";
    public static final String DEFAULT_CHANNEL = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_IMSI = "";
    public static final String DEFAULT_IP = "";
    public static final String DEFAULT_ISPRISONBREAK = "";
    public static final String DEFAULT_LOCATION = "";
    public static final String DEFAULT_MOBILEBRAND = "";
    public static final String DEFAULT_MOBILEMODEL = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PRODUCTVERSION = "";
    public static final List<String> DEFAULT_SCENECODES = Collections.emptyList();
    public static final String DEFAULT_SYSTEMTYPE = "";
    public static final String DEFAULT_SYSTEMVERSION = "";
    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_UTDID = "";
    public static final String DEFAULT_WIFIMAC = "";
    public static final String DEFAULT_WIFINAME = "";
    public static final int TAG_APDID = 11;
    public static final int TAG_CELLID = 19;
    public static final int TAG_CHANNEL = 16;
    public static final int TAG_EXTERNPARAM = 21;
    public static final int TAG_IMEI = 13;
    public static final int TAG_IMSI = 14;
    public static final int TAG_IP = 17;
    public static final int TAG_ISPRISONBREAK = 8;
    public static final int TAG_LOCATION = 3;
    public static final int TAG_MOBILEBRAND = 4;
    public static final int TAG_MOBILEMODEL = 5;
    public static final int TAG_PRODUCTID = 9;
    public static final int TAG_PRODUCTVERSION = 10;
    public static final int TAG_SCENECODES = 1;
    public static final int TAG_SYSTEMTYPE = 6;
    public static final int TAG_SYSTEMVERSION = 7;
    public static final int TAG_TID = 15;
    public static final int TAG_USERID = 2;
    public static final int TAG_UTDID = 12;
    public static final int TAG_WIFIMAC = 18;
    public static final int TAG_WIFINAME = 20;
    @ProtoField(tag = 11, type = com.squareup.wire.Message.Datatype.STRING)
    public String apdid;
    @ProtoField(tag = 19, type = com.squareup.wire.Message.Datatype.STRING)
    public String cellid;
    @ProtoField(tag = 16, type = com.squareup.wire.Message.Datatype.STRING)
    public String channel;
    @ProtoField(tag = 21)
    public MapStringString externParam;
    @ProtoField(tag = 13, type = com.squareup.wire.Message.Datatype.STRING)
    public String imei;
    @ProtoField(tag = 14, type = com.squareup.wire.Message.Datatype.STRING)
    public String imsi;
    @ProtoField(tag = 17, type = com.squareup.wire.Message.Datatype.STRING)
    public String ip;
    @ProtoField(tag = 8, type = com.squareup.wire.Message.Datatype.STRING)
    public String isPrisonBreak;
    @ProtoField(tag = 3, type = com.squareup.wire.Message.Datatype.STRING)
    public String location;
    @ProtoField(tag = 4, type = com.squareup.wire.Message.Datatype.STRING)
    public String mobileBrand;
    @ProtoField(tag = 5, type = com.squareup.wire.Message.Datatype.STRING)
    public String mobileModel;
    @ProtoField(tag = 9, type = com.squareup.wire.Message.Datatype.STRING)
    public String productId;
    @ProtoField(tag = 10, type = com.squareup.wire.Message.Datatype.STRING)
    public String productVersion;
    /**
     * This is the only repeated field; as tag 1 it comes first in equals and hashCode, and its
     * null case hashes as 1 rather than 0.
     */
    @ProtoField(label = com.squareup.wire.Message.Label.REPEATED, tag = 1, type = com.squareup.wire.Message.Datatype.STRING)
    public List<String> sceneCodes;
    @ProtoField(tag = 6, type = com.squareup.wire.Message.Datatype.STRING)
    public String systemType;
    @ProtoField(tag = 7, type = com.squareup.wire.Message.Datatype.STRING)
    public String systemVersion;
    @ProtoField(tag = 15, type = com.squareup.wire.Message.Datatype.STRING)
    public String tid;
    @ProtoField(tag = 2, type = com.squareup.wire.Message.Datatype.STRING)
    public String userId;
    @ProtoField(tag = 12, type = com.squareup.wire.Message.Datatype.STRING)
    public String utdid;
    @ProtoField(tag = 20, type = com.squareup.wire.Message.Datatype.STRING)
    public String wifiName;
    @ProtoField(tag = 18, type = com.squareup.wire.Message.Datatype.STRING)
    public String wifimac;

    /**
     * Leaves every field null.
     */
    public CdpQueryRequestPB() {
    }

    /**
     * A null source gives the same all-null message as the no-argument constructor.
     */
    public CdpQueryRequestPB(CdpQueryRequestPB source) {
        super();
        if (source != null) {
            // sceneCodes goes through the inherited copyOf helper, while every string field below
            // is assigned by reference.
            this.sceneCodes = copyOf(source.sceneCodes);
            this.userId = source.userId;
            this.location = source.location;
            this.mobileBrand = source.mobileBrand;
            this.mobileModel = source.mobileModel;
            this.systemType = source.systemType;
            this.systemVersion = source.systemVersion;
            this.isPrisonBreak = source.isPrisonBreak;
            this.productId = source.productId;
            this.productVersion = source.productVersion;
            this.apdid = source.apdid;
            this.utdid = source.utdid;
            this.imei = source.imei;
            this.imsi = source.imsi;
            this.tid = source.tid;
            this.channel = source.channel;
            this.ip = source.ip;
            this.wifimac = source.wifimac;
            this.cellid = source.cellid;
            this.wifiName = source.wifiName;
            // externParam is assigned as a reference, so the new message and source share the same
            // MapStringString object.
            this.externParam = source.externParam;
        }
    }

    /**
     * Sets the one field named by tag and returns this, so calls can be chained, for example
     * fillTagValue(TAG_USERID, "u").fillTagValue(TAG_TID, "t"). A tag with no case, such as 0 or
     * 22, changes nothing and still returns this. A value of the wrong type throws
     * ClassCastException at its cast, and a null value clears the field.
     */
    public final CdpQueryRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SCENECODES:
                // The raw List cast accepts any list, and this is the only case that stores the
                // result of a helper (immutableCopyOf) instead of the value itself.
                this.sceneCodes = immutableCopyOf((List) value);
                break;
            case TAG_USERID:
                this.userId = (String) value;
                break;
            case TAG_LOCATION:
                this.location = (String) value;
                break;
            case TAG_MOBILEBRAND:
                this.mobileBrand = (String) value;
                break;
            case TAG_MOBILEMODEL:
                this.mobileModel = (String) value;
                break;
            case TAG_SYSTEMTYPE:
                this.systemType = (String) value;
                break;
            case TAG_SYSTEMVERSION:
                this.systemVersion = (String) value;
                break;
            case TAG_ISPRISONBREAK:
                this.isPrisonBreak = (String) value;
                break;
            case TAG_PRODUCTID:
                this.productId = (String) value;
                break;
            case TAG_PRODUCTVERSION:
                this.productVersion = (String) value;
                break;
            case TAG_APDID:
                this.apdid = (String) value;
                break;
            case TAG_UTDID:
                this.utdid = (String) value;
                break;
            case TAG_IMEI:
                this.imei = (String) value;
                break;
            case TAG_IMSI:
                this.imsi = (String) value;
                break;
            case TAG_TID:
                this.tid = (String) value;
                break;
            case TAG_CHANNEL:
                this.channel = (String) value;
                break;
            case TAG_IP:
                this.ip = (String) value;
                break;
            case TAG_WIFIMAC:
                this.wifimac = (String) value;
                break;
            case TAG_CELLID:
                this.cellid = (String) value;
                break;
            case TAG_WIFINAME:
                this.wifiName = (String) value;
                break;
            case TAG_EXTERNPARAM:
                // Requires a MapStringString; any other non-null value fails the cast.
                this.externParam = (MapStringString) value;
                break;
        }
        return this;
    }

    /**
     * The class is final and instanceof rejects null, so only another CdpQueryRequestPB with every
     * field equal can return true.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CdpQueryRequestPB)) {
            return false;
        }
        CdpQueryRequestPB o = (CdpQueryRequestPB) obj;
        // Fields are compared in tag order 1 to 21 through the inherited equals helper, stopping
        // at the first difference; hashCode uses exactly this set of fields, which keeps the
        // hashes of equal messages equal.
        if (!equals(this.sceneCodes, o.sceneCodes) || !equals(this.userId, o.userId) || !equals(this.location, o.location) || !equals(this.mobileBrand, o.mobileBrand) || !equals(this.mobileModel, o.mobileModel) || !equals(this.systemType, o.systemType) || !equals(this.systemVersion, o.systemVersion) || !equals(this.isPrisonBreak, o.isPrisonBreak) || !equals(this.productId, o.productId) || !equals(this.productVersion, o.productVersion) || !equals(this.apdid, o.apdid) || !equals(this.utdid, o.utdid) || !equals(this.imei, o.imei) || !equals(this.imsi, o.imsi) || !equals(this.tid, o.tid) || !equals(this.channel, o.channel) || !equals(this.ip, o.ip) || !equals(this.wifimac, o.wifimac) || !equals(this.cellid, o.cellid) || !equals(this.wifiName, o.wifiName) || !equals(this.externParam, o.externParam)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.hashCode;
        // Zero in the cached field means not yet computed, so a message whose hash genuinely comes
        // out as 0 is recomputed on every call.
        if (result != 0) {
            return result;
        }
        // Starts from the hash of sceneCodes, or 1 if it is null, then for each later field in tag
        // order multiplies by 37 and adds that field's hash, or 0 for null, with int overflow
        // wrapping silently. For example, a null sceneCodes and userId "a" give 1 * 37 + 97 = 134
        // before the location step.
        int result2 = ((((((((((((((((((((((((((((((((((((((((this.sceneCodes != null ? this.sceneCodes.hashCode() : 1) * 37) + (this.userId != null ? this.userId.hashCode() : 0)) * 37) + (this.location != null ? this.location.hashCode() : 0)) * 37) + (this.mobileBrand != null ? this.mobileBrand.hashCode() : 0)) * 37) + (this.mobileModel != null ? this.mobileModel.hashCode() : 0)) * 37) + (this.systemType != null ? this.systemType.hashCode() : 0)) * 37) + (this.systemVersion != null ? this.systemVersion.hashCode() : 0)) * 37) + (this.isPrisonBreak != null ? this.isPrisonBreak.hashCode() : 0)) * 37) + (this.productId != null ? this.productId.hashCode() : 0)) * 37) + (this.productVersion != null ? this.productVersion.hashCode() : 0)) * 37) + (this.apdid != null ? this.apdid.hashCode() : 0)) * 37) + (this.utdid != null ? this.utdid.hashCode() : 0)) * 37) + (this.imei != null ? this.imei.hashCode() : 0)) * 37) + (this.imsi != null ? this.imsi.hashCode() : 0)) * 37) + (this.tid != null ? this.tid.hashCode() : 0)) * 37) + (this.channel != null ? this.channel.hashCode() : 0)) * 37) + (this.ip != null ? this.ip.hashCode() : 0)) * 37) + (this.wifimac != null ? this.wifimac.hashCode() : 0)) * 37) + (this.cellid != null ? this.cellid.hashCode() : 0)) * 37) + (this.wifiName != null ? this.wifiName.hashCode() : 0)) * 37) + (this.externParam != null ? this.externParam.hashCode() : 0);
        // Nothing here or in fillTagValue resets this cache, so a message changed after its first
        // hashCode call keeps reporting the old hash.
        this.hashCode = result2;
        return result2;
    }
}
