/*
 * Holds the reply to sending a group invitation as a Wire protobuf message: a success flag, a
 * result code and texts, follow-up fields, and three member lists. A parser fills an empty
 * instance one field at a time through fillTagValue, keyed by the TAG_ numbers, and the copy
 * constructor clones an existing reply. equals and hashCode both walk the fields in tag order.
 * hashCode caches its result in the hashCode field inherited from Message, so the public fields
 * should not change once it has been called.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GroupCommonSendInvResp extends Message {
    /**
     * These defaults are paired with the tags, but no shown constructor writes them into the
     * fields, so a freshly built instance holds null in every field.
     */
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FULLPAGE = "";
    public static final List DEFAULT_MEMBERADDED = Collections.emptyList();
    public static final List DEFAULT_MEMBERNEEDINVITATION = Collections.emptyList();
    public static final List DEFAULT_MEMBERNEEDVERIFICATION = Collections.emptyList();
    public static final String DEFAULT_MSGTYPE = "";
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    /**
     * Tag numbers are the protobuf field numbers; memberNeedVerification is 9 and
     * memberNeedInvitation is 10, which is the reverse of their declaration order below.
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
    /**
     * The three lists are raw List, so their element type is not checked here; fillTagValue stores
     * whatever list it is given after passing it through immutableCopyOf.
     */
    public List memberAdded;
    public List memberNeedInvitation;
    public List memberNeedVerification;
    public String msgType;
    public Integer resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    /**
     * A null argument yields an instance with every field null; scalar fields are assigned by
     * reference, while the lists pass through Message's copyOf helper.
     */
    public GroupCommonSendInvResp(GroupCommonSendInvResp groupCommonSendInvResp) {
        super();
        if (groupCommonSendInvResp != null) {
            this.success = groupCommonSendInvResp.success;
            this.resultCode = groupCommonSendInvResp.resultCode;
            this.resultDesc = groupCommonSendInvResp.resultDesc;
            this.resultView = groupCommonSendInvResp.resultView;
            this.msgType = groupCommonSendInvResp.msgType;
            this.followAction = groupCommonSendInvResp.followAction;
            this.fullPage = groupCommonSendInvResp.fullPage;
            this.memberAdded = copyOf(groupCommonSendInvResp.memberAdded);
            this.memberNeedVerification = copyOf(groupCommonSendInvResp.memberNeedVerification);
            this.memberNeedInvitation = copyOf(groupCommonSendInvResp.memberNeedInvitation);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupCommonSendInvResp)) {
            return false;
        }
        GroupCommonSendInvResp groupCommonSendInvResp = (GroupCommonSendInvResp) obj;
        // Compares all ten fields in tag order with Message's two-argument equals helper and stops
        // at the first mismatch.
        return equals(this.success, groupCommonSendInvResp.success) && equals(this.resultCode, groupCommonSendInvResp.resultCode) && equals(this.resultDesc, groupCommonSendInvResp.resultDesc) && equals(this.resultView, groupCommonSendInvResp.resultView) && equals(this.msgType, groupCommonSendInvResp.msgType) && equals(this.followAction, groupCommonSendInvResp.followAction) && equals(this.fullPage, groupCommonSendInvResp.fullPage) && equals(this.memberAdded, groupCommonSendInvResp.memberAdded) && equals(this.memberNeedVerification, groupCommonSendInvResp.memberNeedVerification) && equals(this.memberNeedInvitation, groupCommonSendInvResp.memberNeedInvitation);
    }

    /**
     * Sets the field for tag i and returns this, so calls can be chained; a tag outside 1 to 10 is
     * ignored without error, and an obj of the wrong type throws ClassCastException at the cast.
     */
    public final GroupCommonSendInvResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (Integer) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.resultView = (String) obj;
                break;
            case 5:
                this.msgType = (String) obj;
                break;
            case 6:
                this.followAction = (String) obj;
                break;
            case 7:
                this.fullPage = (String) obj;
                break;
            case 8:
                // List tags store the result of immutableCopyOf, not the list that was passed in.
                this.memberAdded = immutableCopyOf((List) obj);
                break;
            case 9:
                this.memberNeedVerification = immutableCopyOf((List) obj);
                break;
            case 10:
                this.memberNeedInvitation = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached value of zero means the hash has not been computed yet, so a reply whose real
        // hash is 0 is recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Folds the fields in tag order as h = h*37 + fieldHash; null scalars add 0 but null lists
        // add 1. With every field null, the scalars leave 0, then the lists give 1*37 + 1 = 38 and
        // 38*37 + 1 = 1407.
        Object obj = this.success;
        hashCode = ((obj != null ? obj.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
        Object obj2 = this.resultDesc;
        hashCode = (((obj2 != null ? obj2.hashCode() : 0) + (hashCode * 37)) * 37) + (this.resultView != null ? this.resultView.hashCode() : 0);
        Object obj3 = this.msgType;
        hashCode = (((obj3 != null ? obj3.hashCode() : 0) + (hashCode * 37)) * 37) + (this.followAction != null ? this.followAction.hashCode() : 0);
        Object obj4 = this.fullPage;
        hashCode = (hashCode * 37) + (obj4 != null ? obj4.hashCode() : 0);
        List list = this.memberAdded;
        hashCode = (((list != null ? list.hashCode() : 1) + (hashCode * 37)) * 37) + (this.memberNeedVerification != null ? this.memberNeedVerification.hashCode() : 1);
        List list2 = this.memberNeedInvitation;
        hashCode = (hashCode * 37) + (list2 != null ? list2.hashCode() : 1);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Leaves every field null, ready for fillTagValue to fill in.
     */
    public GroupCommonSendInvResp() {
    }
}
