/*
 * Carries one repeated field, campAliasList, at wire tag 1, as a Wire protobuf request message.
 * The copy constructor routes the source list through copyOf, and fillTagValue passes incoming
 * lists through immutableCopyOf. equals and hashCode depend on that list alone.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PrizeSendQueryRpcRequestPB extends Message {
    public static final List DEFAULT_CAMPALIASLIST = Collections.emptyList();
    public static final int TAG_CAMPALIASLIST = 1;
    public List campAliasList;

    public PrizeSendQueryRpcRequestPB(PrizeSendQueryRpcRequestPB prizeSendQueryRpcRequestPB) {
        super();
        if (prizeSendQueryRpcRequestPB != null) {
            this.campAliasList = copyOf(prizeSendQueryRpcRequestPB.campAliasList);
        }
    }

    public PrizeSendQueryRpcRequestPB() {
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrizeSendQueryRpcRequestPB)) {
            return false;
        }
        return equals(this.campAliasList, ((PrizeSendQueryRpcRequestPB) obj).campAliasList);
    }

    /**
     * Tag 1 replaces campAliasList and returns this, so calls can be chained. Other tags leave the
     * message unchanged, and a value that is not a List throws ClassCastException.
     */
    public final PrizeSendQueryRpcRequestPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.campAliasList = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // A null list hashes to 1, so an unset message caches 1 instead of leaving 0. The value
        // stays cached in the inherited field, and later field changes do not reset it.
        int i = this.hashCode;
        if (i == 0) {
            List list = this.campAliasList;
            i = list != null ? list.hashCode() : 1;
            this.hashCode = i;
        }
        return i;
    }
}
