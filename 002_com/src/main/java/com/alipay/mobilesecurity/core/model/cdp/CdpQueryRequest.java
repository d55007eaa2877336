/*
 * A Wire protocol-buffer message that describes a device and its user for a query, with
 * twenty-five fields, each tied to a numeric tag from 1 to 25 by the TAG_ constants. Fields are
 * set one tag at a time through fillTagValue, assigned directly, or taken from another instance by
 * the copy constructor. equals and hashCode both walk the same twenty-five fields in the same tag
 * order, so equal messages hash alike. hashCode stores its result in the hashCode field inherited
 * from Message, so fields should not change after the first hashCode call or the cached value goes
 * stale.
 */
package com.alipay.mobilesecurity.core.model.cdp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * Declared final, as are its equals and hashCode; all fields are public and mutable, and
 * sceneCodes and externParam are the only ones that are not Strings.
 */
public final class CdpQueryRequest extends Message {
   /**
    * Field declaration order differs from tag order; a field's tag is fixed only by its TAG_
    * constant and its case in fillTagValue, and both must be kept in step when a field is added.
    */
   public String apdid;
   public String cellid;
   public String channel;
   /**
    * Tag 21. fillTagValue casts the incoming value to MapStringString, and the copy constructor
    * assigns the same reference, so a copy and its source share one map object.
    */
   public MapStringString externParam;
   public String imei;
   public String imsi;
   public String ip;
    /**
     * TAG_ constants 8 to 25 follow the order of the cases in fillTagValue and the comparisons in
     * equals; the switch uses number literals, so changing a constant here does not change which
     * field a tag sets.
     */
    public static final String DEFAULT_ISPRISONBREAK = "";
    public static final int TAG_ISPRISONBREAK = 8;
    public static final int TAG_PRODUCTID = 9;
    public static final int TAG_PRODUCTVERSION = 10;
    public static final int TAG_APDID = 11;
    public static final int TAG_UTDID = 12;
    public static final int TAG_IMEI = 13;
    public static final int TAG_IMSI = 14;
    public static final int TAG_TID = 15;
    public static final int TAG_CHANNEL = 16;
    public static final int TAG_IP = 17;
    public static final int TAG_WIFIMAC = 18;
    public static final int TAG_CELLID = 19;
    public static final int TAG_WIFINAME = 20;
    public static final int TAG_EXTERNPARAM = 21;
    public static final int TAG_MOBILEPHONE = 22;
    public static final int TAG_UMIDTOKEN = 23;
    public static final int TAG_PREINSTALLMARK = 24;
    public static final int TAG_SOURCE = 25;
    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_LOCATION = "";

    public static final String DEFAULT_WIFIMAC = "";
    public static final String DEFAULT_CHANNEL = "";
    public static final String DEFAULT_IP = "";
    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_SYSTEMTYPE = "";
    public static final String DEFAULT_CELLID = "";
    public static final String DEFAULT_IMSI = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_MOBILEPHONE = "";
    public static final String DEFAULT_APDID = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PRODUCTVERSION = "";
    /**
     * Collections.emptyList returns a shared immutable list, so trying to add to this default
     * throws UnsupportedOperationException.
     */
    public static final List DEFAULT_SCENECODES = Collections.emptyList();
    public static final String DEFAULT_UTDID = "";
    public static final String DEFAULT_WIFINAME = "";
    public String isPrisonBreak;
   public String location;
    public String mobileBrand;
    public String mobileModel;
    public String mobilePhone;
    public String preinstallMark;
    public String productId;
    public String productVersion;
    /**
     * The only list field, tag 1, held as a raw List; hashCode counts a null list as 1 rather than
     * 0.
     */
    public List sceneCodes;
    public String source;
    public String systemType;
    public String systemVersion;
    public String tid;
   public String umidToken;
   public String userId;
   public String utdid;
   public String wifiName;
   public String wifimac;
    /**
     * Tags 2 to 7 cover user id, location, mobile brand, mobile model, system type and system
     * version, matching cases 2 to 7 in fillTagValue.
     */
    public static final int TAG_USERID = 2;
    public static final int TAG_LOCATION = 3;
    public static final int TAG_MOBILEBRAND = 4;
    public static final int TAG_MOBILEMODEL = 5;
    public static final int TAG_SYSTEMTYPE = 6;
    public static final int TAG_SYSTEMVERSION = 7;
    public static final String DEFAULT_SYSTEMVERSION = "";
    public static final String DEFAULT_MOBILEMODEL = "";

    public static final String DEFAULT_MOBILEBRAND = "";


    /**
     * With tag 1 the numbering is complete: tags 1 to 25 each name exactly one field, with no
     * gaps.
     */
    public static final int TAG_SCENECODES = 1;
    public static final String DEFAULT_UMIDTOKEN = "";

    public static final String DEFAULT_PREINSTALLMARK = "";
    /**
     * Leaves every field null; values arrive through fillTagValue or direct assignment.
     */
    public CdpQueryRequest() {
    }

    /**
     * Copies all twenty-five fields from request; only sceneCodes goes through the copyOf helper,
     * while the Strings and externParam are assigned as the same references.
     */
    public CdpQueryRequest(CdpQueryRequest request) {
        super();
        // A null request gives an instance with every field null, the same as the no-argument
        // constructor.
        if(request != null) {
            this.sceneCodes = copyOf(request.sceneCodes);
            this.userId = request.userId;
            this.location = request.location;
            this.mobileBrand = request.mobileBrand;
            this.mobileModel = request.mobileModel;
            this.systemType = request.systemType;
            this.systemVersion = request.systemVersion;
            this.isPrisonBreak = request.isPrisonBreak;
            this.productId = request.productId;
            this.productVersion = request.productVersion;
            this.apdid = request.apdid;
            this.utdid = request.utdid;
            this.imei = request.imei;
            this.imsi = request.imsi;
            this.tid = request.tid;
            this.channel = request.channel;
            this.ip = request.ip;
            this.wifimac = request.wifimac;
            this.cellid = request.cellid;
            this.wifiName = request.wifiName;
            this.externParam = request.externParam;
            this.mobilePhone = request.mobilePhone;
            this.umidToken = request.umidToken;
            this.preinstallMark = request.preinstallMark;
            this.source = request.source;
        }

    }

    /**
     * Two requests are equal when all twenty-five fields match under Message's two-argument equals
     * helper; the identity check skips the field walk, and any object that is not a
     * CdpQueryRequest, including null, is unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof CdpQueryRequest)) {
            return false;
        } else {
            CdpQueryRequest request = (CdpQueryRequest)other;
            // The && chain stops at the first differing field, starting from sceneCodes; a new
            // field must be added both here and in hashCode so that equal objects keep hashing
            // alike.
            return this.equals(this.sceneCodes, request.sceneCodes) && this.equals(this.userId, request.userId) && this.equals(this.location, request.location) && this.equals(this.mobileBrand, request.mobileBrand) && this.equals(this.mobileModel, request.mobileModel) && this.equals(this.systemType, request.systemType) && this.equals(this.systemVersion, request.systemVersion) && this.equals(this.isPrisonBreak, request.isPrisonBreak) && this.equals(this.productId, request.productId) && this.equals(this.productVersion, request.productVersion) && this.equals(this.apdid, request.apdid) && this.equals(this.utdid, request.utdid) && this.equals(this.imei, request.imei) && this.equals(this.imsi, request.imsi) && this.equals(this.tid, request.tid) && this.equals(this.channel, request.channel) && this.equals(this.ip, request.ip) && this.equals(this.wifimac, request.wifimac) && this.equals(this.cellid, request.cellid) && this.equals(this.wifiName, request.wifiName) && this.equals(this.externParam, request.externParam) && this.equals(this.mobilePhone, request.mobilePhone) && this.equals(this.umidToken, request.umidToken) && this.equals(this.preinstallMark, request.preinstallMark) && this.equals(this.source, request.source);
        }
    }

    /**
     * Sets the field named by tag to value and returns this, so calls chain: new
     * CdpQueryRequest().fillTagValue(2, "u1").fillTagValue(9, "p") sets userId and then productId.
     * A value of the wrong type for its tag throws ClassCastException at the cast, and a null
     * value for a String tag clears that field.
     */
    public final CdpQueryRequest fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
                // Tag 1 stores the list through immutableCopyOf, unlike the copy constructor,
                // which uses copyOf.
                this.sceneCodes = immutableCopyOf((List)value);
                break;
            case 2:
                this.userId = (String)value;
                break;
            case 3:
                this.location = (String)value;
                break;
            case 4:
                this.mobileBrand = (String)value;
                break;
            case 5:
                this.mobileModel = (String)value;
                break;
            case 6:
                this.systemType = (String)value;
                break;
            case 7:
                this.systemVersion = (String)value;
                break;
            case 8:
                this.isPrisonBreak = (String)value;
                break;
            case 9:
                this.productId = (String)value;
                break;
            case 10:
                this.productVersion = (String)value;
                break;
            case 11:
                this.apdid = (String)value;
                break;
            case 12:
                this.utdid = (String)value;
                break;
            case 13:
                this.imei = (String)value;
                break;
            case 14:
                this.imsi = (String)value;
                break;
            case 15:
                this.tid = (String)value;
                break;
            case 16:
                this.channel = (String)value;
                break;
            case 17:
                this.ip = (String)value;
                break;
            case 18:
                this.wifimac = (String)value;
                break;
            case 19:
                this.cellid = (String)value;
                break;
            case 20:
                this.wifiName = (String)value;
                break;
            case 21:
                // Tag 21 is the only value that is neither a String nor a list; it is stored as
                // given, without a copy.
                this.externParam = (MapStringString)value;
                break;
            case 22:
                this.mobilePhone = (String)value;
                break;
            case 23:
                this.umidToken = (String)value;
                break;
            case 24:
                this.preinstallMark = (String)value;
                break;
            case 25:
                this.source = (String)value;
        }

        // Tags outside 1 to 25 match no case and leave the message unchanged; in every case the
        // same instance is returned.
        return this;
    }

    /**
     * Combines the fields in the same order as equals, multiplying the running value by 37 before
     * adding each next field, and caches the result.
     */
    @Override
    public final int hashCode() {
        // The inherited hashCode field holds 0 until a value is computed; a message whose computed
        // hash happens to be 0 is recomputed on every call.
        int result = this.hashCode;
        if(result == 0) {
            int listHash;
            if(this.sceneCodes != null) {
                listHash = this.sceneCodes.hashCode();
            } else {
                // A null list counts as 1, so with every field null the result is 37 to the 24th
                // power, wrapped to int; a power of an odd number is odd, so it is never 0 and
                // gets cached.
                listHash = 1;
            }

            result = listHash * 37;
            int fieldHash;
            if(this.userId != null) {
                fieldHash = this.userId.hashCode();
            } else {
                fieldHash = 0;
            }

            // Each step is result = (fieldHash + result) * 37; with sceneCodes null and userId "a"
            // (hash 97), result becomes (97 + 37) * 37 = 4958 before location is added. Overflow
            // wraps silently, as int arithmetic does.
            result = (fieldHash + result) * 37;
            if(this.location != null) {
                fieldHash = this.location.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.mobileBrand != null) {
                fieldHash = this.mobileBrand.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.mobileModel != null) {
                fieldHash = this.mobileModel.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.systemType != null) {
                fieldHash = this.systemType.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.systemVersion != null) {
                fieldHash = this.systemVersion.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.isPrisonBreak != null) {
                fieldHash = this.isPrisonBreak.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.productId != null) {
                fieldHash = this.productId.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.productVersion != null) {
                fieldHash = this.productVersion.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.apdid != null) {
                fieldHash = this.apdid.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.utdid != null) {
                fieldHash = this.utdid.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.imei != null) {
                fieldHash = this.imei.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.imsi != null) {
                fieldHash = this.imsi.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.tid != null) {
                fieldHash = this.tid.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.channel != null) {
                fieldHash = this.channel.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.ip != null) {
                fieldHash = this.ip.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.wifimac != null) {
                fieldHash = this.wifimac.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.cellid != null) {
                fieldHash = this.cellid.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.wifiName != null) {
                fieldHash = this.wifiName.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.externParam != null) {
                fieldHash = this.externParam.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.mobilePhone != null) {
                fieldHash = this.mobilePhone.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.umidToken != null) {
                fieldHash = this.umidToken.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.preinstallMark != null) {
                fieldHash = this.preinstallMark.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + result) * 37;
            // The last field, source, is added without a final multiplication by 37.
            fieldHash = 0;
            if(this.source != null) {
                fieldHash = this.source.hashCode();
            }

            result += fieldHash;
            // The value is stored only here, so later field changes do not update the cached
            // value.
            this.hashCode = result;
        }

        return result;
    }
}
