/*
 * Carries one page of the groups a user has joined as a Wire protobuf message: the seven status
 * fields shared with the other group responses, a repeated list of GroupVO, a hasMore flag and two
 * sync fields, an int64 key and a string. Fields are set by tag number through fillTagValue or
 * copied from another instance by the copy constructor. The list goes through the base class's
 * copyOf in the copy constructor and through immutableCopyOf in fillTagValue. equals and hashCode
 * cover all eleven fields, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GroupCommonQueryAllJoinedGroupResp extends Message {

    /**
     * Default values paired by name with the fields: false for both flags, zero for the code and
     * the sync key, the empty string for text, and an immutable empty list for the groups.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_MSGTYPE = "";
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FULLPAGE = "";
    public static final List<GroupVO> DEFAULT_GROUP = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = false;
    public static final Long DEFAULT_LASTSYNCKEY = 0L;
    public static final String DEFAULT_SYNCMAXOPID = "";

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_MSGTYPE = 5;
    public static final int TAG_FOLLOWACTION = 6;
    public static final int TAG_FULLPAGE = 7;
    public static final int TAG_GROUP = 8;
    public static final int TAG_HASMORE = 9;
    public static final int TAG_LASTSYNCKEY = 10;
    public static final int TAG_SYNCMAXOPID = 11;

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
     * Joined group
     */
    @ProtoField(tag = 8, label = Message.Label.REPEATED)
    public List<GroupVO> group;

    /**
     * Are there any more
     */
    @ProtoField(tag = 9, type = Message.Datatype.BOOL)
    public Boolean hasMore;

    /**
     * Declared INT64, so it is held in a Long rather than an Integer.
     */
    @ProtoField(tag = 10, type = Message.Datatype.INT64)
    public Long lastSyncKey;

    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String syncMaxOpId;


    public GroupCommonQueryAllJoinedGroupResp() {
    }

    /**
     * A null argument leaves every field null; otherwise scalar references are taken over directly
     * and only the group list goes through copyOf.
     */
    public GroupCommonQueryAllJoinedGroupResp(GroupCommonQueryAllJoinedGroupResp builder) {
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
        this.group = copyOf(builder.group);
        this.hasMore = builder.hasMore;
        this.lastSyncKey = builder.lastSyncKey;
        this.syncMaxOpId = builder.syncMaxOpId;
    }

    @Override
    public final boolean equals(Object builder) {
        if (builder == this) {
            return true;
        }
        // instanceof rejects null and other types, so the cast after it is safe to perform.
        if (!(builder instanceof GroupCommonQueryAllJoinedGroupResp)) {
            return false;
        }
        GroupCommonQueryAllJoinedGroupResp other = (GroupCommonQueryAllJoinedGroupResp) builder;
        return equals(this.success, other.success)
                && equals(this.resultCode, other.resultCode)
                && equals(this.resultDesc, other.resultDesc)
                && equals(this.resultView, other.resultView)
                && equals(this.msgType, other.msgType)
                && equals(this.followAction, other.followAction)
                && equals(this.fullPage, other.fullPage)
                && equals(this.group, other.group)
                && equals(this.hasMore, other.hasMore)
                && equals(this.lastSyncKey, other.lastSyncKey)
                && equals(this.syncMaxOpId, other.syncMaxOpId);
    }

    /**
     * Sets the field for the given tag and returns this for chaining; any tag outside 1 to 11 is
     * ignored. A value of the wrong type throws ClassCastException, except for tag 8, where the
     * generic cast checks only that the value is a List.
     */
    public final GroupCommonQueryAllJoinedGroupResp fillTagValue(int index, Object builder) {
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
                group = immutableCopyOf((List<GroupVO>) builder);
                break;
            case 9:
                hasMore = (Boolean) builder;
                break;
            case 10:
                lastSyncKey = (Long) builder;
                break;
            case 11:
                syncMaxOpId = (String) builder;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so fields changed after the first nonzero result leave the
        // cached hash unchanged.
        int currentHash = hashCode;
        if (currentHash == 0) {
            currentHash = (success != null ? success.hashCode() : 0);
            currentHash = currentHash * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            currentHash = currentHash * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            currentHash = currentHash * 37 + (resultView != null ? resultView.hashCode() : 0);
            currentHash = currentHash * 37 + (msgType != null ? msgType.hashCode() : 0);
            currentHash = currentHash * 37 + (followAction != null ? followAction.hashCode() : 0);
            currentHash = currentHash * 37 + (fullPage != null ? fullPage.hashCode() : 0);
            // A null group list adds 1, the same as an empty List. With every field null the hash
            // goes 0 through the seven scalars, then 1, 37, 1369 and finally 50653, which is 37
            // cubed.
            currentHash = currentHash * 37 + (group != null ? group.hashCode() : 1);
            currentHash = currentHash * 37 + (hasMore != null ? hasMore.hashCode() : 0);
            // Long.hashCode folds the high and low 32 bits together, so a small key such as 5 adds
            // just 5.
            currentHash = currentHash * 37 + (lastSyncKey != null ? lastSyncKey.hashCode() : 0);
            currentHash = currentHash * 37 + (syncMaxOpId != null ? syncMaxOpId.hashCode() : 0);
            hashCode = currentHash;
        }
        return currentHash;
    }

}
