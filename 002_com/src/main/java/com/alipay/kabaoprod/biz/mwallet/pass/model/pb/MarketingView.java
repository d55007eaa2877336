/*
 * Wraps a single repeated field, tag 1, of a Wire protobuf message. fillTagValue stores the
 * decoded list, the copy constructor copies it through the inherited copyOf helper, and equals and
 * hashCode compare and hash only that list.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MarketingView extends Message {
    public static final List DEFAULT_AVAILABLEPASSLIST = Collections.emptyList();
    public static final int TAG_AVAILABLEPASSLIST = 1;
    /**
     * A raw List; the element type is not fixed in this class.
     */
    public List availablePassList;

    public MarketingView() {
    }

    public MarketingView(MarketingView message) {
        super();
        if (message != null) {
            availablePassList = copyOf(message.availablePassList);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MarketingView) {
            return equals(this.availablePassList, ((MarketingView) obj).availablePassList);
        }
        return false;
    }

    // Assigns a decoded field value by its protobuf tag.
    public final MarketingView fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1:
                // The decoded value is cast to List and passed through the inherited
                // immutableCopyOf helper before being stored.
                availablePassList = immutableCopyOf((List) tagValue);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null list gives 1, which is also the hash of an empty java.util.List, so both
            // cases cache 1.
            if (this.availablePassList != null) {
                hashCode = this.availablePassList.hashCode();
            } else {
                hashCode = 1;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
