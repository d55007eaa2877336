/*
 * A Wire protobuf message that pairs an app ID with its built-in version; it is the element type
 * of the request's appUpgradeList. Tags 1 and 2 bind the two fields to the wire format.
 * fillTagValue, the copy constructor, equals and hashCode all work over those two fields only.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 客户端返回应用ID和installationVersion的关系
 *
 *
 */
public final class PBClientAppVersion extends Message {

    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_VERSION = "";
    /**
     * 应用id
     */
    @ProtoField(tag = TAG_APPID, type = Message.Datatype.STRING)

    public String appId;

    /**
     * 内置版本
     */
    @ProtoField(tag = TAG_VERSION, type = Message.Datatype.STRING)

    public String version;

    public PBClientAppVersion() {
        super();
    }

    /**
     * A null builder leaves both fields null. Both fields are Strings, so direct assignment shares
     * nothing mutable.
     */
    public PBClientAppVersion(PBClientAppVersion builder) {
        super();
        if (builder == null) {

            return;
        }
        this.appId = builder.appId;

        this.version = builder.version;

    }

    @Override
    public final boolean equals(Object o) {

        if (o == this) {
            return true;
        }

        if (!(o instanceof PBClientAppVersion)) {
            return false;
        }

        PBClientAppVersion o2 = ((PBClientAppVersion) o);
        return (equals(appId, o2.appId) && equals(version, o2.version));

    }

    /**
     * Tag 1 sets appId and tag 2 sets version; any other tag is ignored, and this is returned.
     */
    public final PBClientAppVersion fillTagValue(int tag, Object value) {

        switch (tag) {

            case TAG_APPID:
                appId = (String) value;
                break;

            case TAG_VERSION:
                version = (String) value;
                break;

        }
        return this;
    }

    @Override
    public final int hashCode() {

        // If both fields are null, the hash is 0*37+0 = 0. That equals the not-yet-computed
        // marker, so the hash is recomputed on every call instead of being cached.
        int result = hashCode;
        if (result == 0) {

            result = (appId != null ? appId.hashCode() : 0);

            result = result * 37 + (version != null ? version.hashCode() : 0);

            hashCode = result;
        }

        return result;
    }

    public static final int TAG_APPID = 1;
    public static final int TAG_VERSION = 2;
}
