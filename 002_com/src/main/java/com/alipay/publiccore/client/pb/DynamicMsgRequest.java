/*
 * Groups an id, a last-read id with its Long time value, two raw lists and an Integer page size
 * into one Wire message. Fields are set by tag through fillTagValue, which stores the two list
 * tags through immutableCopyOf and the rest by plain cast. The copy constructor passes both lists
 * through copyOf. equals and hashCode cover all six fields.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class DynamicMsgRequest extends Message {

    public static final String  DEFAULT_PUBLICID      = "";
    public static final String  DEFAULT_BROADREADEDID = "";
    /**
     * The Long and Integer defaults are boxed zeros, but new instances still start with these
     * fields null.
     */
    public static final Long DEFAULT_BROADREADEDTIME = 0L;
    public static final List  DEFAULT_BROADUNREADLIST = Collections.emptyList();
    public static final List  DEFAULT_SYNCUNREADLIST  = Collections.emptyList();
    public static final Integer DEFAULT_PAGESIZE = 0;

    public static final int TAG_PUBLICID      = 1;
    public static final int TAG_BROADREADEDID = 2;
    public static final int TAG_BROADREADEDTIME = 3;
    public static final int TAG_BROADUNREADLIST = 4;
    public static final int TAG_SYNCUNREADLIST  = 5;
    public static final int TAG_PAGESIZE = 6;

    /**
     * 公众号id
     */
    public String         publicId;

    /**
     * 广播消息最新已读Id
     */
    public String         broadReadedId;

    /**
     * 广播消息最新已读的时间戳
     */
    public Long        broadReadedTime;

    /**
     * 广播消息的未读列表
     */
    public List broadUnReadList;

    /**
     * 同步消息的未读列表
     */
    public List syncUnReadList;

    /**
     * 当前页的大小
     */
    public Integer        pageSize;

    public DynamicMsgRequest() {
    }

    /**
     * A null source gives an instance with every field null.
     */
    public DynamicMsgRequest(DynamicMsgRequest other) {
        super();
        if (other == null) return;
        this.publicId = other.publicId;
        this.broadReadedId = other.broadReadedId;
        this.broadReadedTime = other.broadReadedTime;
        this.broadUnReadList = copyOf(other.broadUnReadList);
        this.syncUnReadList = copyOf(other.syncUnReadList);
        this.pageSize = other.pageSize;
    }

    /**
     * Covers the unchecked conversions from passing raw List values to immutableCopyOf for tags 4
     * and 5.
     */
    @SuppressWarnings("unchecked")
    public final DynamicMsgRequest fillTagValue(int tag, Object value) {
        switch(tag) {
        case TAG_PUBLICID:
            this.publicId = (String)value;
            break;
        case TAG_BROADREADEDID:
            this.broadReadedId = (String)value;
            break;
        // Requires a Long; a boxed Integer time value fails the cast with ClassCastException.
        case TAG_BROADREADEDTIME:
            this.broadReadedTime = (Long)value;
            break;
        case TAG_BROADUNREADLIST:
            this.broadUnReadList = immutableCopyOf((List)value);
            break;
        case TAG_SYNCUNREADLIST:
            this.syncUnReadList = immutableCopyOf((List)value);
            break;
        // pageSize stays null unless this tag is supplied; DEFAULT_PAGESIZE of 0 is not
        // substituted.
        case TAG_PAGESIZE:
            this.pageSize = (Integer)value;
            break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o==this) return true;
        if (!(o instanceof DynamicMsgRequest)) return false;
        DynamicMsgRequest other = (DynamicMsgRequest)o;
        return equals(publicId, other.publicId) &&
               equals(broadReadedId, other.broadReadedId) &&
               equals(broadReadedTime, other.broadReadedTime) &&
               equals(broadUnReadList, other.broadUnReadList) &&
               equals(syncUnReadList, other.syncUnReadList) &&
               equals(pageSize, other.pageSize);
    }

    /**
     * Null lists contribute 1, matching an empty list's hash, so even an all-null request hashes
     * to a nonzero value and the cache holds. The steps give 0, 0, 0, then (0+1)*37 = 37, then
     * (37+1)*37 = 1406, plus 0 for a result of 1406.
     */
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (publicId != null ? publicId.hashCode() : 0) * 37;
            result = (result + (broadReadedId != null ? broadReadedId.hashCode() : 0)) * 37;
            result = (result + (broadReadedTime != null ? broadReadedTime.hashCode() : 0)) * 37;
            result = (result + (broadUnReadList != null ? broadUnReadList.hashCode() : 1)) * 37;
            result = (result + (syncUnReadList != null ? syncUnReadList.hashCode() : 1)) * 37;
            hashCode = result = result + (pageSize != null ? pageSize.hashCode() : 0);
        }
        return result;
    }
}
