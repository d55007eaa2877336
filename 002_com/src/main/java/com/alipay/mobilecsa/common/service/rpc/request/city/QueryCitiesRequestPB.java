/*
 * Wire protobuf message with one string field, cityMd5, at tag 1. A decoder fills it through
 * fillTagValue, and the copy constructor clones another instance. equals and hashCode depend on
 * cityMd5 alone, and the hash is cached in the field inherited from Message.
 */
package com.alipay.mobilecsa.common.service.rpc.request.city;

import com.squareup.wire.Message;

public final class QueryCitiesRequestPB extends Message {
    public static final String DEFAULT_CITYMD5 = "";
    public static final int TAG_CITYMD5 = 1;
    public String cityMd5;

    public QueryCitiesRequestPB() {
    }

    /**
     * A null source leaves cityMd5 null instead of throwing.
     */
    public QueryCitiesRequestPB(QueryCitiesRequestPB queryCitiesRequestPB) {
        super();
        if (queryCitiesRequestPB != null) {
            this.cityMd5 = queryCitiesRequestPB.cityMd5;
        }
    }

    public final boolean equals(Object obj) {
        return obj == this ? true : !(obj instanceof QueryCitiesRequestPB) ? false : equals(this.cityMd5, ((QueryCitiesRequestPB) obj).cityMd5);
    }

    /**
     * Any tag other than 1 is ignored and the object is still returned, so chained calls keep
     * working.
     */
    public final QueryCitiesRequestPB fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_CITYMD5 /*1*/:
                this.cityMd5 = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = this.hashCode;
        // Zero marks the hash as not yet computed. A null cityMd5 hashes to zero, so it is
        // recomputed on every call.
        if (i == 0) {
            i = this.cityMd5 != null ? this.cityMd5.hashCode() : 0;
            this.hashCode = i;
        }
        return i;
    }
}
