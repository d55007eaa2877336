/*
 * Wire message with a single ReconnActions enum field under tag 1, set by the copy constructor or
 * fillTagValue. equals and hashCode depend on that field alone.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ReconnectMessage extends Message {
    /**
     * The default is REINIT, with value 0, but new instances keep action null until it is set.
     */
    public static final ReconnActions DEFAULT_ACTION = ReconnActions.REINIT;
    public static final int TAG_ACTION = 1;
    @ProtoField(tag = 1, type = Datatype.ENUM)
    public ReconnActions action;

    public ReconnectMessage() {
    }

    public ReconnectMessage(ReconnectMessage builder) {
        super();
        if (builder != null) {
            this.action = builder.action;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final ReconnectMessage fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_ACTION:
                // Any tag other than 1 is ignored. value must be a ReconnActions or null.
                this.action = (ReconnActions) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ReconnectMessage) {
            return equals(this.action, ((ReconnectMessage) other).action);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            if (this.action != null) {
                // An enum's hashCode is its identity hash, so this value may differ between
                // processes even for the same action.
                hashCode = this.action.hashCode();
            } else {
                // A null action gives 0, which is never cached and is recomputed on each call.
                hashCode = 0;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
