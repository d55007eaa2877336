/*
 * Holds five response fields, an LFCPBRpcResult, feedList, hasMore, relationType and a nowTime
 * Long, as a Wire protocol-buffer message. feedList is the only list: it passes through
 * Message.immutableCopyOf when set by tag and through Message.copyOf in the copy constructor,
 * while the other four fields are shared by reference. equals and hashCode span all five fields,
 * and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GetUserHomeFeedListPBResp extends Message {

    /**
     * The default feed list is the shared, unmodifiable Collections.emptyList. The constructors
     * here leave feedList null rather than applying it.
     */
    public static final List DEFAULT_FEEDLIST = Collections.emptyList();

    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);

    public static final String DEFAULT_RELATIONTYPE = "";

    public static final Long DEFAULT_NOWTIME = Long.valueOf(0L);

    public static final int TAG_RESULT = 1;

    public static final int TAG_FEEDLIST = 2;

    public static final int TAG_HASMORE = 3;

    public static final int TAG_RELATIONTYPE = 4;

    public static final int TAG_NOWTIME = 5;

    public LFCPBRpcResult result;

    public List feedList;

    public Boolean hasMore;

    public String relationType;

    public Long nowTime;

    public GetUserHomeFeedListPBResp() {
    }

    /**
     * Only feedList goes through Message.copyOf, and result remains the same object as in the
     * source.
     */
    public GetUserHomeFeedListPBResp(GetUserHomeFeedListPBResp source) {
        super();
        if(source != null) {
            this.result = source.result;
            this.feedList = Message.copyOf(source.feedList);
            this.hasMore = source.hasMore;
            this.relationType = source.relationType;
            this.nowTime = source.nowTime;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if(obj != this) {
            if(!(obj instanceof GetUserHomeFeedListPBResp)) {
                equal = false;
            }
            else {
                GetUserHomeFeedListPBResp other = (GetUserHomeFeedListPBResp)obj;
                if(!this.equals(this.result, other.result) || !this.equals(this.feedList, other.feedList)
                    || !this.equals(this.hasMore, other.hasMore)
                    || !this.equals(this.relationType, other.relationType)
                    || !this.equals(this.nowTime, other.nowTime)) {
                    equal = false;
                }
            }
        }
        return equal;
    }

    /**
     * Wrong value types fail at the cast with ClassCastException. Unknown tags are ignored and the
     * same message is returned.
     */
    public final GetUserHomeFeedListPBResp fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
            this.result = (LFCPBRpcResult)value;
            break;
            case 2:
            this.feedList = Message.immutableCopyOf((List)value);
            break;
            case 3:
            this.hasMore = (Boolean)value;
            break;
            case 4:
            this.relationType = (String)value;
            break;
            case 5:
            this.nowTime = (Long)value;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if(hashCode == 0) {
            int hash = this.result != null ? this.result.hashCode() : 0;
            int _hash = (hash) * 37;
            // A null feedList counts as 1 and other nulls as 0. With every field null the steps
            // are 0, then 1*37 = 37, 37*37 = 1369, 1369*37 = 50653, plus 0, giving 50653.
            hash = this.feedList != null ? this.feedList.hashCode() : 1;
            _hash = (hash + _hash) * 37;
            hash = this.hasMore != null ? this.hasMore.hashCode() : 0;
            _hash = (hash + _hash) * 37;
            hash = this.relationType != null ? this.relationType.hashCode() : 0;
            _hash = (hash + _hash) * 37;
            // Long.hashCode XORs the high and low 32 bits, so a nowTime of 5 contributes 5.
            hash = this.nowTime != null ? this.nowTime.hashCode() : 0;
            this.hashCode = (_hash + hash);
            hashCode = this.hashCode;
        }
        return hashCode;
    }
}
