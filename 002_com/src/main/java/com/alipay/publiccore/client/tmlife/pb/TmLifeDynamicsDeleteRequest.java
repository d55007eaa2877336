/*
 * A request that holds a single message id. equals compares only that id, and hashCode reuses the
 * id's String hash, caching it in the inherited hashCode field when it is nonzero.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

public final class TmLifeDynamicsDeleteRequest extends Message {
    public static final int TAG_MSGID = 1;
    public static final String DEFAULT_MSGID = "";
    public String msgId;

    public TmLifeDynamicsDeleteRequest() {
    }

    /**
     * A null other leaves msgId null.
     */
    public TmLifeDynamicsDeleteRequest(TmLifeDynamicsDeleteRequest other) {
        super();
        if (other != null) {
            this.msgId = other.msgId;
        }

    }

    /**
     * Only tag 1 sets msgId, through a String cast. Any other tag returns the instance unchanged.
     */
    public final TmLifeDynamicsDeleteRequest fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
                this.msgId = (String)value;
        }

        return this;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same;
        if(other == this) {
            same = true;
        } else {
            Object unused = null;
            if(!(other instanceof TmLifeDynamicsDeleteRequest)) {
                same = false;
            } else {
                TmLifeDynamicsDeleteRequest that = (TmLifeDynamicsDeleteRequest)other;
                same = this.equals(this.msgId, that.msgId);
            }
        }

        return same;
    }

    @Override
    public final int hashCode() {
        // With msgId "a" the hash is 97, which is stored and returned on later calls. A null msgId
        // gives 0, which is recomputed on every call because zero means "not yet computed".
        int result = this.hashCode;
        if(result == 0) {
            byte zero = 0;
            Object none = null;
            if(this.msgId != null) {
                result = this.msgId.hashCode();
            } else {
                result = zero;
                Object unused = null;
            }

            this.hashCode = result;
        }

        return result;
    }
}
