/*
 * A Wire protobuf message with two optional string fields at tags 1 and 2. Its fields are set by
 * the copy constructor or by fillTagValue. equals compares both fields in tag order. hashCode
 * computes the hash of localShopName times 37 plus the hash of localAddress, and caches that in
 * the inherited hashCode field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NaviCardInfoPB extends Message {
    public static final String DEFAULT_LOCALSHOPNAME = "";
    public static final String DEFAULT_LOCALADDRESS = "";
    public static final int TAG_LOCALSHOPNAME = 1;
    public static final int TAG_LOCALADDRESS = 2;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String localShopName;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String localAddress;

    public NaviCardInfoPB() {

    }

    public NaviCardInfoPB(NaviCardInfoPB barCodeInfoPB) {
        super();
        // A null source leaves both fields null. Strings are immutable, so copying the references
        // is a full copy.
        if (barCodeInfoPB != null) {
            this.localShopName = barCodeInfoPB.localShopName;
            this.localAddress = barCodeInfoPB.localAddress;
        }
    }

    public final boolean equals(Object object) {
        boolean result = false;
        if (object != this) {
            if (object instanceof NaviCardInfoPB) {
                final NaviCardInfoPB barCodeInfoPB = (NaviCardInfoPB) object;
                // Returns false at the first differing field. A field that is null on both sides
                // counts as equal.
                if (!equals(localShopName, barCodeInfoPB.localShopName)) {
                    return false;
                }
                if (equals(localAddress, barCodeInfoPB.localAddress)) {
                    result = true;
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Tags other than 1 and 2 are ignored, and the message is returned for chaining. A value that
     * is not a String throws ClassCastException.
     */
    public final NaviCardInfoPB fillTagValue(int i, Object object) {
        switch (i) {
            case 1:
                localShopName = (String) object;
                break;
            case 2:
                localAddress = (String) object;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = hashCode;
        // Zero means the hash is not computed yet. For example, localShopName "a" (hash 97) and
        // localAddress null give 0 + 97*37 = 3589.
        if (result == 0) {
            int i = 0;
            if (localShopName != null) {
                i = localShopName.hashCode();
            }
            int j = 0;
            if (localAddress != null) {
                j = localAddress.hashCode();
            }
            result = j + i * 37;
            hashCode = result;
        }
        return result;
    }
}
