/*
 * Wire protobuf message with five fields: a title string, a list, a Boolean, a labelId string and
 * a dtLogMonitor string. It is nested inside O2OShopArea and O2OShopRecommendResponse.
 * fillTagValue stores values by tag, and the copy constructor clones another instance. equals and
 * the cached hashCode give value semantics over all five fields.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OShopRecommend extends Message {
    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final Boolean DEFAULT_HASMORE;
    public static final String DEFAULT_LABELID = "";
    public static final List DEFAULT_SHOPDETAILS;
    public static final String DEFAULT_TITLE = "";
    public static final int TAG_DTLOGMONITOR = 5;
    public static final int TAG_HASMORE = 3;
    public static final int TAG_LABELID = 4;
    public static final int TAG_SHOPDETAILS = 2;
    public static final int TAG_TITLE = 1;
    public String dtLogMonitor;
    public Boolean hasMore;
    public String labelId;
    public List shopDetails;
    public String title;

    public O2OShopRecommend() {
    }

    /**
     * A null source leaves all fields null. shopDetails goes through copyOf, and the other fields
     * are shared references.
     */
    public O2OShopRecommend(O2OShopRecommend o2OShopRecommend) {
        super();
        if (o2OShopRecommend != null) {
            this.title = o2OShopRecommend.title;
            this.shopDetails = copyOf(o2OShopRecommend.shopDetails);
            this.hasMore = o2OShopRecommend.hasMore;
            this.labelId = o2OShopRecommend.labelId;
            this.dtLogMonitor = o2OShopRecommend.dtLogMonitor;
        }
    }

    /**
     * Returns this after writing the field chosen by tag i; unknown tags leave the object
     * unchanged. A null obj clears a non-list field, and a value of the wrong type throws
     * ClassCastException.
     */
    public final O2OShopRecommend fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.title = (String) obj;
                break;
            case 2:
                // Only the list tag passes through immutableCopyOf.
                this.shopDetails = immutableCopyOf((List) obj);
                break;
            case 3:
                this.hasMore = (Boolean) obj;
                break;
            case 4:
                this.labelId = (String) obj;
                break;
            case 5:
                this.dtLogMonitor = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in tag order 1 to 5, and the first mismatch returns false.
        if (obj != this) {
            if (!(obj instanceof O2OShopRecommend)) {
                return false;
            }
            O2OShopRecommend o2OShopRecommend = (O2OShopRecommend) obj;
            if (!equals(this.title, o2OShopRecommend.title) || !equals(this.shopDetails, o2OShopRecommend.shopDetails) || !equals(this.hasMore, o2OShopRecommend.hasMore) || !equals(this.labelId, o2OShopRecommend.labelId) || !equals(this.dtLogMonitor, o2OShopRecommend.dtLogMonitor)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0 means not computed yet. A null shopDetails adds 1 and other nulls add 0, so an
        // all-null instance goes 1, 37, 1369 and ends at 50653 after the last multiply. A nonzero
        // result is cached and kept even if fields change later.
        int i = this.hashCode;
        if (i == 0) {
            String str = this.title;
            int hashCode = str != null ? str.hashCode() : 0;
            List list = this.shopDetails;
            int hashCode2 = (hashCode * 37) + (list != null ? list.hashCode() : 1);
            Boolean bool = this.hasMore;
            int hashCode3 = (hashCode2 * 37) + (bool != null ? bool.hashCode() : 0);
            String str2 = this.labelId;
            int hashCode4 = ((hashCode3 * 37) + (str2 != null ? str2.hashCode() : 0)) * 37;
            String str3 = this.dtLogMonitor;
            i = hashCode4 + (str3 != null ? str3.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    static {
        DEFAULT_SHOPDETAILS = Collections.emptyList();
        // Boolean false autoboxed; nothing here applies it to hasMore.
        DEFAULT_HASMORE = false;
    }
}
