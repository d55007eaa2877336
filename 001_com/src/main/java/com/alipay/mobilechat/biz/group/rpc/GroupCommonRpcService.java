/*
 * Declares the client-side calls for common group operations: inviting, joining by invitation,
 * listing joined groups, creating, removing members, inviting friends, querying group info and
 * leaving. Each method pairs one GroupCommon request with its matching response type. Each is
 * bound by @OperationType to a name under alipay.mobilechat.group.common. All eight carry
 * @CheckLogin. The interface keeps no state and imposes no order between calls.
 */
package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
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

public interface GroupCommonRpcService {
    
    @CheckLogin
    @OperationType("alipay.mobilechat.group.common.sendInv")
    public GroupCommonSendInvResp sendInv(GroupCommonSendInvReq req);
    
    /**
     * The operation string keeps the lower-case i of enterByinv as written; the annotation string,
     * not the Java name, is what identifies the call.
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.group.common.enterByinv")
    public GroupCommonEnterByInvResp enterByinv(GroupCommonEnterByInvReq req);
    
    @CheckLogin
    @OperationType("alipay.mobilechat.group.common.queryAllJoinedGroup")
    public GroupCommonQueryAllJoinedGroupResp queryAllJoinedGroup(GroupCommonQueryAllJoinedGroupReq req);
    
    @CheckLogin
    @OperationType("alipay.mobilechat.group.common.create")
    public GroupCommonCreateResp create(GroupCommonCreateReq req);
    
    
    /**
     * The Java name delMember differs from the bound operation name deleteMember. Callers use the
     * former, while the call goes out under the latter.
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.group.common.deleteMember")
    public GroupCommonDelMemberResp delMember(GroupCommonDelMemberReq req);
    
    @CheckLogin
    @OperationType("alipay.mobilechat.group.common.invFriend")
    public GroupCommonInvFriendResp invFriend(GroupCommonInvFriendReq req);
    
    @CheckLogin
    @OperationType("alipay.mobilechat.group.common.queryGroupInfo")
    public GroupCommonQueryGroupInfoResp queryGroupInfo(GroupCommonQueryGroupInfoReq req);
    
    
    /**
     * Named exit like DisGroupRpcService.exit, but bound to group.common.exit with its own request
     * and response types, so the two methods are not interchangeable.
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.group.common.exit")
    public GroupCommonExitResp exit(GroupCommonExitReq req);

}
