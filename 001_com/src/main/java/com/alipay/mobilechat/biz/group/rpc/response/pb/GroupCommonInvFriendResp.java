/*
 * Carries the result of inviting friends into a group as a Wire protobuf message: the same seven
 * status fields as the other group responses, plus three repeated lists of GroupMemberVO split
 * into members added, members needing verification and members needing invitation. Values arrive
 * one at a time through fillTagValue, keyed by tag number, or all at once from another instance
 * through the copy constructor. The copy constructor passes each list through the base class's
 * copyOf, and fillTagValue passes each list through immutableCopyOf. equals and hashCode cover all
 * ten fields, and the hash is cached in the inherited hashCode field after the first nonzero
 * result.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Group common invite friend resp
 */
public final class GroupCommonInvFriendResp extends Message {

    /**
     * Default values paired by name with the fields: false, zero and the empty string for scalars,
     * and Collections.emptyList, which is immutable, for the three member lists.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_MSGTYPE = "";
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FULLPAGE = "";
    public static final List<GroupMemberVO> DEFAULT_MEMBERADDED = Collections.emptyList();
    public static final List<GroupMemberVO> DEFAULT_MEMBERNEEDVERIFICATION = Collections.emptyList();
    public static final List<GroupMemberVO> DEFAULT_MEMBERNEEDINVITATION = Collections.emptyList();

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_MSGTYPE = 5;
    public static final int TAG_FOLLOWACTION = 6;
    public static final int TAG_FULLPAGE = 7;
    public static final int TAG_MEMBERADDED = 8;
    public static final int TAG_MEMBERNEEDVERIFICATION = 9;
    public static final int TAG_MEMBERNEEDINVITATION = 10;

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

    /**
     * Group members added
     */
    @ProtoField(tag = 8, label = Message.Label.REPEATED)
    public List<GroupMemberVO> memberAdded;

    /**
     * Requires verification members
     */
    @ProtoField(tag = 9, label = Message.Label.REPEATED)
    public List<GroupMemberVO> memberNeedVerification;

    /**
     * invite members
     */
    @ProtoField(tag = 10, label = Message.Label.REPEATED)
    public List<GroupMemberVO> memberNeedInvitation;


    public GroupCommonInvFriendResp() {
    }

    /**
     * A null argument leaves all fields null; otherwise scalar references are taken directly and
     * each list goes through copyOf.
     */
    public GroupCommonInvFriendResp(GroupCommonInvFriendResp builder) {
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
        this.memberAdded = copyOf(builder.memberAdded);
        this.memberNeedVerification = copyOf(builder.memberNeedVerification);
        this.memberNeedInvitation = copyOf(builder.memberNeedInvitation);
    }

    @Override
    public final boolean equals(Object builder) {
        if (builder == this) {
            return true;
        }
        // instanceof is false for null and for other response types, so the cast below cannot
        // fail.
        if (!(builder instanceof GroupCommonInvFriendResp)) {
            return false;
        }
        GroupCommonInvFriendResp other = (GroupCommonInvFriendResp) builder;
        return equals(this.success, other.success)
                && equals(this.resultCode, other.resultCode)
                && equals(this.resultDesc, other.resultDesc)
                && equals(this.resultView, other.resultView)
                && equals(this.msgType, other.msgType)
                && equals(this.followAction, other.followAction)
                && equals(this.fullPage, other.fullPage)
                && equals(this.memberAdded, other.memberAdded)
                && equals(this.memberNeedVerification, other.memberNeedVerification)
                && equals(this.memberNeedInvitation, other.memberNeedInvitation);
    }

    /**
     * Sets the field for the given tag and returns this for chaining; unknown tags are ignored.
     * For tags 8 to 10, the cast to List<GroupMemberVO> checks only that the value is a List, so
     * wrong element types are not caught here and surface later as a ClassCastException where an
     * element is read.
     */
    public final GroupCommonInvFriendResp fillTagValue(int index, Object builder) {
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
            case 8:
                memberAdded = immutableCopyOf((List<GroupMemberVO>) builder);
                break;
            case 9:
                memberNeedVerification = immutableCopyOf((List<GroupMemberVO>) builder);
                break;
            case 10:
                memberNeedInvitation = immutableCopyOf((List<GroupMemberVO>) builder);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero marks the cache as empty. A field changed after the first nonzero result is not
        // reflected, so fill the fields before the message is hashed or put in a hash-based
        // collection.
        int currentHash = hashCode;
        if (currentHash == 0) {
            currentHash = (success != null ? success.hashCode() : 0);
            currentHash = currentHash * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            currentHash = currentHash * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            currentHash = currentHash * 37 + (resultView != null ? resultView.hashCode() : 0);
            currentHash = currentHash * 37 + (msgType != null ? msgType.hashCode() : 0);
            currentHash = currentHash * 37 + (followAction != null ? followAction.hashCode() : 0);
            currentHash = currentHash * 37 + (fullPage != null ? fullPage.hashCode() : 0);
            // A null list adds 1, which is the hash of an empty List, so a null list and an empty
            // one hash the same. With every field null the result is 0 through the seven scalars,
            // then 1, 1*37+1 = 38 and 38*37+1 = 1407.
            currentHash = currentHash * 37 + (memberAdded != null ? memberAdded.hashCode() : 1);
            currentHash = currentHash * 37 + (memberNeedVerification != null ? memberNeedVerification.hashCode() : 1);
            currentHash = currentHash * 37 + (memberNeedInvitation != null ? memberNeedInvitation.hashCode() : 1);
            hashCode = currentHash;
        }
        return currentHash;
    }

}
