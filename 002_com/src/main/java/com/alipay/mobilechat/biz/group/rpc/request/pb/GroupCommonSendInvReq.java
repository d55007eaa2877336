/*
 * Carries an invitation request as a Wire protobuf message: a group id string, a list of invited
 * user ids and a list of parameters, bound to tags 1, 2 and 3. fillTagValue sets fields by tag
 * while a message is decoded, and the copy constructor clones an existing request. equals and
 * hashCode compare and hash the three fields in tag order, with the hash cached in the inherited
 * hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GroupCommonSendInvReq extends Message
{
    public static final String DEFAULT_GROUPID = "";
    public static final List DEFAULT_INVITEUSERIDS = Collections.emptyList();
    public static final List DEFAULT_PARAMS = Collections.emptyList();
    public static final int TAG_GROUPID = 1;
    public static final int TAG_INVITEUSERIDS = 2;
    public static final int TAG_PARAMS = 3;
    public String groupId;
    public List inviteUserIds;
    public List params;
    
    public GroupCommonSendInvReq() {}
    
    /**
     * A null source leaves every field null; both lists pass through copyOf rather than being
     * assigned directly.
     */
    public GroupCommonSendInvReq(final GroupCommonSendInvReq groupCommonSendInvReq) {
        super();
        if (groupCommonSendInvReq != null) {
            this.groupId = groupCommonSendInvReq.groupId;
            this.inviteUserIds = (List)copyOf(groupCommonSendInvReq.inviteUserIds);
            this.params = (List)copyOf(groupCommonSendInvReq.params);
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof GroupCommonSendInvReq && equals(this.groupId, ((GroupCommonSendInvReq)o).groupId) && equals(this.inviteUserIds, ((GroupCommonSendInvReq)o).inviteUserIds) && equals(this.params, ((GroupCommonSendInvReq)o).params));
    }
    
    /**
     * Unknown tags are ignored and this is returned for chaining; a value of the wrong type throws
     * ClassCastException.
     */
    public final GroupCommonSendInvReq fillTagValue(final int tag, final Object o) {
        switch (tag) {
            case 1: {
                this.groupId = (String)o;
                break;
            }
            case 2: {
                // Both repeated fields go through immutableCopyOf instead of keeping the list
                // passed in.
                this.inviteUserIds = immutableCopyOf((List)o);
                break;
            }
            case 3: {
                this.params = immutableCopyOf((List)o);
                break;
            }
        }
        return this;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        // 0 marks the cache as empty, so the hash is rebuilt whenever it is 0, and field changes
        // after the first call are not reflected.
        if ((hashCode = this.hashCode) == 0) {
            String unused = null;
            int groupIdHash;
            if (this.groupId != null) {
                groupIdHash = this.groupId.hashCode();
            }
            else {
                groupIdHash = 0;
                unused = null;
            }
            final int afterGroupId = groupIdHash * 37;
            int inviteUserIdsHash;
            if (this.inviteUserIds != null) {
                inviteUserIdsHash = this.inviteUserIds.hashCode();
            }
            else {
                // Null lists count as 1, a null groupId as 0; groupId "a" with both lists null
                // gives (97*37+1)*37+1 = 132831.
                inviteUserIdsHash = 1;
            }
            final int afterInviteUserIds = (inviteUserIdsHash + afterGroupId) * 37;
            int paramsHash;
            if (this.params != null) {
                paramsHash = this.params.hashCode();
            }
            else {
                paramsHash = 1;
            }
            hashCode = afterInviteUserIds + paramsHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
