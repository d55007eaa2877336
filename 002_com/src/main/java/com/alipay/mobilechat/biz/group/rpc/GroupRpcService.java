package com.alipay.mobilechat.biz.group.rpc;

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

/**
 * Rpc Service For Group.
 */
public interface GroupRpcService {

    /**
     * 查询组信息
     * 
     * @param queryGroupInfoReq QueryGroupInfoReq
     * @return GroupResult
     */
    public GroupResult queryGroupInfo(QueryGroupInfoReq queryGroupInfoReq);

    /**
     * 取某个用户的群信息
     *
     * @param userId long
     * @return GroupResult
     */
    public GroupResult queryAllJoinedGroup(long userId);

    /**
     * 修改群设置
     * 
     * @param groupConfigModifyReq GroupConfigModifyReq
     * @return CommonResult
     */
    public com.alipay.mobilechat.common.service.facade.result.CommonResult modifyGroupConfig(GroupConfigModifyReq groupConfigModifyReq);

    /**
     * 修改群名
     *
     * @param groupUpdateReq GroupUpdateReq
     * @return CommonResult
     */
    public com.alipay.mobilechat.common.service.facade.result.CommonResult modifyGroupName(GroupUpdateReq groupUpdateReq);

    /**
     * 创建群二维码
     *
     * @param groupQrcodeCreateReq GroupQrcodeCreateReq
     * @return GroupQrcodeResult
     */
    public GroupQrcodeResult createGroupQrcode(GroupQrcodeCreateReq groupQrcodeCreateReq);

    /**
     * 关闭群二维码
     *
     * @param groupStopQrcodeReq GroupStopQrcodeReq
     * @return
     */
    public com.alipay.mobilechat.common.service.facade.result.CommonResult stopGroupQrcode(GroupStopQrcodeReq groupStopQrcodeReq);

    /**
     * 创建群并生成分享二维码
     *
     * @return
     */
    public CreateGroupAndQrCodeResult createGroupAndShareQrCode();

    /**
     * 创建分享码
     *
     * @param createShareCodeReq
     * @return
     */
    public CreateShareCodeResult createShareCode(CreateShareCodeReq createShareCodeReq);

    /**
     * 关闭分享码
     *
     * @param stopShareCodeReq
     * @return
     */
    public CommonResult stopGroupSharecode(StopShareCodeReq stopShareCodeReq);

    /**
     * 踢人
     *
     * @param deleteMemberReq
     * @return
     */
    public com.alipay.mobilechat.common.service.facade.result.CommonResult deleteMember(DeleteMemberReq deleteMemberReq);
    
    /**
     * 分配群主、管理员
     * 
     * @param assignReq
     * @return CommonResult
     */
    public CommonResult assign(AssignReq assignReq);
}
