/*
 * Holds the fields of one Wire protobuf result message: a success flag, a result code and message,
 * five strings, and two lists. fillTagValue stores one decoded value by tag number; list values
 * pass through Message.immutableCopyOf, while the copy constructor uses Message.copyOf for its
 * lists. equals and hashCode cover all nine fields, and hashCode caches its result in the hashCode
 * field inherited from Message.
 */
package com.alipay.mobilesearch.biz.search.hybird;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SuggestResultHybirdPB extends Message {
    public static final String DEFAULT_BUCKETID = "";
    public static final String DEFAULT_QUERY = "";
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(0);
    public static final String DEFAULT_RESULTMSG = "";
    public static final String DEFAULT_SEARCHID = "";
    public static final String DEFAULT_SESSIONID = "";
    /**
     * Defaults describe a successful result with code 0; the two list defaults are shared empty
     * lists.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(true);
    public static final List DEFAULT_SUGGESTS = Collections.emptyList();
    public static final List DEFAULT_TRACELOGS = Collections.emptyList();
    public static final int TAG_BUCKETID = 7;
    public static final int TAG_QUERY = 8;
    /**
     * These numbers must match the cases in fillTagValue; note that the tag order differs from the
     * field declaration order, for example traceLogs is tag 4.
     */
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTMSG = 3;
    public static final int TAG_SEARCHID = 5;
    public static final int TAG_SESSIONID = 6;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_SUGGESTS = 9;
    public static final int TAG_TRACELOGS = 4;
    public Boolean success;
    public Integer resultCode;
    public String resultMsg;
    /**
     * Raw List types: element types are not declared here, so callers must know what each list
     * holds.
     */
    public List traceLogs;
    public String searchId;
    public String sessionId;
    public String bucketId;
    public String query;
    public List suggests;

    public SuggestResultHybirdPB() {

    }

    /**
     * A null source leaves all fields null. Scalar fields are shared by reference, and the two
     * lists pass through copyOf, so a later change to either instance's list field does not swap
     * the list in the other.
     */
    public SuggestResultHybirdPB(SuggestResultHybirdPB suggestResultHybirdPB) {
        super();
        if (suggestResultHybirdPB != null) {
            this.success = suggestResultHybirdPB.success;
            this.resultCode = suggestResultHybirdPB.resultCode;
            this.resultMsg = suggestResultHybirdPB.resultMsg;
            this.traceLogs = copyOf(suggestResultHybirdPB.traceLogs);
            this.searchId = suggestResultHybirdPB.searchId;
            this.sessionId = suggestResultHybirdPB.sessionId;
            this.bucketId = suggestResultHybirdPB.bucketId;
            this.query = suggestResultHybirdPB.query;
            this.suggests = copyOf(suggestResultHybirdPB.suggests);
        }
    }

    /**
     * Casts follow the tag: tag 1 needs a Boolean, tag 2 an Integer, tags 4 and 9 a List, and all
     * others a String. An unmatched tag changes nothing, and this is returned in all cases so
     * calls can be chained.
     */
    public final SuggestResultHybirdPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (Integer) value;
                break;
            case 3:
                this.resultMsg = (String) value;
                break;
            case 4:
                // The decoded list is stored through immutableCopyOf instead of as the given
                // reference.
                this.traceLogs = immutableCopyOf((List) value);
                break;
            case 5:
                this.searchId = (String) value;
                break;
            case 6:
                this.sessionId = (String) value;
                break;
            case 7:
                this.bucketId = (String) value;
                break;
            case 8:
                this.query = (String) value;
                break;
            case 9:
                this.suggests = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    /**
     * Two instances are equal only when all nine fields match under the two-argument equals helper
     * inherited from Message.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SuggestResultHybirdPB)) {
            return false;
        }
        SuggestResultHybirdPB suggestResultHybirdPB = (SuggestResultHybirdPB) obj;
        if (equals(this.success, suggestResultHybirdPB.success) && equals(this.resultCode, suggestResultHybirdPB.resultCode) && equals(this.resultMsg, suggestResultHybirdPB.resultMsg) && equals(this.traceLogs, suggestResultHybirdPB.traceLogs) && equals(this.searchId, suggestResultHybirdPB.searchId) && equals(this.sessionId, suggestResultHybirdPB.sessionId) && equals(this.bucketId, suggestResultHybirdPB.bucketId) && equals(this.query, suggestResultHybirdPB.query) && equals(this.suggests, suggestResultHybirdPB.suggests)) {
            return true;
        }
        return false;
    }

    /**
     * Folds field hashes in declaration order as (previous + fieldHash) * 37, as the request
     * message does, but a null list adds 1 instead of 0.
     */
    @Override
    public final int hashCode() {
        int successHash;
        int resultCodeHash;
        int resultMsgHash;
        int traceLogsHash;
        int searchIdHash;
        int sessionIdHash;
        int bucketIdHash;
        // This and suggestsHash start at their null values, so only the non-null branch below
        // needs to assign them.
        int queryHash = 0;
        // null lists hash as 1, other null fields as 0
        int suggestsHash = 1;
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        if (this.success != null) {
            successHash = this.success.hashCode();
        } else {
            successHash = 0;
        }
        int afterSuccess = successHash * 37;
        if (this.resultCode != null) {
            resultCodeHash = this.resultCode.hashCode();
        } else {
            resultCodeHash = 0;
        }
        int afterResultCode = (resultCodeHash + afterSuccess) * 37;
        if (this.resultMsg != null) {
            resultMsgHash = this.resultMsg.hashCode();
        } else {
            resultMsgHash = 0;
        }
        int afterResultMsg = (resultMsgHash + afterResultCode) * 37;
        if (this.traceLogs != null) {
            traceLogsHash = this.traceLogs.hashCode();
        } else {
            // Worked case with every field null: 0 until here, then (1 + 0) * 37 = 37, and four
            // more * 37 steps give 69343957. Adding the final 1 for suggests gives 69343958, which
            // is non-zero and so gets cached.
            traceLogsHash = 1;
        }
        int afterTraceLogs = (traceLogsHash + afterResultMsg) * 37;
        if (this.searchId != null) {
            searchIdHash = this.searchId.hashCode();
        } else {
            searchIdHash = 0;
        }
        int afterSearchId = (searchIdHash + afterTraceLogs) * 37;
        if (this.sessionId != null) {
            sessionIdHash = this.sessionId.hashCode();
        } else {
            sessionIdHash = 0;
        }
        int afterSessionId = (sessionIdHash + afterSearchId) * 37;
        if (this.bucketId != null) {
            bucketIdHash = this.bucketId.hashCode();
        } else {
            bucketIdHash = 0;
        }
        int afterBucketId = (bucketIdHash + afterSessionId) * 37;
        if (this.query != null) {
            queryHash = this.query.hashCode();
        }
        // The operands are in the reverse order of the other steps, but the sum is the same, so
        // the result does not change.
        int afterQuery = (afterBucketId + queryHash) * 37;
        if (this.suggests != null) {
            suggestsHash = this.suggests.hashCode();
        }
        // The last field is added without the trailing * 37. A result of 0 is not cached and is
        // recomputed on the next call.
        int result = afterQuery + suggestsHash;
        this.hashCode = result;
        return result;
    }
}
