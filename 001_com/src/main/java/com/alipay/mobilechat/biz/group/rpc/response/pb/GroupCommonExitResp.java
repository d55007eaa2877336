/*
 * Carries the result of a group exit call as a Wire protobuf message with seven optional fields: a
 * success flag, a numeric code and five strings. Fields are set one at a time through
 * fillTagValue, keyed by protobuf tag number, or all at once by the copy constructor. equals
 * compares all seven fields, and hashCode combines them into a value cached in the inherited
 * hashCode field, so both rely on the fields being set before they are used.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Group common exit resp
 */
public final class GroupCommonExitResp extends Message {

    /**
     * Default values paired by name with the fields below: false for the flag, zero for the code
     * and the empty string for each text field.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_MSGTYPE = "";
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FULLPAGE = "";

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_MSGTYPE = 5;
    public static final int TAG_FOLLOWACTION = 6;
    public static final int TAG_FULLPAGE = 7;

    /**
     * Return status
     */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    /**
     * Return status code
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer resultCode;

    /**
     * Return status description
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String resultDesc;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String resultView;

    /**
     * Message type
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String msgType;

    /**
     * Subsequent action instructions
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String followAction;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String fullPage;


    public GroupCommonExitResp() {
    }

    /**
     * A null argument leaves every field null, as the no-argument constructor does; otherwise each
     * field reference is taken from the argument.
     */
    public GroupCommonExitResp(GroupCommonExitResp builder) {
        super();
        if (builder == null) {
            return;
        }
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultDesc = builder.resultDesc;
        this.resultView = builder.resultView;
        this.msgType = builder.msgType;
        this.followAction = builder.followAction;
        this.fullPage = builder.fullPage;
    }

    @Override
    public final boolean equals(Object builder) {
        if (builder == this) {
            return true;
        }
        // instanceof is also false for null, so the cast below cannot fail.
        if (!(builder instanceof GroupCommonExitResp)) {
            return false;
        }
        GroupCommonExitResp other = (GroupCommonExitResp) builder;
        return equals(this.success, other.success)
                && equals(this.resultCode, other.resultCode)
                && equals(this.resultDesc, other.resultDesc)
                && equals(this.resultView, other.resultView)
                && equals(this.msgType, other.msgType)
                && equals(this.followAction, other.followAction)
                && equals(this.fullPage, other.fullPage);
    }

    /**
     * Sets the field whose tag equals index and returns this so calls can be chained; an index
     * outside 1 to 7 changes nothing. A value of the wrong type throws ClassCastException, while
     * null clears the field.
     */
    public final GroupCommonExitResp fillTagValue(int index, Object builder) {
        switch (index) {
            case 1:
                success = (Boolean) builder;
                break;
            case 2:
                resultCode = (Integer) builder;
                break;
            case 3:
                resultDesc = (String) builder;
                break;
            case 4:
                resultView = (String) builder;
                break;
            case 5:
                msgType = (String) builder;
                break;
            case 6:
                followAction = (String) builder;
                break;
            case 7:
                fullPage = (String) builder;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a message whose fields all hash to zero, for example all
        // null, is recomputed on every call; once a value is cached, later changes to the public
        // fields are not reflected.
        int currentHash = hashCode;
        if (currentHash == 0) {
            // Null fields add 0 and each step multiplies by 37 with int wraparound; with only
            // fullPage set the result is fullPage.hashCode().
            currentHash = (success != null ? success.hashCode() : 0);
            currentHash = currentHash * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            currentHash = currentHash * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            currentHash = currentHash * 37 + (resultView != null ? resultView.hashCode() : 0);
            currentHash = currentHash * 37 + (msgType != null ? msgType.hashCode() : 0);
            currentHash = currentHash * 37 + (followAction != null ? followAction.hashCode() : 0);
            currentHash = currentHash * 37 + (fullPage != null ? fullPage.hashCode() : 0);
            hashCode = currentHash;
        }
        return currentHash;
    }

}
