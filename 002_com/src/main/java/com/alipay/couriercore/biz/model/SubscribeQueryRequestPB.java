/*
 * Forms a query request from a list of subscribe types and one subscribe value as a Wire Message,
 * filled by fillTagValue using tags 1 and 2 or cloned by the copy constructor. equals and hashCode
 * cover both fields. The hash is cached in the inherited hashCode field, so the fields should be
 * set before hashCode is first read.
 */
package com.alipay.couriercore.biz.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SubscribeQueryRequestPB extends Message {
    public static final List DEFAULT_SUBSCRIBETYPELIST = Collections.emptyList();
    public static final String DEFAULT_SUBSCRIBEVALUE = "";
    public static final int TAG_SUBSCRIBETYPELIST = 1;
    public static final int TAG_SUBSCRIBEVALUE = 2;
    public List subscribeTypeList;
    public String subscribeValue;

    public SubscribeQueryRequestPB() {
    }

    /**
     * A null source leaves both fields null. The list goes through copyOf, and the value's
     * reference is shared with the source.
     */
    public SubscribeQueryRequestPB(SubscribeQueryRequestPB subscribeQueryRequestPB) {
        super();
        if (subscribeQueryRequestPB != null) {
            this.subscribeTypeList = copyOf(subscribeQueryRequestPB.subscribeTypeList);
            this.subscribeValue = subscribeQueryRequestPB.subscribeValue;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SubscribeQueryRequestPB) {
            SubscribeQueryRequestPB subscribeQueryRequestPB = (SubscribeQueryRequestPB) obj;
            if (!equals(this.subscribeTypeList, subscribeQueryRequestPB.subscribeTypeList) || !equals(this.subscribeValue, subscribeQueryRequestPB.subscribeValue)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final SubscribeQueryRequestPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                // Tag 1 stores the list through immutableCopyOf and tag 2 casts to String, while
                // any other tag is ignored.
                this.subscribeTypeList = immutableCopyOf((List) obj);
                break;
            case 2:
                this.subscribeValue = (String) obj;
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
        // A null list counts as 1, so an all-null request hashes to 1*37 + 0 = 37.
        i = ((this.subscribeTypeList != null ? this.subscribeTypeList.hashCode() : 1) * 37) + (this.subscribeValue != null ? this.subscribeValue.hashCode() : 0);
        this.hashCode = i;
        return i;
    }
}
