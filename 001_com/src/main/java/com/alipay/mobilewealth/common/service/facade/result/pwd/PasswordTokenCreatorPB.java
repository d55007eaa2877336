/*
 * Wire protobuf message with the same eight string fields as PasswordTokenCreator, under tags 1 to
 * 8. Fields start null and can be set directly, copied from another instance, or set one at a time
 * by tag through fillTagValue, which returns this so calls can chain. equals and hashCode both
 * cover all eight fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilewealth.common.service.facade.result.pwd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PasswordTokenCreatorPB extends Message {

    /**
     * Empty-string defaults per field; the fields below are not initialised to them, so an unset
     * field reads as null.
     */
    public static final String DEFAULT_UUID = "";
    public static final String DEFAULT_EXTERNTOKEN = "";
    public static final String DEFAULT_APPNAME = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_APINAME = "";
    public static final String DEFAULT_APISERVICE = "";
    public static final String DEFAULT_TIP = "";
    public static final String DEFAULT_AUTHTOKENINFO = "";

    public static final int TAG_UUID = 1;
    public static final int TAG_EXTERNTOKEN = 2;
    public static final int TAG_APPNAME = 3;
    public static final int TAG_BIZTYPE = 4;
    public static final int TAG_APINAME = 5;
    public static final int TAG_APISERVICE = 6;
    public static final int TAG_TIP = 7;
    public static final int TAG_AUTHTOKENINFO = 8;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String uuid;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String externToken;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String appName;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String bizType;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String apiName;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String apiService;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String tip;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String authTokenInfo;

    public PasswordTokenCreatorPB() {
        super();
    }

    /**
     * Copies every field reference from builder; a null builder leaves all fields null.
     */
    public PasswordTokenCreatorPB(PasswordTokenCreatorPB builder) {
        super();
        if (builder == null) {
            return;
        }
        this.uuid = builder.uuid;
        this.externToken = builder.externToken;
        this.appName = builder.appName;
        this.bizType = builder.bizType;
        this.apiName = builder.apiName;
        this.apiService = builder.apiService;
        this.tip = builder.tip;
        this.authTokenInfo = builder.authTokenInfo;
    }

    /**
     * An unknown tag such as 0 or 9 changes nothing, a null value clears the field, and a
     * non-String value throws ClassCastException.
     */
    public PasswordTokenCreatorPB fillTagValue(int tagIndex, Object value) {
        switch (tagIndex) {
            case TAG_UUID:
                uuid = (String) value;
                break;
            case TAG_EXTERNTOKEN:
                externToken = (String) value;
                break;
            case TAG_APPNAME:
                appName = (String) value;
                break;
            case TAG_BIZTYPE:
                bizType = (String) value;
                break;
            case TAG_APINAME:
                apiName = (String) value;
                break;
            case TAG_APISERVICE:
                apiService = (String) value;
                break;
            case TAG_TIP:
                tip = (String) value;
                break;
            case TAG_AUTHTOKENINFO:
                authTokenInfo = (String) value;
                break;
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PasswordTokenCreatorPB)) {
            return false;
        }
        PasswordTokenCreatorPB other = (PasswordTokenCreatorPB) o;
        // Uses Message's null-safe equals helper per field, so two nulls match; since the class is
        // final, only another PasswordTokenCreatorPB can be equal.
        return equals(uuid, other.uuid) && equals(externToken, other.externToken)
                && equals(appName, other.appName) && equals(bizType, other.bizType)
                && equals(apiName, other.apiName) && equals(apiService, other.apiService)
                && equals(tip, other.tip) && equals(authTokenInfo, other.authTokenInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A non-zero cached value is reused, so later field changes do not alter it; a hash of 0,
        // as when every field is null, is recomputed on each call.
        if (result == 0) {
            result = uuid != null ? uuid.hashCode() : 0;
            result = result * 37 + (externToken != null ? externToken.hashCode() : 0);
            result = result * 37 + (appName != null ? appName.hashCode() : 0);
            result = result * 37 + (bizType != null ? bizType.hashCode() : 0);
            result = result * 37 + (apiName != null ? apiName.hashCode() : 0);
            result = result * 37 + (apiService != null ? apiService.hashCode() : 0);
            result = result * 37 + (tip != null ? tip.hashCode() : 0);
            // Example: only authTokenInfo set to "a" gives 97, since each earlier step is 0; only
            // tip set to "a" gives 97 * 37 = 3589.
            result = result * 37 + (authTokenInfo != null ? authTokenInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
