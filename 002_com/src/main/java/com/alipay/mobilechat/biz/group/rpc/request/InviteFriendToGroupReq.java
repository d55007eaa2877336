/*
 * Serializable request bean pairing a group id with the list of user ids to invite.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.List;

public class InviteFriendToGroupReq extends ToStringObj implements Serializable {
    public List<String> inviteUserIds;
    public String groupId;
}
