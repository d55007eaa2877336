/*
 * Declares the group lotpay remote operations, each bound to an operation name and marked
 * CheckLogin. Participants are set up with createLotPay and adjusted with addLotPay and delLotPay,
 * all passing user id lists, while closeLotPay takes only the base fields. A bill is created from
 * payees and amounts, closeLotPayBill names one by orderId, and getLotPayResult reads its per-user
 * outcome. The rank and user-listing queries take only the base session, batch and group fields.
 */
package com.alipay.mobileprod.biz.group.lotpay.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobileprod.biz.group.lotpay.rep.BaseReq;
import com.alipay.mobileprod.biz.group.lotpay.rep.CloseLotPayBillReq;
import com.alipay.mobileprod.biz.group.lotpay.rep.CreateLotPayBillReq;
import com.alipay.mobileprod.biz.group.lotpay.rep.CreateLotPayReq;
import com.alipay.mobileprod.biz.group.lotpay.res.CommonSetPayResp;
import com.alipay.mobileprod.biz.group.lotpay.res.CreateLotPayBillResp;
import com.alipay.mobileprod.biz.group.lotpay.res.CreateLotPayResp;
import com.alipay.mobileprod.biz.group.lotpay.res.LotPayRankResp;
import com.alipay.mobileprod.biz.group.lotpay.res.LotPayResultResp;

/**
 * Every request type here extends BaseReq, so each call carries the session, batch number and
 * group id. getLotPayUsers reuses CreateLotPayResp as its response, and getLotPayResult reuses
 * CloseLotPayBillReq as its request, instead of dedicated types.
 */
public interface LotPayService {

    /**
     * 发起者创建打赏
     */
    @OperationType("alipay.mobile.group.lotpay.createLotPay")
    @CheckLogin
    CreateLotPayResp createLotPay(CreateLotPayReq req);

    /**
     * 追加打赏注水用户
     */
    @OperationType("alipay.mobile.group.lotpay.addLotPay")
    @CheckLogin
    CommonSetPayResp addLotPay(CreateLotPayReq req);

    /**
     * 删除打赏注水用户
     */
    @OperationType("alipay.mobile.group.lotpay.delLotPay")
    @CheckLogin
    CommonSetPayResp delLotPay(CreateLotPayReq req);

    /**
     * 关闭群整轴
     */
    @OperationType("alipay.mobile.group.lotpay.closeLotPay")
    @CheckLogin
    CommonSetPayResp closeLotPay(BaseReq req);

    /**
     * 查询本群整轴用户
     */
    @OperationType("alipay.mobile.group.lotpay.getLotPayUsers")
    @CheckLogin
    CreateLotPayResp getLotPayUsers(BaseReq req);

    /**
     * 我的榜单
     */
    @OperationType("alipay.mobile.group.lotpay.lotPayRank")
    @CheckLogin
    LotPayRankResp lotPayRank(BaseReq req);

    /**
     * 创建生成账单
     */
    @OperationType("alipay.mobile.group.lotpay.createLotPayBill")
    @CheckLogin
    CreateLotPayBillResp createLotPayBill(CreateLotPayBillReq req);

    /**
     * 关闭账单
     */
    @OperationType("alipay.mobile.group.lotpay.closeLotPayBill")
    @CheckLogin
    CommonSetPayResp closeLotPayBill(CloseLotPayBillReq req);

    /**
     * 查询打赏结果
     */
    @OperationType("alipay.mobile.group.lotpay.getLotPayResult")
    @CheckLogin
    LotPayResultResp getLotPayResult(CloseLotPayBillReq req);

    /**
     * 入群提醒
     */
    @OperationType("alipay.mobile.group.lotpay.groupTip")
    @CheckLogin
    CommonSetPayResp groupTip(CreateLotPayReq req);
}
