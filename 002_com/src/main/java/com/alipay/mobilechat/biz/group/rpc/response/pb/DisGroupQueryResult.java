/*
 * Carries the reply to a single group query as a Wire protobuf message: the group, a success flag,
 * a result code and a description, keyed by tag numbers 1 to 4. fillTagValue sets one field per
 * tag. equals and hashCode cover all four fields, and hashCode caches a nonzero result in the
 * inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

public final class DisGroupQueryResult extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;

    public static final Integer DEFAULT_RESULTCODE = 0;

    public static final String DEFAULT_RESULTDESC = "";
    public static final int TAG_GROUP = 1;

    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_RESULTDESC = 4;
    public static final int TAG_SUCCESS = 2;
    public GroupVO group;
    public Boolean success;
    public Integer resultCode;
    public String resultDesc;

    /**
     * Fields start null; the DEFAULT_ constants are not applied here.
     */
    public DisGroupQueryResult() {

    }

    /**
     * A null source leaves all fields null. group is assigned by reference, so the copy shares the
     * same GroupVO.
     */
    public DisGroupQueryResult(DisGroupQueryResult disGroupQueryResult) {
        super();
        if (disGroupQueryResult != null) {
            this.group = disGroupQueryResult.group;
            this.success = disGroupQueryResult.success;
            this.resultCode = disGroupQueryResult.resultCode;
            this.resultDesc = disGroupQueryResult.resultDesc;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DisGroupQueryResult)) {
            return false;
        }
        DisGroupQueryResult disGroupQueryResult = (DisGroupQueryResult) obj;
        if (!equals(this.group, disGroupQueryResult.group) || !equals(this.success, disGroupQueryResult.success) || !equals(this.resultCode, disGroupQueryResult.resultCode) || !equals(this.resultDesc, disGroupQueryResult.resultDesc)) {
            return false;
        }
        return true;
    }

    /**
     * Sets the field for tag i and returns this. An unknown tag is ignored, and a mismatched type
     * throws ClassCastException.
     */
    public final DisGroupQueryResult fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.group = (GroupVO) obj;
                break;
            case 2:
                this.success = (Boolean) obj;
                break;
            case 3:
                this.resultCode = (Integer) obj;
                break;
            case TAG_RESULTDESC /*4*/:
                this.resultDesc = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Absent fields add 0. With only success set to true the steps are 1231, 45547, 1685239. A
        // message whose fields are all null hashes to 0 and is recomputed on every call.
        i = this.group != null ? this.group.hashCode() : 0;
        i = (i * 37) + (this.success != null ? this.success.hashCode() : 0);
        i = (i * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        i = (i * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
        this.hashCode = i;
        return i;
    }
}
