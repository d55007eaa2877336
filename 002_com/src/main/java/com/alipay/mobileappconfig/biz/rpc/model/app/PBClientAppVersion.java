/*
 * Message for one app's version entry, an appId plus a version string. It follows the same shape
 * as the list messages: a constructor that takes fields from another instance, fillTagValue for
 * tags 1 and 2, and equals and hashCode over both fields with the hash cached once it is nonzero.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;

/**
 * 该类是一个序列化对象,字段按照PB规范来定义好
 * 应用版本信息
 */
public final class PBClientAppVersion extends Message {

    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_VERSION = "";

    public static final int TAG_APPID = 1;
    public static final int TAG_VERSION = 2;

    public String appId; //应用标识
    public String version; //应用版本信息

    public PBClientAppVersion() {
    }

    public PBClientAppVersion(PBClientAppVersion builder) {
        super();
        if (builder != null) {
            this.appId = builder.appId;
            this.version = builder.version;
        }
    }

    /**
     * Tag 1 sets appId and tag 2 sets version. Any other tag is ignored, and this is returned.
     */
    public final PBClientAppVersion fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case TAG_APPID:
                this.appId = (String) value;
                break;
            case TAG_VERSION:
                this.version = (String) value;
                break;
            default:
        }
        return this;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PBClientAppVersion)) {
            return false;
        }
        final PBClientAppVersion that = (PBClientAppVersion) other;
        return equals(this.appId, that.appId) &&
               equals(this.version, that.version);
    }

    /**
     * With appId "a" and version null, the hash is 97 * 37 + 0 = 3589, which is cached. With both
     * fields null the result is 0, which is recomputed on every call.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = this.appId != null ? this.appId.hashCode() : 0;
            hashCode = hashCode * 37 + (this.version != null ? this.version.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
