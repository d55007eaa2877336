/*
 * Holds one protobuf response on the Wire Message base class: a success flag, a numeric result
 * code, four strings, three more strings and three member lists. Every field starts null. Fields
 * are set directly, through the copy constructor, or by tag number through fillTagValue, whose
 * numbers are the TAG_ constants. equals and hashCode both walk all ten fields in tag order 1 to
 * 10. hashCode stores its result in the hashCode field inherited from Message, so later calls skip
 * the work.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GroupCommonInvFriendResp extends Message {
    /**
     * Neither constructor copies the DEFAULT_ values into the fields, so an unset field reads as
     * null rather than as its default.
     */
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FULLPAGE = "";
    public static final List DEFAULT_MEMBERADDED;
    public static final List DEFAULT_MEMBERNEEDINVITATION;
    public static final List DEFAULT_MEMBERNEEDVERIFICATION;
    public static final String DEFAULT_MSGTYPE = "";
    /**
     * Declared without an initializer; the static block below assigns it together with the three
     * list defaults.
     */
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    /**
     * Each TAG_ value is a protobuf field number. fillTagValue matches the same numbers as literal
     * case labels, so changing a number here means changing its case too. Verification is 9 and
     * invitation 10, though the constants are listed the other way round.
     */
    public static final int TAG_FOLLOWACTION = 6;
    public static final int TAG_FULLPAGE = 7;
    public static final int TAG_MEMBERADDED = 8;
    public static final int TAG_MEMBERNEEDINVITATION = 10;
    public static final int TAG_MEMBERNEEDVERIFICATION = 9;
    public static final int TAG_MSGTYPE = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    public String followAction;
    public String fullPage;
    public List memberAdded;
    public List memberNeedInvitation;
    public List memberNeedVerification;
    public String msgType;
    public Integer resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    static {
        DEFAULT_RESULTCODE = Integer.valueOf(0);
        // Collections.emptyList() returns a shared immutable list, so adding to a default member
        // list throws UnsupportedOperationException.
        DEFAULT_MEMBERADDED = Collections.emptyList();
        DEFAULT_MEMBERNEEDVERIFICATION = Collections.emptyList();
        DEFAULT_MEMBERNEEDINVITATION = Collections.emptyList();
    }

    public GroupCommonInvFriendResp() {
    }

    /**
     * With a null message every field stays null. Strings, Integer and Boolean are immutable and
     * are shared as they are, while the three lists go through Message's copyOf.
     */
    public GroupCommonInvFriendResp(GroupCommonInvFriendResp message) {
        super();
        if (message != null) {
            this.success = message.success;
            this.resultCode = message.resultCode;
            this.resultDesc = message.resultDesc;
            this.resultView = message.resultView;
            this.msgType = message.msgType;
            this.followAction = message.followAction;
            this.fullPage = message.fullPage;
            this.memberAdded = copyOf(message.memberAdded);
            this.memberNeedVerification = copyOf(message.memberNeedVerification);
            this.memberNeedInvitation = copyOf(message.memberNeedInvitation);
        }
    }

    /**
     * Returns true only when all ten fields match pairwise through Message's equals helpers. The
     * && chain stops at the first field that differs. Any argument that is not a
     * GroupCommonInvFriendResp, null included, gives false.
     */
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupCommonInvFriendResp)) {
            return false;
        }
        GroupCommonInvFriendResp groupCommonInvFriendResp = (GroupCommonInvFriendResp) obj;
        if (!(equals((Object) this.success, (Object) groupCommonInvFriendResp.success) && equals((Object) this.resultCode, (Object) groupCommonInvFriendResp.resultCode) && equals((Object) this.resultDesc, (Object) groupCommonInvFriendResp.resultDesc) && equals((Object) this.resultView, (Object) groupCommonInvFriendResp.resultView) && equals((Object) this.msgType, (Object) groupCommonInvFriendResp.msgType) && equals((Object) this.followAction, (Object) groupCommonInvFriendResp.followAction) && equals((Object) this.fullPage, (Object) groupCommonInvFriendResp.fullPage) && equals(this.memberAdded, groupCommonInvFriendResp.memberAdded) && equals(this.memberNeedVerification, groupCommonInvFriendResp.memberNeedVerification) && equals(this.memberNeedInvitation, groupCommonInvFriendResp.memberNeedInvitation))) {
            equal = false;
        }
        return equal;
    }

    /**
     * Sets the field for one protobuf tag number and returns this so calls can chain. An unknown
     * tag changes nothing. A value of the wrong type for its tag throws ClassCastException at the
     * cast. List values pass through immutableCopyOf before they are stored.
     */
    public final GroupCommonInvFriendResp fillTagValue(int tag, Object value) {
        switch (tag) {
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
            case 8:
                this.memberAdded = immutableCopyOf((List) value);
                break;
            case 9:
                this.memberNeedVerification = immutableCopyOf((List) value);
                break;
            case 10:
                this.memberNeedInvitation = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    /**
     * Computes the hash once and caches it in the inherited hashCode field, where 0 means not yet
     * computed. A message whose real hash is 0 is therefore recomputed on every call. Each step
     * adds one field's hash to the running total and multiplies by 37.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash;
            int hashCode = this.success != null ? this.success.hashCode() : 0;
            // success's hash is the starting total, so the first step adds 0 before multiplying.
            hashCode = (hashCode + 0) * 37;
            if (this.resultCode != null) {
                fieldHash = this.resultCode.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.resultDesc != null) {
                fieldHash = this.resultDesc.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.resultView != null) {
                fieldHash = this.resultView.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.msgType != null) {
                fieldHash = this.msgType.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.followAction != null) {
                fieldHash = this.followAction.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.fullPage != null) {
                fieldHash = this.fullPage.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            // A null list adds 1, which is the value List.hashCode gives an empty list, so a null
            // member list and an empty one hash alike.
            if (this.memberAdded != null) {
                fieldHash = this.memberAdded.hashCode();
            } else {
                fieldHash = 1;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.memberNeedVerification != null) {
                fieldHash = this.memberNeedVerification.hashCode();
            } else {
                fieldHash = 1;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.memberNeedInvitation != null) {
                fieldHash = this.memberNeedInvitation.hashCode();
            } else {
                fieldHash = 1;
            }
            // The last field is added without a final *37. With every field null the seven scalars
            // leave 0, then (0+1)*37=37, then (37+1)*37=1406, and the result is 1406+1=1407.
            result = hashCode + fieldHash;
            this.hashCode = result;
        }
        return result;
    }
}
