/*
 * Links a vCard id to a server id as a two-field Wire protobuf message, filled by tag through
 * fillTagValue or copied from another instance, with equals and a cached hashCode over both
 * fields.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class VcardRelationShip extends Message {
    public static final String DEFAULT_SERVERID = "";
    public static final String DEFAULT_VCARDID = "";
    public static final int TAG_SERVERID = 1;
    public static final int TAG_VCARDID = 2;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String serverId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String vcardId;

    public VcardRelationShip() {
    }

    /**
     * A null source leaves both ids null; otherwise both references are copied.
     */
    public VcardRelationShip(VcardRelationShip source) {
        super();
        if (source != null) {
            this.serverId = source.serverId;
            this.vcardId = source.vcardId;
        }
    }

    /**
     * Tag 1 sets serverId and tag 2 sets vcardId; other tags are ignored, and this is returned for
     * chaining.
     */
    public final VcardRelationShip fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.serverId = (String) value;
                break;
            case 2:
                this.vcardId = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int vcardIdHash = 0;
        int h = this.hashCode;
        if (h == 0) {
            int serverIdHash;
            if (this.serverId != null) {
                serverIdHash = this.serverId.hashCode();
            } else {
                serverIdHash = 0;
            }
            if (this.vcardId != null) {
                vcardIdHash = this.vcardId.hashCode();
            }
            // With serverId null and vcardId "a" this gives 0 * 37 + 97 = 97; swapping the two
            // values gives 97 * 37 = 3589, so field order matters.
            h = (serverIdHash * 37) + vcardIdHash;
            this.hashCode = h;
        }
        return h;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VcardRelationShip)) {
            return false;
        }
        VcardRelationShip o = (VcardRelationShip) other;
        // Both ids must match for equality, with a null id matching only a null id.
        if (equals(this.serverId, o.serverId) && equals(this.vcardId, o.vcardId)) {
            return true;
        }
        return false;
    }
}
