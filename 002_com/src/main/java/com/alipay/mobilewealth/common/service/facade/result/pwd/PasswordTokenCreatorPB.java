/*
 * Wire protobuf message with the same eight string fields, field numbers, copy, equality and
 * hashing rules as PasswordTokenCreator, but a distinct class: the instanceof check in equals
 * means a PasswordTokenCreatorPB never equals a PasswordTokenCreator with identical fields. Values
 * enter by assignment, the copy constructor, or fillTagValue by field number, and hashCode caches
 * its result in the inherited hashCode field.
 */
package com.alipay.mobilewealth.common.service.facade.result.pwd;

import com.squareup.wire.Message;

public final class PasswordTokenCreatorPB extends Message {

    public static final String DEFAULT_UUID              = "";
    public static final String DEFAULT_EXTERNTOKEN       = "";
    public static final String DEFAULT_APPNAME           = "";
    public static final String DEFAULT_BIZTYPE           = "";
    public static final String DEFAULT_APINAME           = "";
    public static final String DEFAULT_APISERVICE        = "";
    public static final String DEFAULT_TIP               = "";
    public static final String DEFAULT_AUTHTOKENINFO     = "";

    /**
     * Field numbers 1 to 8, matched one to one by the cases in fillTagValue.
     */
    public static final int    TAG_UUID                  = 1;
    public static final int    TAG_EXTERNTOKEN           = 2;
    public static final int    TAG_APPNAME               = 3;
    public static final int    TAG_BIZTYPE               = 4;
    public static final int    TAG_APINAME               = 5;
    public static final int    TAG_APISERVICE            = 6;
    public static final int    TAG_TIP                   = 7;
    public static final int    TAG_AUTHTOKENINFO         = 8;

    /**
     * 调用方生成的
     */
    public String              uuid;

    /**
     * 外部传入
     */
    public String              externToken;



    /**
     * 调用方系统
     */
    public String              appName;

    /**
     * 业务类型
     */
    public String              bizType;

    /**
     * 接口名
     */
    public String              apiName;

    /**
     * 接口执行的service
     */
    public String              apiService;

    /**
     * 调用场景的一些描述
     */
    public String              tip;

    /**
     * 授权的token
     */
    public String              authTokenInfo;


    /**
     * Fields start null; the DEFAULT constants are not assigned by either constructor.
     */
    public PasswordTokenCreatorPB() {

    }

    public PasswordTokenCreatorPB(PasswordTokenCreatorPB other) {
        super();
        // Null source: returns with every field still null.
        if (other == null) {
            return;
        }

        // Reference copy of all eight fields; the new object's hash cache is left unset.
        this.uuid = other.uuid;
        this.externToken = other.externToken;
        this.appName = other.appName;
        this.bizType = other.bizType;
        this.apiName = other.apiName;
        this.apiService = other.apiService;
        this.tip = other.tip;
        this.authTokenInfo = other.authTokenInfo;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof PasswordTokenCreatorPB)) {
            return false;
        }

        PasswordTokenCreatorPB other = (PasswordTokenCreatorPB) obj;
        // All eight fields must match, each through the inherited null-tolerant equals helper, so
        // two messages with the same fields null are equal.
        return equals(uuid, other.uuid) && equals(externToken, other.externToken)
               && equals(appName, other.appName) && equals(bizType, other.bizType)
               && equals(apiName, other.apiName) && equals(apiService, other.apiService)
               && equals(tip, other.tip) && equals(authTokenInfo, other.authTokenInfo);
    }

    /**
     * Sets one field by its number and returns this; numbers outside 1 to 8 do nothing, and a
     * non-String value fails with ClassCastException before any assignment.
     */
    public final PasswordTokenCreatorPB fillTagValue(int fieldNumber, Object value) {
        switch (fieldNumber) {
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
    public final int hashCode() {
        // The cache uses 0 as its unset marker, so a message whose fields are all null recomputes
        // its hash on each call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Example: only uuid set to "a" gives 97 here, then seven more multiplications by 37
            // yield 97*37^7, which wraps in int arithmetic.
            hashCode = (uuid != null ? uuid.hashCode() : 0);
            hashCode = hashCode * 37 + (externToken != null ? externToken.hashCode() : 0);
            hashCode = hashCode * 37 + (appName != null ? appName.hashCode() : 0);
            hashCode = hashCode * 37 + (bizType != null ? bizType.hashCode() : 0);
            hashCode = hashCode * 37 + (apiName != null ? apiName.hashCode() : 0);
            hashCode = hashCode * 37 + (apiService != null ? apiService.hashCode() : 0);
            hashCode = hashCode * 37 + (tip != null ? tip.hashCode() : 0);
            hashCode = hashCode * 37 + (authTokenInfo != null ? authTokenInfo.hashCode() : 0);

            // Neither field assignment nor fillTagValue clears this, so fields must be settled
            // before the first hashCode call for the hash to track them.
            this.hashCode = hashCode;
        }
        return hashCode;
    }

}
