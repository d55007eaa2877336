/*
 * Groups eight string fields, tags 1 to 8, into a Wire protobuf message. The fields are set by tag
 * number through fillTagValue or copied wholesale from another instance. equals and hashCode walk
 * the fields in tag order, uuid first and authTokenInfo last, and the hash is cached on the
 * message after its first nonzero computation.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PasswordTokenCreatorPB extends Message {
    /**
     * Every default is an empty string, yet the fields themselves start null and are never set
     * from these constants here.
     */
    public static final String DEFAULT_APINAME = "";
    public static final String DEFAULT_APISERVICE = "";
    public static final String DEFAULT_APPNAME = "";
    public static final String DEFAULT_AUTHTOKENINFO = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_EXTERNTOKEN = "";
    public static final String DEFAULT_TIP = "";
    public static final String DEFAULT_UUID = "";
    public static final int TAG_APINAME = 5;
    public static final int TAG_APISERVICE = 6;
    public static final int TAG_APPNAME = 3;
    public static final int TAG_AUTHTOKENINFO = 8;
    public static final int TAG_BIZTYPE = 4;
    public static final int TAG_EXTERNTOKEN = 2;
    public static final int TAG_TIP = 7;
    public static final int TAG_UUID = 1;
    /**
     * Fields are declared in name order, not tag order; the tag in each annotation, not the
     * position, decides which field a value fills.
     */
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String apiName;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String apiService;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String appName;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String authTokenInfo;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String bizType;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String externToken;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String tip;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String uuid;

    public PasswordTokenCreatorPB() {
    }

    /**
     * Shallow copy of all eight references; a null source leaves every field null.
     */
    public PasswordTokenCreatorPB(PasswordTokenCreatorPB builder) {
        super();
        if (builder != null) {
            this.uuid = builder.uuid;
            this.externToken = builder.externToken;
            this.appName = builder.appName;
            this.bizType = builder.bizType;
            this.apiName = builder.apiName;
            this.apiService = builder.apiService;
            this.tip = builder.tip;
            this.authTokenInfo = builder.authTokenInfo;
        }
    }

    /**
     * Each tag from 1 to 8 casts its value to String, so a non-String value throws
     * ClassCastException. Other tags change nothing and this is still returned. A hash already
     * cached is not reset by this call.
     */
    public final PasswordTokenCreatorPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.uuid = (String) value;
                break;
            case 2:
                this.externToken = (String) value;
                break;
            case 3:
                this.appName = (String) value;
                break;
            case 4:
                this.bizType = (String) value;
                break;
            case 5:
                this.apiName = (String) value;
                break;
            case 6:
                this.apiService = (String) value;
                break;
            case 7:
                this.tip = (String) value;
                break;
            case 8:
                this.authTokenInfo = (String) value;
                break;
        }
        return this;
    }

    /**
     * Two messages are equal only when all eight fields match pairwise through the two-argument
     * equals from Message, checked in tag order and stopping at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PasswordTokenCreatorPB) || !equals(this.uuid, ((PasswordTokenCreatorPB) obj).uuid) || !equals(this.externToken, ((PasswordTokenCreatorPB) obj).externToken) || !equals(this.appName, ((PasswordTokenCreatorPB) obj).appName) || !equals(this.bizType, ((PasswordTokenCreatorPB) obj).bizType) || !equals(this.apiName, ((PasswordTokenCreatorPB) obj).apiName) || !equals(this.apiService, ((PasswordTokenCreatorPB) obj).apiService) || !equals(this.tip, ((PasswordTokenCreatorPB) obj).tip) || !equals(this.authTokenInfo, ((PasswordTokenCreatorPB) obj).authTokenInfo)) {
            return false;
        }
        return true;
    }

    /**
     * A stored nonzero hash is returned at once; a hash of exactly 0, as for a message with every
     * field null, is recomputed each time.
     */
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        int hashCode2;
        int hashCode3;
        int hashCode4;
        int hashCode5;
        int hashCode6;
        int hashCode7;
        if (this.uuid != null) {
            hashCode = this.uuid.hashCode();
        } else {
            hashCode = 0;
        }
        // The running value is multiplied by 37 before each later field is added, so uuid ends up
        // weighted by 37 to the seventh power. Overflow simply wraps in int arithmetic.
        int i2 = hashCode * 37;
        if (this.externToken != null) {
            hashCode2 = this.externToken.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.appName != null) {
            hashCode3 = this.appName.hashCode();
        } else {
            hashCode3 = 0;
        }
        i2 = (i2 + hashCode3) * 37;
        if (this.bizType != null) {
            hashCode4 = this.bizType.hashCode();
        } else {
            hashCode4 = 0;
        }
        i2 = (i2 + hashCode4) * 37;
        if (this.apiName != null) {
            hashCode5 = this.apiName.hashCode();
        } else {
            hashCode5 = 0;
        }
        i2 = (i2 + hashCode5) * 37;
        if (this.apiService != null) {
            hashCode6 = this.apiService.hashCode();
        } else {
            hashCode6 = 0;
        }
        i2 = (i2 + hashCode6) * 37;
        if (this.tip != null) {
            hashCode7 = this.tip.hashCode();
        } else {
            hashCode7 = 0;
        }
        i2 = (i2 + hashCode7) * 37;
        // The last field is added without a further multiply. With only authTokenInfo set to "a",
        // the hash is 97.
        if (this.authTokenInfo != null) {
            i = this.authTokenInfo.hashCode();
        }
        result = i2 + i;
        this.hashCode = result;
        return result;
    }
}
