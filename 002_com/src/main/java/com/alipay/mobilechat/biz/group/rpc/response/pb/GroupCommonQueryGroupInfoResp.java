/*
 * Holds one protobuf response on the Wire Message base class with the same eleven fields and tag
 * numbers as GroupCommonQueryAllJoinedGroupResp: success, result code and text, msgType,
 * followAction, fullPage, a group list, hasMore, lastSyncKey and syncMaxOpId. Every field starts
 * null. Fields are set directly, by the copy constructor, or by tag through fillTagValue. equals
 * and hashCode walk all eleven fields in tag order, and hashCode caches its result in Message's
 * hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GroupCommonQueryGroupInfoResp extends Message {
    /**
     * The DEFAULT_ values are never written into the fields by either constructor, so an unset
     * field reads as null.
     */
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FULLPAGE = "";
    public static final List DEFAULT_GROUP;
    /**
     * Assigned in the static block below, together with the other defaults declared without
     * initializers.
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
     * Protobuf field numbers; fillTagValue uses the same numbers as literal cases, so renumbering
     * one means editing its case as well.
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
        // Collections.emptyList() is a shared immutable list, so adding to the default group
        // throws UnsupportedOperationException.
        DEFAULT_GROUP = Collections.emptyList();
        DEFAULT_HASMORE = Boolean.valueOf(false);
        DEFAULT_LASTSYNCKEY = Long.valueOf(0);
    }

    public GroupCommonQueryGroupInfoResp() {
    }

    /**
     * A null message leaves every field null. Strings and wrapper values are immutable and are
     * shared as they are, while group is copied with Message's copyOf.
     */
    public GroupCommonQueryGroupInfoResp(GroupCommonQueryGroupInfoResp message) {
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
     * Compares all eleven fields pairwise through Message's equals helpers, in tag order, stopping
     * at the first difference. Null or any other class gives false.
     */
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupCommonQueryGroupInfoResp)) {
            return false;
        }
        GroupCommonQueryGroupInfoResp groupCommonQueryGroupInfoResp = (GroupCommonQueryGroupInfoResp) obj;
        if (!(equals((Object) this.success, (Object) groupCommonQueryGroupInfoResp.success) && equals((Object) this.resultCode, (Object) groupCommonQueryGroupInfoResp.resultCode) && equals((Object) this.resultDesc, (Object) groupCommonQueryGroupInfoResp.resultDesc) && equals((Object) this.resultView, (Object) groupCommonQueryGroupInfoResp.resultView) && equals((Object) this.msgType, (Object) groupCommonQueryGroupInfoResp.msgType) && equals((Object) this.followAction, (Object) groupCommonQueryGroupInfoResp.followAction) && equals((Object) this.fullPage, (Object) groupCommonQueryGroupInfoResp.fullPage) && equals(this.group, groupCommonQueryGroupInfoResp.group) && equals((Object) this.hasMore, (Object) groupCommonQueryGroupInfoResp.hasMore) && equals((Object) this.lastSyncKey, (Object) groupCommonQueryGroupInfoResp.lastSyncKey) && equals((Object) this.syncMaxOpId, (Object) groupCommonQueryGroupInfoResp.syncMaxOpId))) {
            equal = false;
        }
        return equal;
    }

    /**
     * Stores the value under the field for the given tag and returns this for chaining. Unknown
     * tags leave the message unchanged. A mismatched value type, such as a Boolean for tag 2,
     * throws ClassCastException. The group list is stored through immutableCopyOf.
     */
    public final GroupCommonQueryGroupInfoResp fillTagValue(int tag, Object value) {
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
     * Uses the inherited hashCode field as a cache where 0 means not yet computed, so a genuine
     * hash of 0 is recomputed on each call. Each field's hash is added to the running total, which
     * is then multiplied by 37.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash;
            // success's hash is the seed; the next step adds 0 and multiplies by 37.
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
            // A null group contributes 1, matching List.hashCode of an empty list, while a null
            // scalar contributes 0.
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
            // The final field is added without multiplying. With every field null: 0 through
            // fullPage, then (0+1)*37=37 for group, 37*37=1369 for hasMore, 1369*37=50653 for
            // lastSyncKey, and 50653+0 gives the result.
            result = hashCode + fieldHash;
            this.hashCode = result;
        }
        return result;
    }
}
