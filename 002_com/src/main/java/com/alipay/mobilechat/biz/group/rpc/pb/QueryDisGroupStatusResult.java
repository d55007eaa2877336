/*
 * Models a four-field protobuf result with Wire: a success flag, a status code, a memo text and an
 * Integer hot flag. Fields start null, and the DEFAULT_ constants are never assigned to them here,
 * so a caller reading an unset field must fall back to the default itself. fillTagValue, equals
 * and hashCode all cover the same four fields in tag order.
 */
package com.alipay.mobilechat.biz.group.rpc.pb;

import com.squareup.wire.Message;

public final class QueryDisGroupStatusResult extends Message {

    public static final Boolean DEFAULT_ISSUCCESS = false;
    /**
     * This is only a constant; a new result keeps resultStatus null rather than this value.
     */
    public static final Integer DEFAULT_RESULTSTATUS = 109;
    public static final String DEFAULT_MEMO = "";
    public static final Integer DEFAULT_ISHOT = 0;

    public static final int TAG_ISSUCCESS = 1;
    public static final int TAG_RESULTSTATUS = 2;
    public static final int TAG_MEMO = 3;
    public static final int TAG_ISHOT = 4;

    public Boolean isSuccess;

    public Integer resultStatus;

    public String memo;

    public Integer isHot;

    public QueryDisGroupStatusResult() {
    }

    public QueryDisGroupStatusResult(QueryDisGroupStatusResult other) {
        super();
        if (other == null) return;
        this.isSuccess = other.isSuccess;
        this.resultStatus = other.resultStatus;
        this.memo = other.memo;
        this.isHot = other.isHot;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryDisGroupStatusResult)) return false;
        QueryDisGroupStatusResult p = (QueryDisGroupStatusResult) o;
        return equals(isSuccess, p.isSuccess) && equals(resultStatus, p.resultStatus) && equals(memo, p.memo) && equals(isHot, p.isHot);
    }

    public final QueryDisGroupStatusResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_ISSUCCESS:
                isSuccess = (Boolean) value;
                break;
            case TAG_RESULTSTATUS:
                resultStatus = (Integer) value;
                break;
            case TAG_MEMO:
                memo = (String) value;
                break;
            case TAG_ISHOT:
                isHot = (Integer) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int r = hashCode;
        // Zero marks a hash not yet computed, so a hash that truly sums to zero is recomputed on
        // every call. Example with only isSuccess set to true: 1231, then 45547, 1685239,
        // 62353843.
        if (r == 0) {
            r = isSuccess != null ? isSuccess.hashCode() : 0;
            r = r * 37 + (resultStatus != null ? resultStatus.hashCode() : 0);
            r = r * 37 + (memo != null ? memo.hashCode() : 0);
            r = r * 37 + (isHot != null ? isHot.hashCode() : 0);
            return hashCode = r;
        }
        return r;
    }
}
