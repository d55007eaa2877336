/*
 * Carries a query reply with seven fields: a success flag, a result code, a description, a view
 * string, an integer showType, a followAction string, and a nested QueryResultPB at tag 7.
 * fillTagValue sets fields by tag during decoding. The copy constructor duplicates another reply
 * by reference. equals and hashCode both walk the fields in tag order 1 to 7, and the hash is
 * cached in the inherited hashCode field.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

public final class QueryResponsePB extends Message {
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    /**
     * These defaults (false, 0 and empty strings) exist only as constants. No constructor applies
     * them, so a fresh instance has every field null.
     */
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_FOLLOWACTION = 6;
    public static final int TAG_RESULT = 7;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;
    public String followAction;
    public QueryResultPB result;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public Boolean success;

    public QueryResponsePB() {
    }

    /**
     * All seven fields, including the nested result, are assigned by reference. A null source
     * leaves them all null.
     */
    public QueryResponsePB(QueryResponsePB queryResponsePB) {
        super();
        if (queryResponsePB == null) {
            return;
        }
        this.success = queryResponsePB.success;
        this.resultCode = queryResponsePB.resultCode;
        this.resultDesc = queryResponsePB.resultDesc;
        this.resultView = queryResponsePB.resultView;
        this.showType = queryResponsePB.showType;
        this.followAction = queryResponsePB.followAction;
        this.result = queryResponsePB.result;
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryResponsePB)) {
            return false;
        }
        QueryResponsePB queryResponsePB = (QueryResponsePB) obj;
        // Stops at the first differing field, checked in tag order. The final class keeps the
        // instanceof check symmetric.
        if (!equals(this.success, queryResponsePB.success) || !equals(this.resultCode, queryResponsePB.resultCode) || !equals(this.resultDesc, queryResponsePB.resultDesc) || !equals(this.resultView, queryResponsePB.resultView) || !equals(this.showType, queryResponsePB.showType) || !equals(this.followAction, queryResponsePB.followAction) || !equals(this.result, queryResponsePB.result)) {
            return false;
        }
        return true;
    }

    /**
     * Tags 1 to 7 map to fields as the TAG_ constants declare. Any other tag is ignored, and this
     * is returned for chaining. The cast throws ClassCastException if a value's type does not
     * match its tag, for example a String passed for tag 5.
     */
    public final QueryResponsePB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (String) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.resultView = (String) obj;
                break;
            case 5:
                this.showType = (Integer) obj;
                break;
            case 6:
                this.followAction = (String) obj;
                break;
            case 7:
                this.result = (QueryResultPB) obj;
                break;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // Zero means not yet computed. A reply with every field null hashes to 0, so it is
        // recomputed on each call.
        int i = this.hashCode;
        if (i == 0) {
            Boolean bool = this.success;
            int i2 = 0;
            // Example: with only success set to true, Boolean.TRUE.hashCode() is 1231. That value
            // is multiplied by 37 six times in all, once here and once for each later field before
            // result, wrapping on int overflow.
            int hashCode = (bool != null ? bool.hashCode() : 0) * 37;
            String str = this.resultCode;
            int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 37;
            String str2 = this.resultDesc;
            int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 37;
            String str3 = this.resultView;
            int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 37;
            Integer num = this.showType;
            int hashCode5 = (hashCode4 + (num != null ? num.hashCode() : 0)) * 37;
            String str4 = this.followAction;
            int hashCode6 = (hashCode5 + (str4 != null ? str4.hashCode() : 0)) * 37;
            QueryResultPB queryResultPB = this.result;
            // The nested result is the last term and is added without a trailing *37.
            if (queryResultPB != null) {
                i2 = queryResultPB.hashCode();
            }
            int i3 = hashCode6 + i2;
            this.hashCode = i3;
            return i3;
        }
        return i;
    }
}
