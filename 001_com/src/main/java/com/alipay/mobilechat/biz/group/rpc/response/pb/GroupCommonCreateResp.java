/*
 * Models a protobuf reply to a create call: a nested GroupVO message at tag 1, then the success
 * flag, result code and description at tags 2 to 4. Fields are set directly, by the copy
 * constructor, or through fillTagValue. equals and hashCode compare and combine them in tag order.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class GroupCommonCreateResp extends Message {
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS;
    public static final int TAG_GROUP = 1;
    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_RESULTDESC = 4;
    public static final int TAG_SUCCESS = 2;
    @ProtoField(tag = 1)
    public GroupVO group;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public Integer resultCode;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 2, type = Datatype.BOOL)
    public Boolean success;

    static {
        DEFAULT_SUCCESS = Boolean.valueOf(false);
        DEFAULT_RESULTCODE = Integer.valueOf(0);
    }

    public GroupCommonCreateResp() {
    }

    /**
     * A null argument leaves all fields null; otherwise every field, group included, is assigned
     * by reference, so both instances point to the same GroupVO object.
     */
    public GroupCommonCreateResp(GroupCommonCreateResp builder) {
        super();
        if (builder != null) {
            this.group = builder.group;
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GroupCommonCreateResp)) {
            return false;
        }
        GroupCommonCreateResp o = (GroupCommonCreateResp) other;
        return equals(this.group, o.group) && equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc);
    }

    /**
     * Stores the value for tags 1 to 4 and returns this; other tags are ignored, and a value of
     * the wrong type throws ClassCastException.
     */
    public final GroupCommonCreateResp fillTagValue(int tagNumber, Object value) {
        switch (tagNumber) {
            case 1:
                this.group = (GroupVO) value;
                break;
            case 2:
                this.success = (Boolean) value;
                break;
            case 3:
                this.resultCode = (Integer) value;
                break;
            case 4:
                this.resultDesc = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // i starts at 0, so a null resultDesc adds nothing without needing an else branch.
        int i = 0;
        int result = this.hashCode;
        // With no repeated field, an instance whose fields are all null hashes to 0, which is the
        // same as an empty cache, so its hash is recomputed on every call.
        if (result == 0) {
            int hashCode;
            int hashCode2;
            int hashCode3;
            if (this.group != null) {
                hashCode = this.group.hashCode();
            } else {
                hashCode = 0;
            }
            if (this.success != null) {
                hashCode2 = this.success.hashCode();
            } else {
                hashCode2 = 0;
            }
            if (this.resultCode != null) {
                hashCode3 = this.resultCode.hashCode();
            } else {
                hashCode3 = 0;
            }
            if (this.resultDesc != null) {
                i = this.resultDesc.hashCode();
            }
            // This expands to group*37^3 + success*37^2 + resultCode*37 + resultDesc. Example:
            // with only success true (hash 1231), the result is 1231*1369 = 1685239.
            result = (((((hashCode3 + (((hashCode2 + (hashCode * 37)) * 37)) * 37) + i))));
            this.hashCode = result;
        }
        return result;
    }
}
