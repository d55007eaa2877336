/*
 * Result of inviting friends to a group, splitting the invited users into three GroupMemberVO
 * lists: added at once, needing their consent, and needing verification.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class InviteFriendToGroupRes extends CommonResult implements Serializable {

    /**
     * 可直接被拉入群的用户列表
     */
    public List<GroupMemberVO> memberAdded;

    /**
     * 需要对方同意的用户列表
     */
    public List<GroupMemberVO> memberNeedInvitation;

    /**
     * 需要验证的用户列表
     */
    public List<GroupMemberVO> memberNeedVerification;
}
