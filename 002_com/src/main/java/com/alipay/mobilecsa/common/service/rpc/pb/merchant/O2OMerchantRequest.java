/*
 * Carries the parameters of a merchant query as a Wire protobuf message: x and y as Doubles under
 * tags 1 and 2, then six String fields including cityId, shopId, clientVersion, systemType,
 * shareVersion and dtLogMonitor. Like the other messages here it is filled by fillTagValue or
 * copied field by field, and equals and hashCode both cover all eight fields.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

public final class O2OMerchantRequest extends Message {
    public static final String DEFAULT_CITYID = "";
    public static final String DEFAULT_CLIENTVERSION = "";
    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final String DEFAULT_SHAREVERSION = "";
    public static final String DEFAULT_SHOPID = "";
    public static final String DEFAULT_SYSTEMTYPE = "";
    public static final Double DEFAULT_X = Double.valueOf(0.0d);
    public static final Double DEFAULT_Y = Double.valueOf(0.0d);
    public static final int TAG_CITYID = 3;
    public static final int TAG_CLIENTVERSION = 5;
    public static final int TAG_DTLOGMONITOR = 4;
    public static final int TAG_SHAREVERSION = 8;
    public static final int TAG_SHOPID = 7;
    public static final int TAG_SYSTEMTYPE = 6;
    public static final int TAG_X = 1;
    public static final int TAG_Y = 2;
    public String cityId;
    public String clientVersion;
    public String dtLogMonitor;
    public String shareVersion;
    public String shopId;
    public String systemType;
    public Double x;
    public Double y;

    public O2OMerchantRequest() {
    }

    /**
     * Copies all eight fields by reference; a null argument yields an all-null request.
     */
    public O2OMerchantRequest(O2OMerchantRequest builder) {
        super();
        if (builder != null) {
            x = builder.x;
            y = builder.y;
            cityId = builder.cityId;
            dtLogMonitor = builder.dtLogMonitor;
            clientVersion = builder.clientVersion;
            systemType = builder.systemType;
            shopId = builder.shopId;
            shareVersion = builder.shareVersion;
        }
    }

    /**
     * Maps wire tag i to a field and casts obj to that field's type; tags 1 and 2 need a Double,
     * tags 3 to 8 a String. Any other tag is ignored, and the method returns this for chaining.
     */
    public final O2OMerchantRequest fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                x = (Double) obj;
                break;
            case 2:
                y = (Double) obj;
                break;
            case 3:
                cityId = (String) obj;
                break;
            case 4:
                dtLogMonitor = (String) obj;
                break;
            case 5:
                clientVersion = (String) obj;
                break;
            case 6:
                systemType = (String) obj;
                break;
            case 7:
                shopId = (String) obj;
                break;
            case 8:
                shareVersion = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OMerchantRequest)) {
            return false;
        }
        O2OMerchantRequest o2OMerchantRequest = (O2OMerchantRequest) obj;
        // Written as a negated chain: the first field that differs returns false, and only when
        // all eight match does control reach true.
        if (!equals(x, o2OMerchantRequest.x) || !equals(y, o2OMerchantRequest.y) || !equals(cityId, o2OMerchantRequest.cityId) || !equals(dtLogMonitor, o2OMerchantRequest.dtLogMonitor) || !equals(clientVersion, o2OMerchantRequest.clientVersion) || !equals(systemType, o2OMerchantRequest.systemType) || !equals(shopId, o2OMerchantRequest.shopId) || !equals(shareVersion, o2OMerchantRequest.shareVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A cached 0 counts as not computed, and because every null field adds 0 here, an all-null
        // request hashes to 0 and is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        // Folds x through shopId with multiplier 37 in one expression, then multiplies once more
        // so shareVersion can be added. Example: with only shareVersion set to "a" the folded part
        // is 0, and the result is 0 + 97 = 97.
        int hashCode = (((((((((((((x != null ? x.hashCode() : 0) * 37) + (y != null ? y.hashCode() : 0)) * 37) + (cityId != null ? cityId.hashCode() : 0)) * 37) + (dtLogMonitor != null ? dtLogMonitor.hashCode() : 0)) * 37) + (clientVersion != null ? clientVersion.hashCode() : 0)) * 37) + (systemType != null ? systemType.hashCode() : 0)) * 37) + (shopId != null ? shopId.hashCode() : 0)) * 37;
        if (shareVersion != null) {
            i2 = shareVersion.hashCode();
        }
        hashCode += i2;
        this.hashCode = hashCode;
        return hashCode;
    }
}
