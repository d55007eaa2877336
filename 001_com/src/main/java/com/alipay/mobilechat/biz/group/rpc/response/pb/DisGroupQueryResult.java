/*
 * Holds the reply to a single group query as a Wire protobuf message with a GroupVO, success flag,
 * result code and description. fillTagValue sets a field per tag, the copy constructor copies the
 * four references, and equals and hashCode work over the same four fields with a cached hash.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class DisGroupQueryResult extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final int TAG_GROUP = 1;
    public static final int TAG_RESULTDESC = 4;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_RESULTCODE = 3;
    @ProtoField(tag = TAG_GROUP)
    public GroupVO group;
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

    public DisGroupQueryResult() {
    }

    /**
     * A null argument gives an all-null instance. Otherwise the GroupVO reference is shared with
     * the source rather than duplicated.
     */
    public DisGroupQueryResult(DisGroupQueryResult builder) {
        super();
        if (builder == null) {
            return;
        }
        this.group = builder.group;
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultDesc = builder.resultDesc;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }


        if (!(object instanceof DisGroupQueryResult)) {
            return false;
        }
        DisGroupQueryResult other = (DisGroupQueryResult) object;
        return (equals(this.group, other.group)) && (equals(this.success, other.success)) && (equals(this.resultCode, other.resultCode)) && (equals(this.resultDesc, other.resultDesc));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // With all four fields null the sum is 0, which is indistinguishable from "not yet
        // computed", so that case is rehashed every time. Any other result stays cached even if
        // fields are later reassigned.
        return hashCode != 0 ? hashCode : (this.hashCode = (((this.group != null ? this.group.hashCode() : 0) * 37 + (this.success != null ? this.success.hashCode() : 0)) * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0));
    }

    /**
     * Only tags 1 to 4 are recognised. Any other tag is ignored and the same instance is returned.
     */
    public final DisGroupQueryResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.group = ((GroupVO) value);
                break;
            case 2:
                this.success = ((Boolean) value);
                break;
            case 3:
                this.resultCode = ((Integer) value);
                break;
            case 4:
                this.resultDesc = ((String) value);
        }

        return this;
    }
}
