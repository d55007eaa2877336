/*
 * Remote interface for inviting friends into a group and for joining through an invitation; each
 * call is mapped by @OperationType and marked @CheckLogin.
 */
package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.group.rpc.request.GroupInvitationReq;
import com.alipay.mobilechat.biz.group.rpc.request.InviteFriendToGroupReq;
import com.alipay.mobilechat.biz.group.rpc.response.InviteFriendToGroupRes;
import com.alipay.mobilechat.common.service.facade.result.CommonResult;

public interface InviteFriendsRpcService {
    
    /**
     * Takes one groupId and the list of user ids to invite.
     */
    @OperationType("alipay.mobilechat.group.inviteFriend")
    @CheckLogin
    InviteFriendToGroupRes invite(InviteFriendToGroupReq inviteFriendToGroupReq);
    
    @OperationType("alipay.mobilechat.group.enterByInvitation")
    @CheckLogin
    CommonResult enterGroupByInvitation(GroupInvitationReq groupInvitationReq);

    /**
     * Uses the same request as enterGroupByInvitation, but the reply comes back as a String.
     */
    @OperationType("alipay.mobilechat.group.enterByInvitationJSON")
    @CheckLogin
    String enterGroupByInvitationReturnJSON(GroupInvitationReq groupInvitationReq);

    /**
     * Shares its request and result types with invite but maps to a different operation.
     */
    @OperationType("alipay.mobilechat.group.sendInvitation")
    @CheckLogin
    InviteFriendToGroupRes sendInvitations(InviteFriendToGroupReq inviteFriendToGroupReq);
}
