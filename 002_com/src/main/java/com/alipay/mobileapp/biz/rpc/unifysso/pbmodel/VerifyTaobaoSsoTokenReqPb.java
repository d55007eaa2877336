/*
 * Carries the parameters of a request to verify a Taobao SSO token as a Wire protobuf message.
 * These are the token and nickname, device identifiers, SDK and product details, a token
 * signature, a timestamp and a list of extra parameters. Fields are set one at a time through
 * fillTagValue, keyed by the tag constants, or taken all at once from another instance. Equality
 * compares all eleven fields, and hashCode folds them in the same order and caches the result in
 * the inherited hash field.
 */
package com.alipay.mobileapp.biz.rpc.unifysso.pbmodel;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class VerifyTaobaoSsoTokenReqPb extends Message {

    public static final String DEFAULT_TAOBAOSSOTOKEN = "";
    public static final String DEFAULT_TAOBAONICK = "";
    public static final String DEFAULT_IMEI = "";
    public static final String DEFAULT_IMSI = "";
    public static final String DEFAULT_SDKVERSION = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PRODUCTVERSION = "";
    public static final String DEFAULT_TOKENSIGN = "";
    public static final String DEFAULT_DEVICEID = "";
    /**
     * These defaults are never assigned to the fields by this class's constructors, so a field
     * that was not set stays null rather than taking its default.
     */
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final List DEFAULT_EXTERNPARAM = Collections.emptyList();
    /**
     * 淘宝SSoToken tag num
     */
    public static final int TAG_TAOBAOSSOTOKEN = 1;
    /**
     * 淘宝昵称tag num
     */
    public static final int TAG_TAOBAONICK = 2;
    /**
     * 设备IMEI tag num
     */
    public static final int TAG_IMEI = 3;
    /**
     * 国际注册用户身份编号IMSI tag num
     */
    public static final int TAG_IMSI = 4;
    /**
     * SDK版本tag num
     */
    public static final int TAG_SDKVERSION = 5;
    /**
     * 产品编号tag num
     */
    public static final int TAG_PRODUCTID = 6;
    /**
     * 产品版本tag num
     */
    public static final int TAG_PRODUCTVERSION = 7;
    /**
     * token sign tag num
     */
    public static final int TAG_TOKENSIGN = 8;
    /**
     * 终端ID tag num
     */
    public static final int TAG_DEVICEID = 9;
    /**
     * 时间戳
     */
    public static final int TAG_TIMESTAMP = 10;
    /**
     * 额外参数
     */
    public static final int TAG_EXTERNPARAM = 11;
    /**
     * 淘宝sso token
     */
    public String taobaoSSoToken;
    /**
     * 淘宝昵称
     */
    public String taobaoNick;
    /**
     * 设备IMEI
     */
    public String imei;
    /**
     * 国际注册用户身份编号IMSI
     */
    public String imsi;
    /**
     * SDK版本
     */
    public String sdkVersion;
    /**
     * 产品编号
     */
    public String productId;
    /**
     * 产品版本
     */
    public String productVersion;
    /**
     * token sign
     */
    public String tokenSign;
    /**
     * 终端ID
     */
    public String deviceId;
    /**
     * 时间戳
     */
    public Long timeStamp;
    /**
     * 额外参数
     */
    public List externParam;

    public VerifyTaobaoSsoTokenReqPb() {
    }

    /**
     * A null source yields an instance with every field null; otherwise the ten scalar fields take
     * the source's references directly.
     */
    public VerifyTaobaoSsoTokenReqPb(VerifyTaobaoSsoTokenReqPb other) {
        super();
        if (other == null) {
            return;
        }

        this.taobaoSSoToken = other.taobaoSSoToken;
        this.taobaoNick = other.taobaoNick;
        this.imei = other.imei;
        this.imsi = other.imsi;
        this.sdkVersion = other.sdkVersion;
        this.productId = other.productId;
        this.productVersion = other.productVersion;
        this.tokenSign = other.tokenSign;
        this.deviceId = other.deviceId;
        this.timeStamp = other.timeStamp;
        // Unlike the scalar fields, the list goes through the inherited copyOf helper instead of
        // plain assignment.
        this.externParam = copyOf(other.externParam);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof VerifyTaobaoSsoTokenReqPb))
            return false;
        VerifyTaobaoSsoTokenReqPb other = (VerifyTaobaoSsoTokenReqPb) o;
        // Each field goes through the inherited two-argument equals helper, and the chain stops at
        // the first mismatch. Equal instances must give equal hashes, so keep this field list in
        // step with hashCode.
        return equals(taobaoSSoToken, other.taobaoSSoToken)
                && equals(taobaoNick, other.taobaoNick) && equals(imei, other.imei)
                && equals(imsi, other.imsi) && equals(sdkVersion, other.sdkVersion)
                && equals(productId, other.productId)
                && equals(productVersion, other.productVersion) && equals(tokenSign, other.tokenSign)
                && equals(deviceId, other.deviceId) && equals(timeStamp, other.timeStamp)
                && equals(externParam, other.externParam);
    }

    @SuppressWarnings("unchecked")
    public final VerifyTaobaoSsoTokenReqPb fillTagValue(int tag, Object value) {

        switch (tag) {
            case TAG_TAOBAOSSOTOKEN:
                this.taobaoSSoToken = (String) value;
                break;
            case TAG_TAOBAONICK:
                this.taobaoNick = (String) value;
                break;
            case TAG_IMEI:
                this.imei = (String) value;
                break;
            case TAG_IMSI:
                this.imsi = (String) value;
                break;
            case TAG_SDKVERSION:
                this.sdkVersion = (String) value;
                break;
            case TAG_PRODUCTID:
                this.productId = (String) value;
                break;
            case TAG_PRODUCTVERSION:
                this.productVersion = (String) value;
                break;
            case TAG_TOKENSIGN:
                this.tokenSign = (String) value;
                break;
            case TAG_DEVICEID:
                this.deviceId = (String) value;
                break;
            case TAG_TIMESTAMP:
                this.timeStamp = (Long) value;
                break;
            case TAG_EXTERNPARAM:
                // The incoming list goes through the inherited immutableCopyOf helper instead of
                // being stored as given, while the copy constructor uses copyOf.
                this.externParam = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;

        // Zero marks the hash as not yet computed, so a hash that genuinely comes out to zero is
        // recomputed on each call.
        if (0 == result) {
            result = 0;
            // Fields are folded in declaration order. Each step multiplies the running total by
            // 37, with int overflow simply wrapping, and adds the field's hash, or 0 when it is
            // null.
            result = result * 37 + (taobaoSSoToken != null ? taobaoSSoToken.hashCode() : 0);
            result = result * 37 + (taobaoNick != null ? taobaoNick.hashCode() : 0);
            result = result * 37 + (imei != null ? imei.hashCode() : 0);
            result = result * 37 + (imsi != null ? imsi.hashCode() : 0);
            result = result * 37 + (sdkVersion != null ? sdkVersion.hashCode() : 0);
            result = result * 37 + (productId != null ? productId.hashCode() : 0);
            result = result * 37 + (productVersion != null ? productVersion.hashCode() : 0);
            result = result * 37 + (tokenSign != null ? tokenSign.hashCode() : 0);
            result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
            result = result * 37 + (timeStamp != null ? timeStamp.hashCode() : 0);
            // A null list adds 1 rather than 0. So an instance with every field null hashes to 1:
            // ten steps of 0*37+0 leave 0, then 0*37+1 gives 1. It is therefore not taken for the
            // uncomputed marker.
            result = result * 37 + (externParam != null ? externParam.hashCode() : 1);
            this.hashCode = result;
        }

        return result;
    }
}
