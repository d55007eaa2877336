/*
 * Models a protobuf reply with a success flag and an integer result code, followed by five string
 * fields at tags 3 to 7: result description, result view, message type, follow action and full
 * page. Values arrive through direct assignment, the copy constructor, or fillTagValue keyed by
 * tag. equals compares all seven fields. hashCode folds them in tag order into one int and caches
 * it in the inherited hashCode field, so fields should be set before hashing.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class GroupCommonDelMemberResp extends Message {
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FULLPAGE = "";
    public static final String DEFAULT_MSGTYPE = "";
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS;
    /**
     * These tag numbers must stay in step with the ProtoField annotations and the fillTagValue
     * switch cases.
     */
    public static final int TAG_FOLLOWACTION = 6;
    public static final int TAG_FULLPAGE = 7;
    public static final int TAG_MSGTYPE = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String followAction;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String fullPage;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String msgType;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer resultCode;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String resultView;
    @ProtoField(tag = 1, type = Datatype.BOOL)
    public Boolean success;

    static {
        DEFAULT_SUCCESS = Boolean.valueOf(false);
        DEFAULT_RESULTCODE = Integer.valueOf(0);
    }

    public GroupCommonDelMemberResp() {
    }

    /**
     * A null argument leaves every field null; otherwise all seven values, each an immutable
     * String, Integer or Boolean, are assigned directly.
     */
    public GroupCommonDelMemberResp(GroupCommonDelMemberResp builder) {
        super();
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
            this.msgType = builder.msgType;
            this.followAction = builder.followAction;
            this.fullPage = builder.fullPage;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GroupCommonDelMemberResp)) {
            return false;
        }
        GroupCommonDelMemberResp o = (GroupCommonDelMemberResp) other;
        // Stops at the first differing field, checking in tag order from success to fullPage.
        return equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc) && equals(this.resultView, o.resultView) && equals(this.msgType, o.msgType) && equals(this.followAction, o.followAction) && equals(this.fullPage, o.fullPage);
    }

    /**
     * Assigns the field for tags 1 to 7 and returns this for chaining; any other tag is ignored,
     * and a value of the wrong type throws ClassCastException.
     */
    public final GroupCommonDelMemberResp fillTagValue(int tagNumber, Object value) {
        switch (tagNumber) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (Integer) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.resultView = (String) value;
                break;
            case 5:
                this.msgType = (String) value;
                break;
            case 6:
                this.followAction = (String) value;
                break;
            case 7:
                this.fullPage = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // i defaults to 0, so a null fullPage adds nothing to the sum.
        int i = 0;
        int result = this.hashCode;
        // A stored 0 means no hash is cached; with no repeated field, an all-null instance hashes
        // to 0 and is recomputed on each call.
        if (result == 0) {
            int hashCode;
            int hashCode2;
            int hashCode3;
            int hashCode4;
            int hashCode5;
            int hashCode6;
            if (this.success != null) {
                hashCode = this.success.hashCode();
            } else {
                hashCode = 0;
            }
            if (this.resultCode != null) {
                hashCode2 = this.resultCode.hashCode();
            } else {
                hashCode2 = 0;
            }
            if (this.resultDesc != null) {
                hashCode3 = this.resultDesc.hashCode();
            } else {
                hashCode3 = 0;
            }
            if (this.resultView != null) {
                hashCode4 = this.resultView.hashCode();
            } else {
                hashCode4 = 0;
            }
            if (this.msgType != null) {
                hashCode5 = this.msgType.hashCode();
            } else {
                hashCode5 = 0;
            }
            if (this.followAction != null) {
                hashCode6 = this.followAction.hashCode();
            } else {
                hashCode6 = 0;
            }
            if (this.fullPage != null) {
                i = this.fullPage.hashCode();
            }
            // This expands to success*37^6 + resultCode*37^5 + resultDesc*37^4 + resultView*37^3 +
            // msgType*37^2 + followAction*37 + fullPage in wrapping int arithmetic. 37^6 =
            // 2565726409 already exceeds Integer.MAX_VALUE, so a non-null success term overflows.
            // Example: with only followAction "a" (hash 97), the result is 97*37 = 3589.
            result = (((hashCode6 + (((hashCode5 + (((hashCode4 + (((hashCode3 + (((hashCode2 + (hashCode * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37)) * 37) + i);
            this.hashCode = result;
        }
        return result;
    }
}
