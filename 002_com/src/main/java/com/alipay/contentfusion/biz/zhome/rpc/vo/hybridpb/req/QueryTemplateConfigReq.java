/*
 * Carries a Long version and an OS type string as a two-field Wire protobuf message under tags 1
 * and 2. It is filled by copying another instance or per tag through fillTagValue. Equals compares
 * both fields, and a hash over both is cached in the inherited field.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.req;

import com.squareup.wire.Message;

/**
 *
 * 请求卡片模板信息
 *
 */
public final class QueryTemplateConfigReq extends Message {
    public static final String DEFAULT_OSTYPE = "";
    /**
     * Tag 1 holds a Long, so fillTagValue needs a Long there, not an Integer.
     */
    public static final int TAG_VERSION = 1;
    public static final int TAG_OSTYPE = 2;
    public static final Long DEFAULT_VERSION = 0L;
    public String osType;
    public Long version;

    public QueryTemplateConfigReq() {
    }

    /**
     * Copies both fields; with a null source both remain null, not the defaults above.
     */
    public QueryTemplateConfigReq(QueryTemplateConfigReq queryTemplateConfigReq) {
        super();
        if (queryTemplateConfigReq != null) {
            this.version = queryTemplateConfigReq.version;
            this.osType = queryTemplateConfigReq.osType;
        }
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryTemplateConfigReq)) {
            return false;
        }
        QueryTemplateConfigReq queryTemplateConfigReq = (QueryTemplateConfigReq) obj;
        if (equals(this.version, queryTemplateConfigReq.version)) {
            z = equals(this.osType, queryTemplateConfigReq.osType);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Unknown tags leave the message unchanged; the chained return lets several tags be set in one
     * expression.
     */
    public final QueryTemplateConfigReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.version = (Long) obj;
                break;
            case 2:
                this.osType = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // Returns the cached value when nonzero; a hash of exactly 0 is recomputed each call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2;
        int i = 0;
        if (this.version != null) {
            hashCode2 = this.version.hashCode();
        } else {
            hashCode2 = 0;
        }
        // Long.hashCode is (int)(v ^ (v >>> 32)), which equals v for small non-negative values;
        // with version = 5 and osType null the result is 5*37 + 0 = 185.
        int i2 = hashCode2 * 37;
        if (this.osType != null) {
            i = this.osType.hashCode();
        }
        hashCode = i2 + i;
        this.hashCode = hashCode;
        return hashCode;
    }
}
