/*
 * Carries the paging cursor for an announcement query as one optional string at tag 1.
 * fillTagValue sets it, and equals and hashCode compare it.
 */
package com.alipay.finscbff.information.announcement;

import com.squareup.wire.Message;

@SuppressWarnings("serial")
public final class PortfolioAnnouncementRequestPB extends Message {

    public static final String DEFAULT_NEXTPAGESTART = "";

    public static final int TAG_NEXTPAGESTART = 1;

    public String nextPageStart;

    public PortfolioAnnouncementRequestPB() {
    }

    /**
     * A null source leaves nextPageStart null.
     */
    public PortfolioAnnouncementRequestPB(PortfolioAnnouncementRequestPB builder) {
        super();
        if (builder != null) {
            this.nextPageStart = builder.nextPageStart;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PortfolioAnnouncementRequestPB)) {
            return false;
        } else {
            return equals(nextPageStart, ((PortfolioAnnouncementRequestPB) obj).nextPageStart);

        }

    }

    /**
     * Any tag other than 1 is ignored and the instance is returned as it is; a non-String value at
     * tag 1 throws ClassCastException.
     */
    public final PortfolioAnnouncementRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
        case 1:
            this.nextPageStart = (String) value;
            return this;
        default:
            return this;
        }
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null cursor and an empty one both hash to 0, which is never kept as a cache, so
            // the hash is recomputed on each call.
            result = (this.nextPageStart != null ? this.nextPageStart.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
