/*
 * Carries a reward-list response as a Wire protocol-buffer message made of an LFCPBRpcResult, two
 * lists (rewardList and officalRewardList), a hasMore flag and a count. Lists set through
 * fillTagValue pass through Message.immutableCopyOf, the copy constructor passes them through
 * Message.copyOf, and the other fields are shared by reference. equals and hashCode cover all five
 * fields, and the hash is cached in the inherited hashCode field after its first nonzero result.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GetRewardListPBResp extends Message {

    /**
     * The default lists are the shared, unmodifiable Collections.emptyList instance. No code in
     * this class assigns these defaults, so the fields of a new message start null.
     */
    public static final List DEFAULT_REWARDLIST = Collections.emptyList();

    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);

    public static final Integer DEFAULT_COUNT = Integer.valueOf(0);

    public static final List DEFAULT_OFFICALREWARDLIST = Collections.emptyList();

    public static final int TAG_RESULT = 1;

    public static final int TAG_REWARDLIST = 2;

    public static final int TAG_HASMORE = 3;

    public static final int TAG_COUNT = 4;

    public static final int TAG_OFFICALREWARDLIST = 5;

    public LFCPBRpcResult result;

    public List rewardList;

    public Boolean hasMore;

    public Integer count;

    public List officalRewardList;

    public GetRewardListPBResp() {
    }

    public GetRewardListPBResp(GetRewardListPBResp source) {
        super();
        if(source != null) {
            this.result = source.result;
            // Lists go through Message.copyOf rather than plain assignment, unlike result, hasMore
            // and count, which stay shared with the source.
            this.rewardList = Message.copyOf(source.rewardList);
            this.hasMore = source.hasMore;
            this.count = source.count;
            this.officalRewardList = Message.copyOf(source.officalRewardList);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if(obj != this) {
            if(!(obj instanceof GetRewardListPBResp)) {
                equal = false;
            }
            else {
                GetRewardListPBResp other = (GetRewardListPBResp)obj;
                if(!this.equals(this.result, other.result) || !this.equals(this.rewardList, other.rewardList)
                    || !this.equals(this.hasMore, other.hasMore)
                    || !this.equals(this.count, other.count)
                    || !this.equals(this.officalRewardList, other.officalRewardList)) {
                    equal = false;
                }
            }
        }
        return equal;
    }

    public final GetRewardListPBResp fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
            this.result = (LFCPBRpcResult)value;
            break;
            case 2:
            // Both list tags store the result of Message.immutableCopyOf rather than the caller's
            // list object.
            this.rewardList = Message.immutableCopyOf((List)value);
            break;
            case 3:
            this.hasMore = (Boolean)value;
            break;
            case 4:
            this.count = (Integer)value;
            break;
            case 5:
            this.officalRewardList = Message.immutableCopyOf((List)value);
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if(hashCode == 0) {
            int hash = this.result != null ? this.result.hashCode() : 0;
            int _hash = (hash) * 37;
            // Null lists contribute 1 where other null fields contribute 0. With every field null
            // the hash is ((1*37)*37)*37 + 1 = 50654, so even an empty response is cached on its
            // first call.
            hash = this.rewardList != null ? this.rewardList.hashCode() : 1;
            _hash = (hash + _hash) * 37;
            hash = this.hasMore != null ? this.hasMore.hashCode() : 0;
            _hash = (hash + _hash) * 37;
            hash = this.count != null ? this.count.hashCode() : 0;
            _hash = (hash + _hash) * 37;
            hash = this.officalRewardList != null ? this.officalRewardList.hashCode() : 1;
            this.hashCode = (_hash + hash);
            hashCode = this.hashCode;
        }
        return hashCode;
    }
}
