/*
 * Carries the parameters of an order list query as a Wire protobuf message: an integer query
 * condition, an end time kept as a string, a page size and a page number. The fields are set by
 * tag through fillTagValue, copied from another request, or assigned directly. equals and hashCode
 * treat two requests holding the same four values as equal.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.order;

import com.squareup.wire.Message;

public final class O2OMyLorrezoOrderQueryRequest extends Message {
    public static final String DEFAULT_ENDTIME = "";
    /**
     * The fields start as null, not as these DEFAULT_ values, since neither constructor assigns
     * them.
     */
    public static final Integer DEFAULT_PAGENUMBER = Integer.valueOf(0);
    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
    public static final Integer DEFAULT_QUERYCONDITION = Integer.valueOf(0);
    public static final int TAG_ENDTIME = 2;
    public static final int TAG_PAGENUMBER = 4;
    /**
     * Tag numbers do not follow declaration order: pageSize is 3 and pageNumber is 4, and the
     * switch in fillTagValue uses the same literal numbers.
     */
    public static final int TAG_PAGESIZE = 3;
    public static final int TAG_QUERYCONDITION = 1;
    public String endTime;
    public Integer pageNumber;
    public Integer pageSize;
    public Integer queryCondition;

    /**
     * Copies the four references from the source. A null argument yields a request with every
     * field null.
     */
    public O2OMyLorrezoOrderQueryRequest(O2OMyLorrezoOrderQueryRequest o2OMyLorrezoOrderQueryRequest) {
        super();
        if (o2OMyLorrezoOrderQueryRequest != null) {
            this.queryCondition = o2OMyLorrezoOrderQueryRequest.queryCondition;
            this.endTime = o2OMyLorrezoOrderQueryRequest.endTime;
            this.pageSize = o2OMyLorrezoOrderQueryRequest.pageSize;
            this.pageNumber = o2OMyLorrezoOrderQueryRequest.pageNumber;
        }
    }

    /**
     * Ignores any tag outside 1 to 4. Each value is cast to its field's type, so a non-null
     * mismatched object throws ClassCastException. The method returns this for chaining.
     */
    public final O2OMyLorrezoOrderQueryRequest fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.queryCondition = (Integer) obj;
                break;
            case 2:
                this.endTime = (String) obj;
                break;
            case 3:
                this.pageSize = (Integer) obj;
                break;
            case 4:
                this.pageNumber = (Integer) obj;
                break;
        }
        return this;
    }

    public O2OMyLorrezoOrderQueryRequest() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OMyLorrezoOrderQueryRequest)) {
            return false;
        }
        O2OMyLorrezoOrderQueryRequest o2OMyLorrezoOrderQueryRequest = (O2OMyLorrezoOrderQueryRequest) obj;
        return equals(this.queryCondition, o2OMyLorrezoOrderQueryRequest.queryCondition) && equals(this.endTime, o2OMyLorrezoOrderQueryRequest.endTime) && equals(this.pageSize, o2OMyLorrezoOrderQueryRequest.pageSize) && equals(this.pageNumber, o2OMyLorrezoOrderQueryRequest.pageNumber);
    }

    @Override
    public final int hashCode() {
        // Mixes the four fields in tag order as running*37 + next, with 0 for null. Example:
        // queryCondition 1, endTime null, pageSize 10 and pageNumber 2 give 1*37 = 37, then (37 +
        // 0)*37 = 1369, then (10 + 1369)*37 = 51023, then 51023 + 2 = 51025.
        int i = this.hashCode;
        if (i == 0) {
            int i2;
            int hashCode = (this.queryCondition != null ? this.queryCondition.hashCode() : 0) * 37;
            if (this.endTime != null) {
                i2 = this.endTime.hashCode();
            } else {
                i2 = 0;
            }
            hashCode = (hashCode + i2) * 37;
            i2 = this.pageSize != null ? this.pageSize.hashCode() : 0;
            i = (i2 + hashCode) * 37;
            int hashCode2 = this.pageNumber != null ? this.pageNumber.hashCode() : 0;
            i2 = i + hashCode2;
            // The result is stored in the inherited cache. A result of 0 cannot be told apart from
            // not yet computed, so it is recalculated on the next call.
            this.hashCode = i2;
            i = i2;
        }
        return i;
    }
}
