/*
 * Declares the remote calls for membership groups. These cover creating a group and inviting
 * guests, listing, adding and deleting expenditure items, and querying income batches and
 * per-batch payment details. They also cover starting a fund collection, paying it, confirming the
 * payment, transferring the owner and changing the join fee. Each method takes a single request
 * object and returns a response object. Six of them share the plain BaseRespVO result, while
 * creation, the two income queries, the expenditure query, order creation and confirmation each
 * have their own response type. No state is held here, and nothing in the declarations ties one
 * call to another.
 */
package com.alipay.mobile.contactsapp.membership.rpc;

import com.alipay.mobile.contactsapp.membership.model.BaseRespVO;
import com.alipay.mobile.contactsapp.membership.req.AddExpenditureReq;
import com.alipay.mobile.contactsapp.membership.req.CreateGroupReq;
import com.alipay.mobile.contactsapp.membership.req.CreatePayOrderReq;
import com.alipay.mobile.contactsapp.membership.req.DeleteExpenditureReq;
import com.alipay.mobile.contactsapp.membership.req.GroupBatchIncomeQueryReq;
import com.alipay.mobile.contactsapp.membership.req.GroupExpenditureQueryReq;
import com.alipay.mobile.contactsapp.membership.req.GroupFundReq;
import com.alipay.mobile.contactsapp.membership.req.GroupIncomeQueryReq;
import com.alipay.mobile.contactsapp.membership.req.GroupInvitationReq;
import com.alipay.mobile.contactsapp.membership.req.PaymentConfirmReq;
import com.alipay.mobile.contactsapp.membership.req.TransferOwnerReq;
import com.alipay.mobile.contactsapp.membership.req.UpdateFeeAmountReq;
import com.alipay.mobile.contactsapp.membership.res.ConfirmPaymentRes;
import com.alipay.mobile.contactsapp.membership.res.CreateGroupRes;
import com.alipay.mobile.contactsapp.membership.res.CreatePayOrderRes;
import com.alipay.mobile.contactsapp.membership.res.GroupBatchIncomeQueryRes;
import com.alipay.mobile.contactsapp.membership.res.GroupExpenditureQueryRes;
import com.alipay.mobile.contactsapp.membership.res.GroupIncomeQueryRes;

/**
 * 群管理任务
 */
public interface MembershipGroupService {

    /**
     * 创建会员群
     */
    CreateGroupRes createGroup(CreateGroupReq req);

    /**
     * 邀请嘉宾加入群
     */
    BaseRespVO inviteToGroup(GroupInvitationReq req);

    /**
     * 查询群支出项
     */
    GroupExpenditureQueryRes queryExpenditure(GroupExpenditureQueryReq req);

    /**
     * 创建新支出项
     */
    BaseRespVO addExpenditure(AddExpenditureReq req);

    /**
     * 删除支出项
     */
    BaseRespVO deleteExpenditure(DeleteExpenditureReq req);

    /**
     * 查询群单笔收款
     */
    GroupIncomeQueryRes queryIncomeBatchs(GroupIncomeQueryReq req);

    /**
     * 查询群支付信息
     */
    GroupBatchIncomeQueryRes queryIncomeBatchDetails(GroupBatchIncomeQueryReq req);

    /**
     * 群管理者发起收款
     */
    BaseRespVO collectGroupFund(GroupFundReq req);

    /**
     * 群成员缴费
     */
    CreatePayOrderRes payGroupFund(CreatePayOrderReq req);

    /**
     * Takes a PaymentConfirmReq and returns its own ConfirmPaymentRes, so callers read a dedicated
     * result type here instead of the shared BaseRespVO.
     */
    ConfirmPaymentRes confirmPayment(PaymentConfirmReq req);

    /**
     * 转让群主
     */
    BaseRespVO transferOwner(TransferOwnerReq req);

    /**
     * 更新入群费用
     */
    BaseRespVO updateJoinGroupFee(UpdateFeeAmountReq req);
}
