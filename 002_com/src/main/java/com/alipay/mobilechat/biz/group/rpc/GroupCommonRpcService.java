/*
 * Declares a group RPC contract covering a group's life cycle: creating it, inviting friends and
 * sending invitations, joining through an invitation, removing members or leaving, and querying
 * one group or all joined groups. Each of its eight methods takes one GroupCommon request from
 * request.pb and returns the response with the same name stem from response.pb. Adding an
 * operation therefore means adding a matching pair in both packages. The interface holds no state
 * and enforces no call order, and unlike ExitGroupRpcService it carries no annotations.
 */
package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobilechat.biz.group.rpc.request.pb.GroupCommonCreateReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.GroupCommonDelMemberReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.GroupCommonEnterByInvReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.GroupCommonExitReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.GroupCommonInvFriendReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.GroupCommonQueryAllJoinedGroupReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.GroupCommonQueryGroupInfoReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.GroupCommonSendInvReq;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupCommonCreateResp;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupCommonDelMemberResp;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupCommonEnterByInvResp;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupCommonExitResp;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupCommonInvFriendResp;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupCommonQueryAllJoinedGroupResp;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupCommonQueryGroupInfoResp;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupCommonSendInvResp;

/**
 * Its exit and queryAllJoinedGroup share names with ExitGroupRpcService.exit and
 * GroupRpcService.queryAllJoinedGroup but use different parameter and result types, so callers
 * cannot switch between them without converting.
 */
public interface GroupCommonRpcService {

    /**
     * 邀请好友
     * @param request GroupCommonInvFriendReq
     * @return GroupCommonInvFriendResp
     */
    GroupCommonInvFriendResp invFriend(GroupCommonInvFriendReq request);

    /**
     * 创建组
     * @param request GroupCommonCreateReq
     * @return GroupCommonCreateResp
     */
    GroupCommonCreateResp create(GroupCommonCreateReq request);

    /**
     * 退出组
     * @param request GroupCommonExitReq
     * @return GroupCommonExitResp
     */
    GroupCommonExitResp exit(GroupCommonExitReq request);

    /**
     * 发送邀请
     * @param req GroupCommonSendInvReq
     * @return GroupCommonSendInvResp
     */
    GroupCommonSendInvResp sendInv(GroupCommonSendInvReq req);

    /**
     * 通过邀请进组
     * @param req GroupCommonEnterByInvReq
     * @return GroupCommonEnterByInvResp
     */
    GroupCommonEnterByInvResp enterByinv(GroupCommonEnterByInvReq req);

    /**
     * 删除组成员
     * @param req GroupCommonDelMemberReq
     * @return GroupCommonDelMemberResp
     */
    GroupCommonDelMemberResp delMember(GroupCommonDelMemberReq req);

    /**
     * 查询组信息
     * @param req GroupCommonQueryGroupInfoReq
     * @return GroupCommonQueryGroupInfoResp
     */
    GroupCommonQueryGroupInfoResp queryGroupInfo(GroupCommonQueryGroupInfoReq req);

    /**
     * 查询已加群的所有群
     * @param req GroupCommonQueryAllJoinedGroupReq
     * @return GroupCommonQueryAllJoinedGroupResp
     */
    GroupCommonQueryAllJoinedGroupResp queryAllJoinedGroup(GroupCommonQueryAllJoinedGroupReq req);
}
