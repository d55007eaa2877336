package com.alipay.mobileprod.biz.autopeerpay;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimateContractModifyReq;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimateContractModifyResp;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimateContractRevokeReq;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimateContractRevokeResp;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimateContractSignReq;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimateContractSignResp;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimateGuideUserReq;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimateGuideUserResp;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimatePayApplyReq;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimatePayApplyResp;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimatePayCheckRoleReq;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimatePayCheckRoleResp;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimatePayInitReq;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimatePayInitResp;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimatePayQueryDetailReq;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimatePayQueryDetailResp;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimatePayStateReq;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimatePayStateResp;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimateRejectApplyReq;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimateRejectApplyResp;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimateResendSignAckReq;
import com.alipay.mobileprod.biz.autopeerpay.dto.IntimateResendSignAckResp;

/**
 * 代付相关服务接口
 *
 */
public interface AutoPeerPayService {

    /**
     * 蜜雪计划数据初始化
     * @param req init_req
     * @return resp init_resp
     */

    @CheckLogin
    @OperationType("alipay.mobile.autopeerpay.intimatePayInit")
    IntimatePayInitResp intimatePayInit(IntimatePayInitReq req);

    /**
     * 蜜雪计划用户人群引导
     * @param req guideUser_req
     * @return resp guideUser_resp
     */
    @CheckLogin
    @OperationType("alipay.mobile.autopeerpay.intimateGuideUser")
    IntimateGuideUserResp intimateGuideUser(IntimateGuideUserReq req);

    /**
     * 蜜雪计划申请校验
     * @param req checkRole_req. targetUserId, role
     * @return resp checkRole_resp
     */
    @CheckLogin
    @OperationType("alipay.mobile.autopeerpay.intimatePayCheckRole")
    IntimatePayCheckRoleResp intimatePayCheckRole(IntimatePayCheckRoleReq req);

    /**
     * 蜜雪计划申请
     * @param req contractSign_req. ackCode,pwd,pwdType,requestSource,
     * signBehaviour,signVersion,acceptorUserId,acceptorUserName,signingAmount,ackType
     * @return resp contractSign_resp
     */
    @CheckLogin
    @OperationType("alipay.mobile.autopeerpay.intimateContractSign")
    IntimateContractSignResp intimateContractSign(IntimateContractSignReq req);

    /**
     * 蜜雪计划签约授权后数据初始化
     * @param req state_req. needRecord
     * @return resp state_resp
     */
    @CheckLogin
    @OperationType("alipay.mobile.autopeerpay.intimatePayState")
    IntimatePayStateResp intimatePayState(IntimatePayStateReq req);

    /**
     * 蜜雪计划撤销协议
     * @param req contractRevoke_req. role, userID, requestSource
     * @return resp contractRevoke_resp
     */
    @CheckLogin
    @OperationType("alipay.mobile.autopeerpay.intimateContractRevoke")
    IntimateContractRevokeResp intimateContractRevoke(IntimateContractRevokeReq req);

    /**
     * 转赠确认
     * @param req payApply_req. providerUserID, requestSource, processFlag
     * @return resp payApply_resp
     */
    @CheckLogin
    @OperationType("alipay.mobile.autopeerpay.intimatePayApply")
    IntimatePayApplyResp intimatePayApply(IntimatePayApplyReq req);

    /**
     * 蜜雪计划签约更新
     * @param req contractModify_req. acceptorUserId, oldAmount, signingAmount, requestSource, pwd, pwdType
     * @return resp contractModify_resp
     */
    @CheckLogin
    @OperationType("alipay.mobile.autopeerpay.intimateContractModify")
    IntimateContractModifyResp intimateContractModify(IntimateContractModifyReq req);

    /**
     * 转赠确认拒绝
     * @param req rejectApply_req. userIDs
     * @return resp rejectApply_resp
     */
    @CheckLogin
    @OperationType("alipay.mobile.autopeerpay.intimateRejectApply")
    IntimateRejectApplyResp intimateRejectApply(IntimateRejectApplyReq req);

    /**
     * 转赠详情查询
     * @param req queryDetail_req. providerUserId, acceptorUserId, requestSource
     * @return resp queryDetail_resp
     */
    @CheckLogin
    @OperationType("alipay.mobile.autopeerpay.intimatePayQueryDetail")
    IntimatePayQueryDetailResp intimatePayQueryDetail(IntimatePayQueryDetailReq req);

    /**
     * 重发签约验证码
     * @param req resendSignAck_req. acceptorUserId, acceptorUserName, signingAmount, ackMobileNo
     * @return resp resendSignAck_resp
     */
    @CheckLogin
    @OperationType("alipay.mobile.autopeerpay.intimateResendSignAck")
    IntimateResendSignAckResp intimateResendSignAck(IntimateResendSignAckReq req);

}
