/*
 * Pairs a public account id under tag 1 with a Boolean vip flag under tag 2 as a Wire protobuf
 * message. Both fields start null and are filled by the copying constructor or by fillTagValue.
 * equals compares both fields, and hashCode combines them and caches the result in the field
 * inherited from Message.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VipRequest extends Message {

	public static final String DEFAULT_PUBLICID = "";

    public static final Boolean DEFAULT_VIP = false;

    public static final int TAG_PUBLICID = 1;

    public static final int TAG_VIP = 2;

    /**
     * 服务窗ID
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String publicId;

    /**
     * 该服务窗是否是VIP服务窗
     */
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public Boolean vip;

    public VipRequest() {
    }

    /**
     * A null argument returns early and leaves both fields null, not the DEFAULT_ values.
     */
    public VipRequest(VipRequest builder) {
        super();
        if (builder == null) {
            return;
        }
        this.publicId = builder.publicId;
        this.vip = builder.vip;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VipRequest)) {
            return false;
        }
        VipRequest another = (VipRequest) other;
        return equals(publicId, another.publicId) && equals(vip, another.vip);
    }

    public final VipRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_PUBLICID:
                this.publicId = (String) value;
                break;
            case TAG_VIP:
                // A null value clears the flag; any non-Boolean value throws ClassCastException.
                this.vip = (Boolean) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hash = hashCode;
        if (hash == 0) {
            hash = publicId != null ? publicId.hashCode() : 0;
            // Boolean hashes are 1231 for true and 1237 for false. Example: publicId null and vip
            // true give 0 * 37 + 1231 = 1231.
            hash = hash * 37 + (vip != null ? vip.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }

}
