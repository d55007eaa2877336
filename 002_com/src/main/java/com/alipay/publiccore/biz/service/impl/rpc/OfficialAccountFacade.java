package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.publiccore.biz.service.impl.rpc.pb.FollowRemoveRequest;
import com.alipay.publiccore.biz.service.impl.rpc.pb.FollowRemoveResult;
import com.alipay.publiccore.client.pb.VipRequest;
import com.alipay.publiccore.client.pb.VipResult;
import com.alipay.publiccore.client.req.FollowReq;
import com.alipay.publiccore.client.req.OfficialAccountReq;
import com.alipay.publiccore.client.req.OfficialAccountSetReq;
import com.alipay.publiccore.client.req.UploadGisSwitchReq;
import com.alipay.publiccore.client.result.OfficialAccountResult;
import com.alipay.publiccore.client.result.OfficialAccountSetResult;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

/**
 * 公共号设置及关注管理接口
 */
public interface OfficialAccountFacade {

    /**
     * 查询公共号的设置信息
     */
    public OfficialAccountSetResult queryOfficialAccountSetMsg(OfficialAccountSetReq req);

    /**
     * 预加载公共号的设置信息
     */
    public OfficialAccountSetResult preloadOfficialAccountSetMsg(OfficialAccountSetReq req);

    /**
     * 修改消息推送开关
     */
    public PublicResult modifyPushSwitch(FollowReq req);

    /**
     * 修改VIP开关
     */
    public VipResult modifyVipSwitch(VipRequest req);

    /**
     * 修改上报地理位置开关
     */
    public PublicResult modifyUploadGisSwitch(UploadGisSwitchReq req);

    /**
     * 批量取消关注
     */
    public FollowRemoveResult batchRemoveFollow(FollowRemoveRequest req);

    /**
     * 查询公共号的详情
     */
    public OfficialAccountResult queryOfficialDetail(OfficialAccountReq req);
}
