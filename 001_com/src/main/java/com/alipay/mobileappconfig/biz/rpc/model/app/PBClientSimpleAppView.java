/*
 * Holds one app entry of a simple stage view as a Wire protobuf message with id, name and
 * description strings. Instances start empty and are filled by tag through fillTagValue, or copied
 * from another instance. equals compares the three strings, and hashCode caches its result in the
 * inherited hashCode field after the first call.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PBClientSimpleAppView extends Message {

    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_APPNAME = "";
    public static final String DEFAULT_APPDESC = "";
    public static final int TAG_APPID = 1;
    public static final int TAG_APPNAME = 2;
    public static final int TAG_APPDESC = 3;
    @ProtoField(
            tag = 1,
            type = Datatype.STRING
    )
    public String appId;
    @ProtoField(
            tag = 2,
            type = Datatype.STRING
    )
    public String appName;
    @ProtoField(
            tag = 3,
            type = Datatype.STRING
    )
    public String appDesc;

    public PBClientSimpleAppView() {
    }

    /**
     * Copies the three string references; with a null source all fields stay null.
     */
    public PBClientSimpleAppView(PBClientSimpleAppView resType) {
        super();
        if (resType != null) {
            this.appId = resType.appId;
            this.appName = resType.appName;
            this.appDesc = resType.appDesc;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PBClientSimpleAppView)) {
            return false;
        } else {
            PBClientSimpleAppView other = (PBClientSimpleAppView) obj;
            // Compares field by field through the inherited two-argument equals helper, and only
            // the three declared fields take part.
            return this.equals(this.appId, other.appId) && this.equals(this.appName, other.appName) && this.equals(this.appDesc, other.appDesc);
        }
    }

    /**
     * Tags 1 to 3 set appId, appName and appDesc. Any other tag changes nothing, and the same
     * instance is returned.
     */
    public final PBClientSimpleAppView fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.appId = (String) value;
                break;
            case 2:
                this.appName = (String) value;
                break;
            case 3:
                this.appDesc = (String) value;
        }

        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: appId "a" (hash 97) with the other fields null gives (97*37 + 0)*37 + 0 =
            // 132793. With all fields null the result is 0, which looks uncached, so it is rebuilt
            // on each call.
            int hash = this.appId != null ? this.appId.hashCode() : 0;
            int result2 = hash * 37;
            hash = this.appName != null ? this.appName.hashCode() : 0;
            result2 = (result2 + hash) * 37;
            result2 += this.appDesc != null ? this.appDesc.hashCode() : 0;
            this.hashCode = result2;
            return result2;
        } else {
            return result;
        }
    }
}
