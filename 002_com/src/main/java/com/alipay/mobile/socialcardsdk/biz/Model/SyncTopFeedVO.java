/*
 * Wire protobuf message holding a top feed with an op string and a Long ct. It follows the same
 * pattern as the feed sync message: fields are filled by tag, equality covers all three fields,
 * and the hash is cached.
 */
package com.alipay.mobile.socialcardsdk.biz.Model;

import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.bean.TopFeedPBVO;
import com.squareup.wire.Message;

public final class SyncTopFeedVO extends Message {
    public static final int TAG_TOPFEED = 1;
    public static final int TAG_OP = 2;
    public static final int TAG_CT = 3;
    /**
     * Not applied by the constructors, so op and ct start out null.
     */
    public static final String DEFAULT_OP = "";
    public static final Long DEFAULT_CT = 0L;

    public TopFeedPBVO topFeed;
    public String op;
    public Long ct;

    public SyncTopFeedVO() {

    }

    /**
     * Copies references only, so topFeed is shared with the source; a null source leaves all three
     * fields null.
     */
    public SyncTopFeedVO(SyncTopFeedVO syncTopFeedVO) {
        super();
        if (syncTopFeedVO != null) {
            this.topFeed = syncTopFeedVO.topFeed;
            this.op = syncTopFeedVO.op;
            this.ct = syncTopFeedVO.ct;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SyncTopFeedVO)) {
            return false;
        }
        SyncTopFeedVO syncTopFeedVO = (SyncTopFeedVO) obj;
        if (equals(this.topFeed, syncTopFeedVO.topFeed) && equals(this.op, syncTopFeedVO.op)) {
            if (equals(this.ct, syncTopFeedVO.ct)) {
                equals = true;
                return equals;
            }
        }
        equals = false;
        return equals;
    }

    /**
     * Tags 1 to 3 match TAG_TOPFEED, TAG_OP and TAG_CT; other tags are ignored, and a value of the
     * wrong type throws ClassCastException.
     */
    public final SyncTopFeedVO fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.topFeed = (TopFeedPBVO) value;
                break;
            case 2:
                this.op = (String) value;
                break;
            case 3:
                this.ct = (Long) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A zero hash, as when all fields are null, is never cached and is recomputed on each
        // call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        TopFeedPBVO feedPBVO = this.topFeed;
        int ctHash = 0;
        int hashCode = (feedPBVO != null ? feedPBVO.hashCode() : 0) * 37;
        String opValue = this.op;
        // With topFeed and op null and ct equal to 1, this is 0, and the final hash is 0 + 1 = 1;
        // ct is added last with no further multiply.
        int hashCode2 = (hashCode + (opValue != null ? opValue.hashCode() : 0)) * 37;
        if (this.ct != null) {
            ctHash = this.ct.hashCode();
        }
        this.hashCode = hashCode2 + ctHash;
        return this.hashCode;
    }
}
