/*
 * Wire protobuf message holding eight string fields that describe a password-token request, each
 * numbered by a TAG constant. Values get in by direct assignment, the copy constructor, or
 * fillTagValue keyed by field number. equals and hashCode cover the same eight fields, so equal
 * messages hash alike, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilewealth.common.service.facade.result.pwd;

import com.squareup.wire.Message;

public final class PasswordTokenCreator extends Message {

    public static final String DEFAULT_UUID              = "";
    public static final String DEFAULT_EXTERNTOKEN       = "";
    public static final String DEFAULT_APPNAME           = "";
    public static final String DEFAULT_BIZTYPE           = "";
    public static final String DEFAULT_APINAME           = "";
    public static final String DEFAULT_APISERVICE        = "";
    public static final String DEFAULT_TIP               = "";
    public static final String DEFAULT_AUTHTOKENINFO     = "";

    /**
     * Protobuf field numbers 1 to 8; each must match its case in fillTagValue, or tagged values
     * land in the wrong field.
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


    public PasswordTokenCreator() {

    }

    public PasswordTokenCreator(PasswordTokenCreator other) {
        super();
        // A null source yields a message with every field null instead of an exception.
        if (other == null) {
            return;
        }

        // Copies references only; the cached hash is not copied, so the copy computes its own.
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

        // Also rejects null; the class is final, so no subclass can make this check asymmetric.
        if (!(obj instanceof PasswordTokenCreator)) {
            return false;
        }

        PasswordTokenCreator other = (PasswordTokenCreator) obj;
        return equals(uuid, other.uuid) && equals(externToken, other.externToken)
               && equals(appName, other.appName) && equals(bizType, other.bizType)
               && equals(apiName, other.apiName) && equals(apiService, other.apiService)
               && equals(tip, other.tip) && equals(authTokenInfo, other.authTokenInfo);
    }

    /**
     * Unknown field numbers are ignored, a non-String value throws ClassCastException, and a null
     * value clears the field. Returns this so calls can be chained.
     */
    public final PasswordTokenCreator fillTagValue(int fieldNumber, Object value) {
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
        // Zero means not yet computed; if all eight fields are null the result is 0, so it is
        // recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = (uuid != null ? uuid.hashCode() : 0);
            // Folds fields in order with multiplier 37: only authTokenInfo set to "a" gives 97,
            // only tip set to "a" gives 97*37 = 3589; int overflow wraps.
            hashCode = hashCode * 37 + (externToken != null ? externToken.hashCode() : 0);
            hashCode = hashCode * 37 + (appName != null ? appName.hashCode() : 0);
            hashCode = hashCode * 37 + (bizType != null ? bizType.hashCode() : 0);
            hashCode = hashCode * 37 + (apiName != null ? apiName.hashCode() : 0);
            hashCode = hashCode * 37 + (apiService != null ? apiService.hashCode() : 0);
            hashCode = hashCode * 37 + (tip != null ? tip.hashCode() : 0);
            hashCode = hashCode * 37 + (authTokenInfo != null ? authTokenInfo.hashCode() : 0);

            // Nothing here resets the cache, so changing a field afterwards leaves the stored hash
            // unchanged.
            this.hashCode = hashCode;
        }
        return hashCode;
    }

}
