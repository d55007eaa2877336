/*
 * Declares the remote group operations: creating a group together with a QR code, issuing and
 * stopping QR codes, querying one or all joined groups, renaming, removing a member and changing
 * group settings. Each method is bound by its @OperationType string to a named remote operation
 * and is marked @CheckLogin. Each call except createGroupAndShareQrCode takes one argument,
 * usually a request object. stopGroupQrcode picks its target by the qrcode string in
 * GroupStopQrcodeReq rather than by a group id.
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
import com.alipay.mobilechat.biz.group.rpc.response.CreateGroupAndQrCodeResult;
import com.alipay.mobilechat.biz.group.rpc.response.GroupQrcodeResult;
import com.alipay.mobilechat.biz.group.rpc.response.GroupResult;
import com.alipay.mobilechat.common.service.facade.result.CommonResult;

public interface GroupRpcService {

    /**
     * 创建群和群二维码
     *
     */
    @OperationType("alipay.mobilechat.group.createAndQrcode")
    @CheckLogin
    CreateGroupAndQrCodeResult createGroupAndShareQrCode();

    /**
     * Issues a QR code for an existing group given by the request's groupId, whereas
     * createGroupAndShareQrCode builds a new group as well.
     */
    @OperationType("alipay.mobilechat.group.qrcode")
    @CheckLogin
    GroupQrcodeResult createGroupQrcode(GroupQrcodeCreateReq createReq);

    /**
     * 停用群二维码
     *
     */
    @OperationType("alipay.mobilechat.group.stopQrcode")
    @CheckLogin
    CommonResult stopGroupQrcode(GroupStopQrcodeReq stopReq);

    /**
     * 根据群id查询群信息
     */
    @OperationType("alipay.mobilechat.group.query")
    @CheckLogin
    GroupResult queryGroupInfo(QueryGroupInfoReq queryReq);

    /**
     * 查询用户加入的所有群
     *
     */
    @OperationType("alipay.mobilechat.group.queryAllJoinedGroup")
    @CheckLogin
    GroupResult queryAllJoinedGroup(long version);

    /**
     * 修改群名称
     */
    @OperationType("alipay.mobilechat.modify.groupName")
    @CheckLogin
    CommonResult modifyGroupName(GroupUpdateReq groupUpdateReq);

    /**
     * 群主踢人
     */
    @OperationType("alipay.mobilechat.group.deleteMember")
    @CheckLogin
    CommonResult deleteMember(DeleteMemberReq deleteMemberReq);

    /**
     * 更新群设置
     */
    @OperationType("alipay.mobilechat.group.modifyGroupConfig")
    @CheckLogin
    CommonResult modifyGroupConfig(GroupConfigModifyReq configModifyReq);
}
