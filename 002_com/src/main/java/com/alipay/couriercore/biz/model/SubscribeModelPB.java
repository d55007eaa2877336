/*
 * Holds one subscription setting as a Wire Message: a type, a value and a subscribed flag. Fields
 * are set by tag through fillTagValue or copied by the copy constructor. equals and hashCode use
 * the three fields in type, value, flag order. The hash is cached in the inherited hashCode field,
 * so the fields should be set before hashCode is first called.
 */
package com.alipay.couriercore.biz.model;

import com.squareup.wire.Message;

public final class SubscribeModelPB extends Message {
    public static final Boolean DEFAULT_SUBSCRIBE = false;
    public static final String DEFAULT_SUBSCRIBETYPE = "";
    public static final String DEFAULT_SUBSCRIBEVALUE = "";
    public static final int TAG_SUBSCRIBE = 3;
    public static final int TAG_SUBSCRIBETYPE = 1;
    public static final int TAG_SUBSCRIBEVALUE = 2;
    public Boolean subscribe;
    public String subscribeType;
    public String subscribeValue;

    public SubscribeModelPB() {
    }

    /**
     * A null source leaves all three fields null; otherwise the references are copied as they are.
     */
    public SubscribeModelPB(SubscribeModelPB subscribeModelPB) {
        super();
        if (subscribeModelPB != null) {
            this.subscribeType = subscribeModelPB.subscribeType;
            this.subscribeValue = subscribeModelPB.subscribeValue;
            this.subscribe = subscribeModelPB.subscribe;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SubscribeModelPB) {
            SubscribeModelPB subscribeModelPB = (SubscribeModelPB) obj;
            if (!equals(this.subscribeType, subscribeModelPB.subscribeType) || !equals(this.subscribeValue, subscribeModelPB.subscribeValue) || !equals(this.subscribe, subscribeModelPB.subscribe)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Tag 1 is subscribeType, tag 2 is subscribeValue and tag 3 is subscribe, and any other tag
     * leaves the object unchanged.
     */
    public final SubscribeModelPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.subscribeType = (String) obj;
                break;
            case 2:
                this.subscribeValue = (String) obj;
                break;
            case 3:
                this.subscribe = (Boolean) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // No field here is a list, so every null adds 0. An all-null instance hashes to 0, which
        // is never treated as cached and is recomputed on each call.
        i = (((this.subscribeType != null ? this.subscribeType.hashCode() : 0) * 37) + (this.subscribeValue != null ? this.subscribeValue.hashCode() : 0)) * 37;
        i += this.subscribe != null ? this.subscribe.hashCode() : 0;
        this.hashCode = i;
        return i;
    }
}
