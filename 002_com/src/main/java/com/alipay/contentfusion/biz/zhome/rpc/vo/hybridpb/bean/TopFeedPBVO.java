/*
 * Wraps one nested feed message together with a start time and a priority as a Wire protobuf
 * message under tags 1 to 3. Fields are set through the copy constructor or fillTagValue, and
 * equals and hashCode compare and fold them in that same tag order, with the hash cached after its
 * first nonzero result.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.bean;

import com.squareup.wire.Message;

/**
 *
 * top feed结构
 *
 */
public final class TopFeedPBVO extends Message {
    public static final int TAG_FEED = 1;
    public static final int TAG_STARTTIME = 2;
    public static final int TAG_PRIORITY = 3;
    /**
     * These defaults are never assigned here; unset fields stay null.
     */
    public static final Long DEFAULT_STARTTIME = 0L;
    public static final Integer DEFAULT_PRIORITY = 0;
    public FeedPBVO feed;
    public Long startTime;
    public Integer priority;

    public TopFeedPBVO() {
    }

    /**
     * The nested feed reference is shared with the source, not cloned, so changes to it show
     * through both messages.
     */
    public TopFeedPBVO(TopFeedPBVO topFeedPBVO) {
        super();
        if (topFeedPBVO != null) {
            this.feed = topFeedPBVO.feed;
            this.startTime = topFeedPBVO.startTime;
            this.priority = topFeedPBVO.priority;
        }
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TopFeedPBVO)) {
            return false;
        }
        TopFeedPBVO topFeedPBVO = (TopFeedPBVO) obj;
        if (equals(this.feed, topFeedPBVO.feed) && equals(this.startTime, topFeedPBVO.startTime)) {
            z = equals(this.priority, topFeedPBVO.priority);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Unknown tags are ignored and this is returned; tag 2 needs a Long, so passing an Integer
     * throws ClassCastException.
     */
    public final TopFeedPBVO fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.feed = (FeedPBVO) obj;
                break;
            case 2:
                this.startTime = (Long) obj;
                break;
            case 3:
                this.priority = (Integer) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        // A cached nonzero value is returned as is, so later field changes do not alter it.
        if (hashCode != 0) {
            return hashCode;
        }
        int hashCode2;
        int i = 0;
        // With only startTime = 10 and priority = 3 set: (0*37 + 10)*37 + 3 = 373.
        int hashCode3 = (this.feed != null ? this.feed.hashCode() : 0) * 37;
        if (this.startTime != null) {
            hashCode2 = this.startTime.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode3) * 37;
        if (this.priority != null) {
            i = this.priority.hashCode();
        }
        hashCode = hashCode2 + i;
        this.hashCode = hashCode;
        return hashCode;
    }
}
