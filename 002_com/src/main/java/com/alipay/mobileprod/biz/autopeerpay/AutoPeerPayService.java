/*
 * Declares eleven operations on one service, each taking its own request type and returning a
 * matching response type. The interface holds no state and requires no order of calls. Every
 * response class shown extends ExtBaseRespVO and adds its own public fields. The request class
 * shown extends BaseReqVO. Callers therefore handle each operation's result through the shared
 * base type plus its extra fields.
 */
package com.alipay.mobileprod.biz.autopeerpay;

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

public interface AutoPeerPayService {
    IntimateContractModifyResp intimateContractModify(IntimateContractModifyReq intimateContractModifyReq);

    IntimateContractRevokeResp intimateContractRevoke(IntimateContractRevokeReq intimateContractRevokeReq);

    /**
     * The response holds an integer action code, an acknowledgement mobile number, a mobile-bind
     * flag and an untyped map of message info.
     */
    IntimateContractSignResp intimateContractSign(IntimateContractSignReq intimateContractSignReq);

    /**
     * The response adds only an untyped list of user infos to its base fields.
     */
    IntimateGuideUserResp intimateGuideUser(IntimateGuideUserReq intimateGuideUserReq);

    IntimatePayApplyResp intimatePayApply(IntimatePayApplyReq intimatePayApplyReq);

    IntimatePayCheckRoleResp intimatePayCheckRole(IntimatePayCheckRoleReq intimatePayCheckRoleReq);

    /**
     * The response covers the applicant side only, with its records and state, and also carries
     * the role-check result, sign limits and a password flag.
     */
    IntimatePayInitResp intimatePayInit(IntimatePayInitReq intimatePayInitReq);

    /**
     * The response holds one AcceptorRecordVO, not a list, along with an untyped list of
     * trajectory records and a total amount kept as a string.
     */
    IntimatePayQueryDetailResp intimatePayQueryDetail(IntimatePayQueryDetailReq intimatePayQueryDetailReq);

    /**
     * The response has a record list and a state string for each of three sides: acceptor,
     * applicant and provider.
     */
    IntimatePayStateResp intimatePayState(IntimatePayStateReq intimatePayStateReq);

    /**
     * The request carries a list of user IDs, so one call can cover several users.
     */
    IntimateRejectApplyResp intimateRejectApply(IntimateRejectApplyReq intimateRejectApplyReq);

    IntimateResendSignAckResp intimateResendSignAck(IntimateResendSignAckReq intimateResendSignAckReq);
}
