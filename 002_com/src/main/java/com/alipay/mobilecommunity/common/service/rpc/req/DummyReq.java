/*
 * Wire protobuf message that carries one SyncWallEvent under tag 1. It is filled through
 * fillTagValue or the copy constructor, and equals and hashCode both depend on that field alone,
 * with the hash cached in the inherited hashCode field.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.alipay.mobilecommunity.common.service.rpc.model.SyncWallEvent;
import com.squareup.wire.Message;

public final class DummyReq extends Message {
    public static final int TAG_SYNCWALLEVENT = 1;
    public SyncWallEvent syncWallEvent;

    public DummyReq() {
    }

    /**
     * A null builder leaves syncWallEvent null; otherwise the new message refers to the same event
     * object as the builder.
     */
    public DummyReq(DummyReq builder) {
        super();
        if (builder != null) {
            this.syncWallEvent = builder.syncWallEvent;
        }
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DummyReq)) {
            return false;
        }
        DummyReq dummyReq = (DummyReq) obj;
        if (!equals(this.syncWallEvent, dummyReq.syncWallEvent)) {
            z = false;
        }
        return z;
    }

    public final DummyReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.syncWallEvent = (SyncWallEvent) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = this.hashCode;
        // Zero means "not cached yet", so a null event, which hashes to 0, is recomputed on every
        // call.
        if (i == 0) {
            i = this.syncWallEvent != null ? this.syncWallEvent.hashCode() : 0;
            this.hashCode = i;
        }
        return i;
    }
}
