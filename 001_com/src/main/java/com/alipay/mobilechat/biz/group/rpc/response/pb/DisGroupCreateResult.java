/*
 * Holds the reply to a group creation as a Wire protobuf message: the created GroupVO, success
 * flag, result code, description and a repeated list of tag strings. fillTagValue sets one field
 * per wire tag, and the copy constructor duplicates an instance. equals compares all five fields,
 * and hashCode combines them and caches the result in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Fields start null; the DEFAULT_ constants are not assigned to them anywhere in this class.
 */
public final class DisGroupCreateResult extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final List<String> DEFAULT_TAGS = Collections.emptyList();
    public static final int TAG_GROUP = 1;
    public static final int TAG_RESULTDESC = 4;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_TAGS = 5;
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
    @ProtoField(label = Message.Label.REPEATED, tag = TAG_TAGS, type = Message.Datatype.STRING)
    public List<String> tags;

    public DisGroupCreateResult() {
    }

    /**
     * A null argument leaves all fields null. Only tags passes through copyOf. The GroupVO and the
     * scalar values are assigned directly, so both instances point at the same group object.
     */
    public DisGroupCreateResult(DisGroupCreateResult builder) {
        super();
        if (builder == null) {
            return;
        }
        this.group = builder.group;
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultDesc = builder.resultDesc;
        this.tags = copyOf(builder.tags);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }


        if (!(object instanceof DisGroupCreateResult)) {
            return false;
        }
        DisGroupCreateResult other = (DisGroupCreateResult) object;
        // Each of the five fields is compared with the inherited two-argument equals helper, and
        // the first mismatch stops the chain.
        return (equals(this.group, other.group)) && (equals(this.success, other.success)) && (equals(this.resultCode, other.resultCode)) && (equals(this.resultDesc, other.resultDesc)) && (equals(this.tags, other.tags));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Null message and scalar fields contribute 0, while a null tags list contributes 1. With
        // every field null the result is 1, which is non-zero and therefore cached. Fields set
        // after the first call do not change the stored value.
        return hashCode != 0 ? hashCode : (this.hashCode = ((((this.group != null ? this.group.hashCode() : 0) * 37 + (this.success != null ? this.success.hashCode() : 0)) * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37 + (this.tags != null ? this.tags.hashCode() : 1));
    }

    /**
     * Case labels are the literal tag numbers 1 to 5 matching the TAG_ constants. An unrecognised
     * tag is ignored and this is returned either way.
     */
    public final DisGroupCreateResult fillTagValue(int tag, Object value) {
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
                break;
            case 5:
                this.tags = immutableCopyOf((List) value);
        }

        return this;
    }
}
