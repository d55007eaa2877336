/*
 * Declares the client-side calls for core group management: assigning, creating groups with QR
 * codes, querying group info, issuing and stopping share codes and QR codes, removing members, and
 * changing the name or config. Every method carries @CheckLogin, and its @OperationType string
 * names the remote call. Two distinct CommonResult types are in use. The imported pb one is
 * returned by assign and stopGroupSharecode. The facade one is written out in full for the
 * remaining four, because both share a simple name.
 */
package com.alipay.mobilechat.biz.group.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilechat.biz.group.rpc.request.DeleteMemberReq;
import com.alipay.mobilechat.biz.group.rpc.request.GroupConfigModifyReq;
import com.alipay.mobilechat.biz.group.rpc.request.GroupQrcodeCreateReq;
import com.alipay.mobilechat.biz.group.rpc.request.GroupStopQrcodeReq;
import com.alipay.mobilechat.biz.group.rpc.request.GroupUpdateReq;
import com.alipay.mobilechat.biz.group.rpc.request.QueryGroupInfoReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.AssignReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.CreateShareCodeReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.StopShareCodeReq;
import com.alipay.mobilechat.biz.group.rpc.response.CreateGroupAndQrCodeResult;
import com.alipay.mobilechat.biz.group.rpc.response.GroupQrcodeResult;
import com.alipay.mobilechat.biz.group.rpc.response.GroupResult;
import com.alipay.mobilechat.biz.group.rpc.response.pb.CommonResult;
import com.alipay.mobilechat.biz.group.rpc.response.pb.CreateShareCodeResult;

public interface GroupRpcService {

    @CheckLogin
    @OperationType("alipay.mobilechat.group.assign")
    public CommonResult assign(AssignReq assignReq);

    /**
     * 创建群并分享二维码
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.group.createAndQrcode")
    public CreateGroupAndQrCodeResult createGroupAndShareQrCode();
    
    /**
     * 创建群withQrCode
     * @param req
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.group.qrcode")
    public GroupQrcodeResult createGroupQrcode(GroupQrcodeCreateReq req);
    
    /**
     * 查询群信息
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.group.query")
    public GroupResult queryGroupInfo(QueryGroupInfoReq args);

    /**
     * Takes the user id as a bare long rather than a request object, and returns the same
     * GroupResult type as queryGroupInfo.
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.group.queryAllJoinedGroup")
    public GroupResult queryAllJoinedGroup(long extUserId);

    /**
     * Bound to alipay.mobilechat.createToken, outside the group namespace, so the operation name
     * does not mirror the method name.
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.createToken")
    public CreateShareCodeResult createShareCode(CreateShareCodeReq createShareCode);

    /**
     * Stopping a share code returns the pb CommonResult, unlike stopGroupQrcode below, so callers
     * of the two read different result types.
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.group.stopShareCode")
    public CommonResult stopGroupSharecode(StopShareCodeReq stopShareCode);

    @CheckLogin
    @OperationType("alipay.mobilechat.group.stopQrcode")
    public com.alipay.mobilechat.common.service.facade.result.CommonResult stopGroupQrcode(GroupStopQrcodeReq groupStopQrcodeReq);
    
    @CheckLogin
    @OperationType("alipay.mobilechat.group.deleteMember")
    public com.alipay.mobilechat.common.service.facade.result.CommonResult deleteMember(DeleteMemberReq deleteMemberReq);
    
    /**
     * The operation name modify.groupName does not follow the group.* pattern used by the other
     * methods here.
     */
    @CheckLogin
    @OperationType("alipay.mobilechat.modify.groupName")
    public com.alipay.mobilechat.common.service.facade.result.CommonResult modifyGroupName(GroupUpdateReq groupUpdateReq);
    
    @CheckLogin
    @OperationType("alipay.mobilechat.group.modifyGroupConfig")
    public com.alipay.mobilechat.common.service.facade.result.CommonResult modifyGroupConfig(GroupConfigModifyReq groupUpdateReq);
}
