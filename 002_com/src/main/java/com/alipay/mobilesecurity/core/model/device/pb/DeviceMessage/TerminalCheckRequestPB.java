/*
 * Carries a request as a Wire protobuf message with eight string fields under tags 1 to 8 and a
 * MapStringString of extra parameters under tag 9. A request starts empty and is filled one tag at
 * a time through fillTagValue, or copied from another request. equals compares all nine fields in
 * tag order. hashCode folds them in the same order and caches the result in the inherited hashCode
 * field, so every field should be set before hashCode is first called, for example before the
 * request is used as a hash key.
 */
package com.alipay.mobilesecurity.core.model.device.pb.DeviceMessage;

import com.squareup.wire.Message;

public final class TerminalCheckRequestPB extends Message {


    /**
     * Defaults for absent string fields. Neither constructor assigns them, so a new request has
     * all nine fields null.
     */
    public static final String DEFAULT_APDID = "";
    public static final String DEFAULT_APDIDTOKEN = "";
    public static final String DEFAULT_UTDID = "";
    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_APPVERSION = "";
    public static final String DEFAULT_PLATFORM = "";
    public static final String DEFAULT_MOBILEMODEL = "";
    public static final String DEFAULT_MOBILEBRAND = "";

    /**
     * These numbers select the field in fillTagValue, so changing one changes which field that tag
     * fills.
     */
    public static final int TAG_APDID = 1;
    public static final int TAG_APDIDTOKEN = 2;
    public static final int TAG_UTDID = 3;
    public static final int TAG_TID = 4;
    public static final int TAG_APPVERSION = 5;
    public static final int TAG_PLATFORM = 6;
    public static final int TAG_MOBILEMODEL = 7;
    public static final int TAG_MOBILEBRAND = 8;
    public static final int TAG_EXTERNPARAMS  = 9;





    public String apdid;

    public String apdidToken;

    public String utdid;

    public String tid;

    public String appVersion;

    public String platform;

    public String mobileModel;

    public String mobileBrand;

    /**
     * The only nested message field. A copied request shares it by reference with its source.
     */
    public MapStringString externParams;

    public TerminalCheckRequestPB() {
    }

    /**
     * Shallow copy, field by field. A null source gives an all-null request, and externParams is
     * the same object as the source's.
     */
    public TerminalCheckRequestPB(TerminalCheckRequestPB message) {
        super();
        if (message != null) {
            this.apdid = message.apdid;
            this.apdidToken = message.apdidToken;
            this.utdid = message.utdid;
            this.tid = message.tid;
            this.appVersion = message.appVersion;
            this.platform = message.platform;
            this.mobileModel = message.mobileModel;
            this.mobileBrand = message.mobileBrand;
            this.externParams = message.externParams;
        }
    }

    /**
     * Compares the nine fields in tag order through the inherited equals helper. The && chain
     * stops at the first field that differs.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TerminalCheckRequestPB)) {
            return false;
        }
        TerminalCheckRequestPB other = (TerminalCheckRequestPB) obj;
        return equals(this.apdid, other.apdid)
                && equals(this.apdidToken, other.apdidToken)
                && equals(this.utdid, other.utdid)
                && equals(this.tid, other.tid)
                && equals(this.appVersion, other.appVersion)
                && equals(this.platform, other.platform)
                && equals(this.mobileModel, other.mobileModel)
                && equals(this.mobileBrand, other.mobileBrand)
                && equals(this.externParams, other.externParams);
    }

    /**
     * Fold: each field's hash, 0 for null, is added and the running sum multiplied by 37 before
     * the next field, and externParams is added last without a multiply. For example, only
     * mobileBrand = "a" gives 97 × 37 = 3589. Larger values overflow and wrap, as int arithmetic
     * does.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int hashCode;
            if (this.apdid != null) {
                hashCode = this.apdid.hashCode();
            } else {
                hashCode = 0;
            }
            int i2 = hashCode * 37;
            int hashCode2;
            if (this.apdidToken != null) {
                hashCode2 = this.apdidToken.hashCode();
            } else {
                hashCode2 = 0;
            }
            i2 = (i2 + hashCode2) * 37;
            int hashCode3;
            if (this.utdid != null) {
                hashCode3 = this.utdid.hashCode();
            } else {
                hashCode3 = 0;
            }
            i2 = (i2 + hashCode3) * 37;
            int hashCode4;
            if (this.tid != null) {
                hashCode4 = this.tid.hashCode();
            } else {
                hashCode4 = 0;
            }
            i2 = (i2 + hashCode4) * 37;
            int hashCode5;
            if (this.appVersion != null) {
                hashCode5 = this.appVersion.hashCode();
            } else {
                hashCode5 = 0;
            }
            i2 = (i2 + hashCode5) * 37;
            int hashCode6;
            if (this.platform != null) {
                hashCode6 = this.platform.hashCode();
            } else {
                hashCode6 = 0;
            }
            i2 = (i2 + hashCode6) * 37;
            int hashCode7;
            if (this.mobileModel != null) {
                hashCode7 = this.mobileModel.hashCode();
            } else {
                hashCode7 = 0;
            }
            i2 = (i2 + hashCode7) * 37;
            int hashCode8;
            if (this.mobileBrand != null) {
                hashCode8 = this.mobileBrand.hashCode();
            } else {
                hashCode8 = 0;
            }
            hashCode8 = (i2 + hashCode8) * 37;
            int hashCode9;
            if (this.externParams != null) {
                hashCode9 = this.externParams.hashCode();
            } else {
                hashCode9 = 0;
            }
            // The result is stored only here. A computed 0 cannot be told apart from "not yet
            // computed", so it is recomputed on the next call.
            i = hashCode8 + hashCode9;
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Assigns val to the field named by tag through an unchecked cast. A value of the wrong type
     * throws ClassCastException, null clears the field, and a tag outside 1 to 9 is ignored.
     * Returns this so calls can be chained.
     */
    public final TerminalCheckRequestPB fillTagValue(int tag, Object val) {
        switch (tag) {
            case TAG_APDID:
                this.apdid = (String) val;
                break;
            case TAG_APDIDTOKEN:
                this.apdidToken = (String) val;
                break;
            case TAG_UTDID:
                this.utdid = (String) val;
                break;
            case TAG_TID:
                this.tid = (String) val;
                break;
            case TAG_APPVERSION:
                this.appVersion = (String) val;
                break;
            case TAG_PLATFORM:
                this.platform = (String) val;
                break;
            case TAG_MOBILEMODEL:
                this.mobileModel = (String) val;
                break;
            case TAG_MOBILEBRAND:
                this.mobileBrand = (String) val;
                break;
            case TAG_EXTERNPARAMS:
                this.externParams = (MapStringString) val;
                break;
            default:
                break;
        }
        return this;
    }


}
