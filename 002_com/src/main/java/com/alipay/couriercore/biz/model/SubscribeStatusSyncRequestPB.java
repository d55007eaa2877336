/*
 * Wire message carrying the subscription list for a status sync; it is the request taken by the
 * facade's switchChange call. Instances are built empty, copied from another message, or filled
 * through fillTagValue, and equality and hashing depend only on the list.
 */
package com.alipay.couriercore.biz.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SubscribeStatusSyncRequestPB extends Message {

    public static final int TAG_SUBSCRIBELIST = 1;

    public static final List DEFAULT_SUBSCRIBELIST = Collections.emptyList();

    public List subscribeList;

    public SubscribeStatusSyncRequestPB() {
    }

    public SubscribeStatusSyncRequestPB(SubscribeStatusSyncRequestPB msg) {
        super();
        if (msg != null) {
            this.subscribeList = copyOf(msg.subscribeList);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            return obj instanceof SubscribeStatusSyncRequestPB && equals(this.subscribeList, ((SubscribeStatusSyncRequestPB) obj).subscribeList);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field, where zero means not yet computed, and a null
        // list hashes to 1.
        int i = this.hashCode;
        if (i == 0) {
            List list = this.subscribeList;
            i = list != null ? list.hashCode() : 1;
            this.hashCode = i;
        }
        return i;
    }

    public final SubscribeStatusSyncRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            // Tag 1 equals TAG_SUBSCRIBELIST; other tags are ignored, and this is returned for
            // chaining.
            case 1:
                this.subscribeList = immutableCopyOf((List) value);
                break;
            default:
                break;
        }
        return this;
    }
}
