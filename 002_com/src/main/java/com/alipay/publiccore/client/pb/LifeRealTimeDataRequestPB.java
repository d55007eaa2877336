/*
 * Carries one list field for a real-time data query as a Wire message. fillTagValue fills it by
 * tag number, and the copy constructor duplicates another instance. equals and hashCode compare
 * and hash it by value, and the hash is kept in the inherited hashCode field.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class LifeRealTimeDataRequestPB extends Message {

    public static final List DEFAULT_ITEMS = Collections.emptyList();
    public static final int TAG_ITEMS = 1;

    /**
     * 查询生活号数据列表
     */
    public List items;

    public LifeRealTimeDataRequestPB() {
    }

    /**
     * A null source leaves items null, the same as the no-arg constructor.
     */
    public LifeRealTimeDataRequestPB(LifeRealTimeDataRequestPB builder) {
        super();
        if (builder != null) {
            this.items = copyOf(builder.items);
        }
    }

    @Override
    public final boolean equals(Object other) {
        return (other == this) || (other instanceof LifeRealTimeDataRequestPB)
                && equals(items, ((LifeRealTimeDataRequestPB) other).items);

    }

    @Override
    public final int hashCode() {
        int code = hashCode;
        if (code == 0) {
            // A null list hashes to 1, which is also the hash of an empty List, so the two hash
            // alike.
            code = (items != null ? items.hashCode() : 1);

            hashCode = code;
        }
        return code;
    }

    public final LifeRealTimeDataRequestPB fillTagValue(int tag, Object value) {

        switch (tag) {

            case TAG_ITEMS:
                items = immutableCopyOf((List) value);
                break;

        }
        return this;
    }
}
