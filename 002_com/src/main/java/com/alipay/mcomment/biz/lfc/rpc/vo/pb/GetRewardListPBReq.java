/*
 * Carries a paged reward-list request as a Wire protocol-buffer message with four fields:
 * objectInfo, pageSize, lastRewardId and orderBy. Fields are set directly or by tag through
 * fillTagValue, and the copy constructor, equals and hashCode each cover all four. hashCode caches
 * its result in the inherited hashCode field, so fields should not change once a hash has been
 * taken.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class GetRewardListPBReq extends Message {

    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);

    public static final String DEFAULT_LASTREWARDID = "";

    public static final String DEFAULT_ORDERBY = "";

    /**
     * Tags 1 to 4 match the case labels in fillTagValue, so both must change together.
     */
    public static final int TAG_OBJECTINFO = 1;

    public static final int TAG_PAGESIZE = 2;

    public static final int TAG_LASTREWARDID = 3;

    public static final int TAG_ORDERBY = 4;

    public LFCPBObjectInfo objectInfo;

    public Integer pageSize;

    public String lastRewardId;

    public String orderBy;

    public GetRewardListPBReq() {
    }

    /**
     * Copies by reference, so objectInfo is shared with the source; a null source leaves every
     * field null.
     */
    public GetRewardListPBReq(GetRewardListPBReq source) {
        super();
        if(source != null) {
            this.objectInfo = source.objectInfo;
            this.pageSize = source.pageSize;
            this.lastRewardId = source.lastRewardId;
            this.orderBy = source.orderBy;
        }
    }

    /**
     * Fields are compared in declaration order through the inherited two-argument equals helper,
     * and instanceof also rejects null.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if(obj != this) {
            if(!(obj instanceof GetRewardListPBReq)) {
                equal = false;
            }
            else {
                GetRewardListPBReq other = (GetRewardListPBReq)obj;
                if(!this.equals(this.objectInfo, other.objectInfo) || !this.equals(this.pageSize, other.pageSize)
                    || !this.equals(this.lastRewardId, other.lastRewardId)
                    || !this.equals(this.orderBy, other.orderBy)) {
                    equal = false;
                }
            }
        }
        return equal;
    }

    /**
     * An unknown tag matches no case and leaves the message unchanged, and a value of the wrong
     * type throws ClassCastException. Returns this so calls can be chained.
     */
    public final GetRewardListPBReq fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
            this.objectInfo = (LFCPBObjectInfo)value;
            break;
            case 2:
            this.pageSize = (Integer)value;
            break;
            case 3:
            this.lastRewardId = (String)value;
            break;
            case 4:
            this.orderBy = (String)value;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero marks a hash not yet computed. For example, pageSize 10 with the other fields null
        // gives ((0*37 + 10)*37 + 0)*37 + 0 = 13690.
        int hashCode = this.hashCode;
        if(hashCode == 0) {
            int hash = this.objectInfo != null ? this.objectInfo.hashCode() : 0;
            int _hash = (hash) * 37;
            hash = this.pageSize != null ? this.pageSize.hashCode() : 0;
            _hash = (hash + _hash) * 37;
            hash = this.lastRewardId != null ? this.lastRewardId.hashCode() : 0;
            _hash = (hash + _hash) * 37;
            hash = this.orderBy != null ? this.orderBy.hashCode() : 0;
            this.hashCode = (_hash + hash);
            hashCode = this.hashCode;
        }
        return hashCode;
    }
}
