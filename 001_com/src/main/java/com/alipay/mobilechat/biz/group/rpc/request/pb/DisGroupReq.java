/*
 * Request that sets up a group tied to a business scope and a third-party lookup id, also holding
 * a group name and a group id on protobuf tags 1 to 4. The copy constructor, equals, hashCode and
 * fillTagValue walk these four fields in the same tag order, and hashCode keeps its first non-zero
 * result in the inherited cache field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 建立头挂群
 */
public final class DisGroupReq extends Message {

    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_THIRDNO = "";
    public static final String DEFAULT_DISNAME = "";
    public static final String DEFAULT_GROUPID = "";
    /**
     * Tag numbers differ from QueryDisGroupStatusReq: here bizType is tag 1 and thirdNO tag 2, the
     * reverse of that message, so the two cannot share tag constants.
     */
    public static final int TAG_BIZTYPE = 1;

    public static final int TAG_THIRDNO = 2;

    public static final int TAG_DISNAME = 3;

    public static final int TAG_GROUPID = 4;

    /**
     * 业务范围
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String bizType;

    /**
     * 第三方查询id
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String thirdNO;

    /**
     * 头挂群名称
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String DisName;

    /**
     * 群id
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String groupId;

    public DisGroupReq() {
    }

    public DisGroupReq(DisGroupReq other) {
        super();
        if (other == null)
            return;
        this.bizType = other.bizType;
        this.thirdNO = other.thirdNO;
        this.DisName = other.DisName;
        this.groupId = other.groupId;
    }

    public final boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof DisGroupReq)) {
            return false;
        }
        DisGroupReq o = (DisGroupReq)another;
        return (equals(this.bizType, o.bizType) && equals(this.thirdNO, o.thirdNO) && equals(this.DisName, o.DisName) && equals(
            this.groupId, o.groupId));
    }

    public final int hashCode() {
        int ret = hashCode;
        if (ret == 0) {
            // Evaluates ((bizType*37 + thirdNO)*37 + DisName)*37 + groupId, counting nulls as 0;
            // with only groupId "g" set, the result is 103.
            ret =
                (((bizType != null ? bizType.hashCode() : 0) * 37 + (thirdNO != null ? thirdNO.hashCode() : 0)) * 37 + (DisName != null
                    ? DisName.hashCode()
                    : 0))
                    * 37 + (groupId != null ? groupId.hashCode() : 0);
            hashCode = ret;
        }
        return ret;
    }

    /**
     * Each tag maps to a String field, so value must be a String or null; unmatched tags leave the
     * request as it was.
     */
    public final DisGroupReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_BIZTYPE:
                bizType = (String)value;
                break;
            case TAG_THIRDNO:
                thirdNO = (String)value;
                break;
            case TAG_DISNAME:
                DisName = (String)value;
                break;
            case TAG_GROUPID:
                groupId = (String)value;
                break;

            default:
                return this;
        }
        return this;

    }

}
