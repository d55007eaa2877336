/*
 * Links a server-side id to a vCard id in a two-field Wire protobuf message. It is filled
 * directly, by copy, or tag by tag through fillTagValue, and it is compared and hashed on both
 * fields.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;

public final class VcardRelationShip extends Message {

    public static final String DEFAULT_SERVERID = "";
    public static final String DEFAULT_VCARDID = "";

    public static final int TAG_SERVERID = 1;
    public static final int TAG_VCARDID = 2;

    public String serverId;

    /**
     * vcard名片id
     */
    public String vcardId;

    public VcardRelationShip() {
    }

    /**
     * A null source leaves both ids null.
     */
    public VcardRelationShip(VcardRelationShip source) {
        super();
        if (source != null) {
            this.serverId = source.serverId;
            this.vcardId = source.vcardId;
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VcardRelationShip)) {
            return false;
        }

        final VcardRelationShip o = (VcardRelationShip) other;
        return equals(serverId, o.serverId) && equals(vcardId, o.vcardId);
    }

    /**
     * Tag 1 sets serverId and tag 2 sets vcardId, and any other tag is ignored. A non-String value
     * throws ClassCastException.
     */
    public final VcardRelationShip fillTagValue(final int tag, final Object value) {
        final VcardRelationShip b = this;
        switch (tag) {
        case TAG_SERVERID: {
            b.serverId = (String) value;
            break;
        }
        case TAG_VCARDID: {
            b.vcardId = (String) value;
            break;
        }
        default:
            break;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        // For example, serverId "a" with a null vcardId gives 97 * 37 + 0 = 3589, which is cached
        // for later calls. Two null ids give 0, which leaves the cache looking empty, so the hash
        // is recomputed each time.
        if (hash == 0) {
            int result = serverId != null ? serverId.hashCode() : 0;
            result = result * 37 + (vcardId != null ? vcardId.hashCode() : 0);
            this.hashCode = hash = result;
        }
        return hash;
    }
}
