/*
 * Holds one protobuf response on the Wire Message base class: a success flag, a numeric result
 * code, result strings, a group list, a hasMore flag, a Long lastSyncKey and a syncMaxOpId string.
 * Every field starts null. Fields are set directly, by the copy constructor, or by tag number 1 to
 * 11 through fillTagValue. equals and hashCode cover all eleven fields in tag order. hashCode
 * caches its result in the hashCode field inherited from Message.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GroupCommonQueryAllJoinedGroupResp extends Message {
    /**
     * Neither constructor assigns these DEFAULT_ values to the fields, so an unset field is null,
     * not "" or false.
     */
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FULLPAGE = "";
    public static final List DEFAULT_GROUP;
    /**
     * Left uninitialized here; the static block assigns this together with the other non-String
     * defaults that have no initializer.
     */
    public static final Boolean DEFAULT_HASMORE;
    public static final Long DEFAULT_LASTSYNCKEY;
    public static final String DEFAULT_MSGTYPE = "";
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_SYNCMAXOPID = "";
    /**
     * TAG_ numbers are the protobuf field numbers. fillTagValue repeats them as literal case
     * labels, so a renumbering must be made in both places.
     */
    public static final int TAG_FOLLOWACTION = 6;
    public static final int TAG_FULLPAGE = 7;
    public static final int TAG_GROUP = 8;
    public static final int TAG_HASMORE = 9;
    public static final int TAG_LASTSYNCKEY = 10;
    public static final int TAG_MSGTYPE = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_SYNCMAXOPID = 11;
    public String followAction;
    public String fullPage;
    public List group;
    public Boolean hasMore;
    public Long lastSyncKey;
    public String msgType;
    public Integer resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;
    public String syncMaxOpId;

    static {
        DEFAULT_RESULTCODE = Integer.valueOf(0);
        // The empty default group list is the shared immutable Collections.emptyList(), so adding
        // to it throws UnsupportedOperationException.
        DEFAULT_GROUP = Collections.emptyList();
        DEFAULT_HASMORE = Boolean.valueOf(false);
        DEFAULT_LASTSYNCKEY = Long.valueOf(0);
    }

    public GroupCommonQueryAllJoinedGroupResp() {
    }

    /**
     * A null message leaves all eleven fields null. Scalar wrappers and Strings are immutable and
     * shared as they are; only group goes through Message's copyOf.
     */
    public GroupCommonQueryAllJoinedGroupResp(GroupCommonQueryAllJoinedGroupResp message) {
        super();
        if (message != null) {
            this.success = message.success;
            this.resultCode = message.resultCode;
            this.resultDesc = message.resultDesc;
            this.resultView = message.resultView;
            this.msgType = message.msgType;
            this.followAction = message.followAction;
            this.fullPage = message.fullPage;
            this.group = copyOf(message.group);
            this.hasMore = message.hasMore;
            this.lastSyncKey = message.lastSyncKey;
            this.syncMaxOpId = message.syncMaxOpId;
        }
    }

    /**
     * Equal only if all eleven fields match pairwise through Message's equals helpers, checked in
     * tag order and stopping at the first mismatch. A null argument, or an object of any other
     * class, returns false.
     */
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupCommonQueryAllJoinedGroupResp)) {
            return false;
        }
        GroupCommonQueryAllJoinedGroupResp groupCommonQueryAllJoinedGroupResp = (GroupCommonQueryAllJoinedGroupResp) obj;
        if (!(equals((Object) this.success, (Object) groupCommonQueryAllJoinedGroupResp.success) && equals((Object) this.resultCode, (Object) groupCommonQueryAllJoinedGroupResp.resultCode) && equals((Object) this.resultDesc, (Object) groupCommonQueryAllJoinedGroupResp.resultDesc) && equals((Object) this.resultView, (Object) groupCommonQueryAllJoinedGroupResp.resultView) && equals((Object) this.msgType, (Object) groupCommonQueryAllJoinedGroupResp.msgType) && equals((Object) this.followAction, (Object) groupCommonQueryAllJoinedGroupResp.followAction) && equals((Object) this.fullPage, (Object) groupCommonQueryAllJoinedGroupResp.fullPage) && equals(this.group, groupCommonQueryAllJoinedGroupResp.group) && equals((Object) this.hasMore, (Object) groupCommonQueryAllJoinedGroupResp.hasMore) && equals((Object) this.lastSyncKey, (Object) groupCommonQueryAllJoinedGroupResp.lastSyncKey) && equals((Object) this.syncMaxOpId, (Object) groupCommonQueryAllJoinedGroupResp.syncMaxOpId))) {
            equal = false;
        }
        return equal;
    }

    /**
     * Assigns the field for one protobuf tag number and returns this for chaining. Tags outside 1
     * to 11 are ignored without error. A value whose type does not fit the tag's field, such as a
     * String for tag 10, throws ClassCastException. The group list is stored through
     * immutableCopyOf.
     */
    public final GroupCommonQueryAllJoinedGroupResp fillTagValue(int tag, Object value) {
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
                this.group = immutableCopyOf((List) value);
                break;
            case 9:
                this.hasMore = (Boolean) value;
                break;
            case 10:
                this.lastSyncKey = (Long) value;
                break;
            case 11:
                this.syncMaxOpId = (String) value;
                break;
        }
        return this;
    }

    /**
     * The hash is cached in the hashCode field inherited from Message, with 0 meaning not yet
     * computed, so a hash that really is 0 is recomputed each call. Each field's hash is added to
     * the running total, which is then multiplied by 37.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash;
            // success's hash seeds the total; the next line adds 0 and scales it.
            int hashCode = this.success != null ? this.success.hashCode() : 0;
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
            // A null group adds 1, which is the value List.hashCode gives an empty list, so null
            // and empty group lists hash the same. Null scalars add 0.
            if (this.group != null) {
                fieldHash = this.group.hashCode();
            } else {
                fieldHash = 1;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.hasMore != null) {
                fieldHash = this.hasMore.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.lastSyncKey != null) {
                fieldHash = this.lastSyncKey.hashCode();
            } else {
                fieldHash = 0;
            }
            hashCode = (hashCode + fieldHash) * 37;
            if (this.syncMaxOpId != null) {
                fieldHash = this.syncMaxOpId.hashCode();
            } else {
                fieldHash = 0;
            }
            // The last field gets no final *37. With every field null: 0 through fullPage, group
            // gives (0+1)*37=37, hasMore gives 37*37=1369, lastSyncKey gives 1369*37=50653, and
            // syncMaxOpId adds 0, so the result is 50653.
            result = hashCode + fieldHash;
            this.hashCode = result;
        }
        return result;
    }
}
