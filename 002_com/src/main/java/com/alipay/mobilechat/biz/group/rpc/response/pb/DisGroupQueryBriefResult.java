/*
 * Carries the brief reply to a group query as a Wire protobuf message: the group, a success flag,
 * a result code and description, and a ChatMessage, keyed by tag numbers 1 to 5. fillTagValue sets
 * one field per tag. The copy constructor, equals and hashCode each walk the same five fields in
 * tag order. hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatMessage;
import com.squareup.wire.Message;

public final class DisGroupQueryBriefResult extends Message {

    /**
     * The DEFAULT_ values are not assigned by either constructor, so fields remain null until set.
     */
    public static final Boolean DEFAULT_SUCCESS = false;

    public static final Integer DEFAULT_RESULTCODE = 0;

    public static final String DEFAULT_RESULTDESC = "";
    public static final int TAG_CHATMESSAGE = 5;
    public static final int TAG_GROUP = 1;

    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_RESULTDESC = 4;
    public static final int TAG_SUCCESS = 2;
    public GroupVO group;
    public Boolean success;
    public Integer resultCode;
    public String resultDesc;
    public ChatMessage chatMessage;

    public DisGroupQueryBriefResult() {

    }

    /**
     * A null source leaves every field null. group and chatMessage are copied by reference, so
     * both messages share those nested objects.
     */
    public DisGroupQueryBriefResult(DisGroupQueryBriefResult disGroupQueryBriefResult) {
        super();
        if (disGroupQueryBriefResult != null) {
            this.group = disGroupQueryBriefResult.group;
            this.success = disGroupQueryBriefResult.success;
            this.resultCode = disGroupQueryBriefResult.resultCode;
            this.resultDesc = disGroupQueryBriefResult.resultDesc;
            this.chatMessage = disGroupQueryBriefResult.chatMessage;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DisGroupQueryBriefResult)) {
            return false;
        }
        DisGroupQueryBriefResult disGroupQueryBriefResult = (DisGroupQueryBriefResult) obj;
        // Both nested messages, group and chatMessage, take part in the comparison along with the
        // three scalar fields.
        if (!equals(this.group, disGroupQueryBriefResult.group) || !equals(this.success, disGroupQueryBriefResult.success) || !equals(this.resultCode, disGroupQueryBriefResult.resultCode) || !equals(this.resultDesc, disGroupQueryBriefResult.resultDesc) || !equals(this.chatMessage, disGroupQueryBriefResult.chatMessage)) {
            return false;
        }
        return true;
    }

    /**
     * Sets the field for tag i and returns this for chaining. An unknown tag changes nothing, and
     * a value of the wrong type throws ClassCastException.
     */
    public final DisGroupQueryBriefResult fillTagValue(int i, Object obj) {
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
            case 5:
                this.chatMessage = (ChatMessage) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Only a nonzero cached value short-circuits the computation.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Absent fields add 0. With only success set to true the steps are 1231, 45547, 1685239,
        // 62353843. With every field null the result is 0, which is never cached and is recomputed
        // on each call.
        i = this.group != null ? this.group.hashCode() : 0;
        i = (i * 37) + (this.success != null ? this.success.hashCode() : 0);
        i = (i * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        i = (i * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
        i = (i * 37) + (this.chatMessage != null ? this.chatMessage.hashCode() : 0);
        this.hashCode = i;
        return i;
    }
}
