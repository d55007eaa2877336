package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobilechat.biz.group.rpc.request.GroupInvitationReq;
import com.alipay.mobilechat.biz.group.rpc.request.InviteFriendToGroupReq;
import com.alipay.mobilechat.biz.group.rpc.response.InviteFriendToGroupRes;
import com.alipay.mobilechat.common.service.facade.result.CommonResult;

/**
 * 邀请好友加入群聊接口
 *
 */
public interface InviteFriendsRpcService {

    /**
     * 邀请
     * @param req
     * @return
     */
    InviteFriendToGroupRes invite(InviteFriendToGroupReq req);

    /**
     * 发送邀请
     * @param req
     * @return
     */
    InviteFriendToGroupRes sendInvitations(InviteFriendToGroupReq req);

    /**
     * 通过邀请进组
     * @param req
     * @return
     */
    CommonResult enterGroupByInvitation(GroupInvitationReq req);

    /**
     * 通过邀请进组
     * @param req
     * @return
     */
    String enterGroupByInvitationReturnJSON(GroupInvitationReq req);

}
