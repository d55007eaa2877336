/*
 * Wire protobuf message carrying one feed together with an op string, a Long ct, a category and an
 * extend string. Fields are set directly, or one at a time by tag through fillTagValue, whose tag
 * numbers match the TAG_ constants. equals and hashCode both cover all five fields, and hashCode
 * caches its result in the inherited hashCode field.
 */
package com.alipay.mobile.socialcardsdk.biz.Model;

import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.bean.CategoryPbVO;
import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.bean.FeedPBVO;
import com.squareup.wire.Message;

public final class SyncFeedVO extends Message {

    public static final int TAG_FEED = 1;
    public static final int TAG_OP = 2;
    public static final int TAG_CT = 3;
    public static final int TAG_CATEGORY = 4;
    public static final int TAG_EXTEND = 5;

    /**
     * The constructors leave op, ct and extend null rather than setting these defaults.
     */
    public static final String DEFAULT_OP = "";
    public static final Long DEFAULT_CT = 0L;
    public static final String DEFAULT_EXTEND = "";

    public FeedPBVO feed;
    public String op;
    public Long ct;
    public CategoryPbVO category;
    public String extend;

    public SyncFeedVO() {
    }

    /**
     * Shallow copy: the feed and category references are shared with the source, and a null source
     * yields an all-null message.
     */
    public SyncFeedVO(SyncFeedVO syncFeedVO) {
        super();
        if (syncFeedVO != null) {
            this.feed = syncFeedVO.feed;
            this.op = syncFeedVO.op;
            this.ct = syncFeedVO.ct;
            this.category = syncFeedVO.category;
            this.extend = syncFeedVO.extend;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SyncFeedVO)) {
            return false;
        }
        SyncFeedVO syncFeedVO = (SyncFeedVO) obj;
        // The two-argument equals inherited from Message handles nulls, so two null fields count
        // as equal.
        if (equals(this.feed, syncFeedVO.feed) && equals(this.op, syncFeedVO.op) && equals(this.ct, syncFeedVO.ct) && equals(this.category, syncFeedVO.category)) {
            if (equals(this.extend, syncFeedVO.extend)) {
                equals = true;
                return equals;
            }
        }
        equals = false;
        return equals;

    }

    /**
     * An unknown tag is ignored, and a value of the wrong type for its tag throws
     * ClassCastException; returning this allows calls to be chained.
     */
    public final SyncFeedVO fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.feed = (FeedPBVO) value;
                break;
            case 2:
                this.op = (String) value;
                break;
            case 3:
                this.ct = (Long) value;
                break;
            case 4:
                this.category = (CategoryPbVO) value;
                break;
            case 5:
                this.extend = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a hash that really is zero, as when all fields are null,
        // is recomputed on every call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        FeedPBVO feedPBVO = this.feed;
        int extendHash = 0;
        int hashCode = (feedPBVO != null ? feedPBVO.hashCode() : 0) * 37;
        String opValue = this.op;
        // Each step multiplies by 37 before adding the next field's hash; with only ct set to 1,
        // this gives (0*37+1)*37 = 37, then 37*37 = 1369, and extend adds 0.
        int hashCode2 = (((hashCode + (opValue != null ? opValue.hashCode() : 0)) * 37) + (this.ct != null ? this.ct.hashCode() : 0)) * 37;
        CategoryPbVO categoryPbVO = this.category;
        int hashCode3 = (hashCode2 + (categoryPbVO != null ? categoryPbVO.hashCode() : 0)) * 37;
        String extendValue = this.extend;
        if (extendValue != null) {
            extendHash = extendValue.hashCode();
        }
        this.hashCode = hashCode3 + extendHash;
        return this.hashCode;
    }
}
