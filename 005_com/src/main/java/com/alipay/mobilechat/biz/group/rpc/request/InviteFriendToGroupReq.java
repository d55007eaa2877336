/*
 * Request holding one groupId and a list of invitee user ids, shared by invite and
 * sendInvitations.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.List;

public class InviteFriendToGroupReq extends ToStringObj implements Serializable {
    
    public String groupId;
    
    public List<String> inviteUserIds;

}
