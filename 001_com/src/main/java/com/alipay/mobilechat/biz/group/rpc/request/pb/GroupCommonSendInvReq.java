/*
 * Models a Wire protobuf request made of one group id, a repeated list of invited user ids and a
 * repeated list of SendInvParam messages, on tags 1 to 3. fillTagValue maps those tags onto the
 * fields, and the copy constructor, equals and hashCode visit the fields in the same order.
 * hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GroupCommonSendInvReq extends Message {

    public static final String DEFAULT_GROUPID = "";
    public static final List<String> DEFAULT_INVITEUSERIDS = Collections.emptyList();
    public static final List<SendInvParam> DEFAULT_PARAMS = Collections.emptyList();

    public static final int TAG_GROUPID = 1;
    public static final int TAG_INVITEUSERIDS = 2;
    public static final int TAG_PARAMS = 3;

    @ProtoField(tag = TAG_GROUPID, type = Message.Datatype.STRING)
    public String groupId;

    @ProtoField(tag = TAG_INVITEUSERIDS, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
    public List<String> inviteUserIds;

    @ProtoField(tag = TAG_PARAMS, label = Message.Label.REPEATED)
    public List<SendInvParam> params;

    public GroupCommonSendInvReq() {
    }

    /**
     * A null source leaves all three fields null. Both lists go through the inherited copyOf
     * helper, and groupId is shared as a reference.
     */
    public GroupCommonSendInvReq(GroupCommonSendInvReq oth) {
        super();
        if (oth == null) {
            return;
        }
        this.groupId = oth.groupId;
        this.inviteUserIds = copyOf(oth.inviteUserIds);
        this.params = copyOf(oth.params);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupCommonSendInvReq)) {
            return false;
        }
        GroupCommonSendInvReq other = (GroupCommonSendInvReq) obj;
        return equals(this.groupId, other.groupId)
                && equals(this.inviteUserIds, other.inviteUserIds)
                && equals(this.params, other.params);
    }

    public final GroupCommonSendInvReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.groupId = (String) obj;
                break;
            case 2:
                this.inviteUserIds = immutableCopyOf((List) obj);
                break;
            case 3:
                this.params = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = this.hashCode;
        int i2 = i;
        if (i == 0) {
            int hashCode = this.groupId != null ? this.groupId.hashCode() : 0;
            int hashCode2 = this.inviteUserIds != null ? this.inviteUserIds.hashCode() : 1;
            int hashCode3 = this.params != null ? this.params.hashCode() : 1;
            // Both lists count as 1 when null and groupId counts as 0, so a request with no fields
            // set hashes to (0*37+1)*37+1 = 38.
            i = ((hashCode2 + (hashCode * 37)) * 37) + hashCode3;
            this.hashCode = i;
            i2 = i;
        }
        return i2;
    }
}
