/*
 * Holds the reply to a live-count request as a Wire protobuf message: success flag, result code,
 * description and an integer count. Here the tags start at 1 with success, unlike the group
 * replies, where tag 1 holds the group. fillTagValue assigns by tag, and equals and hashCode span
 * all four fields, with the hash cached in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class GetLiveCountResp extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Integer DEFAULT_COUNT = 0;
    public static final int TAG_COUNT = 4;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    /**
     * 是否成功
     */
    @ProtoField(tag = TAG_SUCCESS, type = Message.Datatype.BOOL)
    public Boolean success;
    @ProtoField(tag = TAG_RESULTCODE, type = Message.Datatype.INT32)
    public Integer resultCode;
    /**
     * 失败原因
     */
    @ProtoField(tag = TAG_RESULTDESC, type = Message.Datatype.STRING)
    public String resultDesc;
    /**
     * Stays null when never set; a count of zero and an absent count are distinct values here, and
     * equals treats them as different.
     */
    @ProtoField(tag = TAG_COUNT, type = Message.Datatype.INT32)
    public Integer count;

    public GetLiveCountResp() {
    }

    /**
     * A null argument leaves all four fields null. The remaining fields are immutable wrapper or
     * String references copied as-is.
     */
    public GetLiveCountResp(GetLiveCountResp builder) {
        super();
        if (builder == null) {
            return;
        }
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultDesc = builder.resultDesc;
        this.count = builder.count;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }


        if (!(object instanceof GetLiveCountResp)) {
            return false;
        }
        GetLiveCountResp other = (GetLiveCountResp) object;
        return (equals(this.success, other.success)) && (equals(this.resultCode, other.resultCode)) && (equals(this.resultDesc, other.resultDesc)) && (equals(this.count, other.count));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Example: with only success set to true, Boolean.TRUE hashes to 1231 and the three null
        // fields add 0, giving 1231 * 37 * 37 * 37 = 62353843. That value is then kept in the
        // cache.
        return hashCode != 0 ? hashCode : (this.hashCode = (((this.success != null ? this.success.hashCode() : 0) * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37 + (this.count != null ? this.count.hashCode() : 0));
    }

    /**
     * Tag 1 is success and tag 4 is count; these literals must stay aligned with the TAG_
     * constants above. Unmatched tags are skipped.
     */
    public final GetLiveCountResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = ((Boolean) value);
                break;
            case 2:
                this.resultCode = ((Integer) value);
                break;
            case 3:
                this.resultDesc = ((String) value);
                break;
            case 4:
                this.count = ((Integer) value);
        }

        return this;
    }
}
