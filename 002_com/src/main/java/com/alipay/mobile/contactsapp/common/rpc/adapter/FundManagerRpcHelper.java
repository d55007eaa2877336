/*
 * Forwards each group-fund operation to a remote membership group service: adding and deleting
 * expenditures, collecting and paying group fund, confirming payment, creating groups, inviting
 * members, transferring ownership, updating the join fee, and querying expenditure and income
 * batches. One lazily built instance holds the RPC service found in the application's
 * micro-application context. Every public method gets a proxy through getMembershipGroupService
 * and returns the remote response as it comes back. Nothing here catches exceptions, so failures
 * from the proxy reach the caller. Callers must obtain the helper through getInstance so that the
 * RPC service is looked up before the first call.
 */
package com.alipay.mobile.contactsapp.common.rpc.adapter;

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
import com.alipay.mobile.contactsapp.membership.rpc.MembershipGroupService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;

/**
 * 理财群相关rpc(增加,删除支出 ﹐ 收集群资金 ，新建群)
 *
 */
public class FundManagerRpcHelper {

    /**
     * Static but assigned in the constructor, so it stays null until getInstance has created the
     * instance; any method used before that would throw a NullPointerException in
     * getMembershipGroupService.
     */
    private static RpcService rpcService;
    /**
     * 全局实例
     */
    private static FundManagerRpcHelper instance;

    /**
     * Private so that getInstance is the only way to build the helper; it runs once per process in
     * normal use.
     */
    private FundManagerRpcHelper() {
        rpcService = (RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
    }
    
    public static FundManagerRpcHelper getInstance() {
        // Locking on the class object means two threads that both find instance null cannot each
        // create a helper and assign rpcService twice.
        synchronized (FundManagerRpcHelper.class) {
            if (instance == null) {
                instance = new FundManagerRpcHelper();
            }
            return instance;
        }
    }

    private MembershipGroupService getMembershipGroupService() {
        // A proxy is requested on every call rather than stored, so each public method depends
        // only on rpcService being set.
        return rpcService.getRpcProxy(MembershipGroupService.class);
    }

    public BaseRespVO addExpenditure(AddExpenditureReq req) {
        return getMembershipGroupService().addExpenditure(req);
    }

    public BaseRespVO collectGroupFund(GroupFundReq req) {
        return  getMembershipGroupService().collectGroupFund(req);
    }

    /**
     * Returns a ConfirmPaymentRes rather than the plain BaseRespVO that the add, delete, collect,
     * invite, transfer and fee-update calls return.
     */
    public ConfirmPaymentRes confirmPayment(PaymentConfirmReq req) {
        return  getMembershipGroupService().confirmPayment(req);
    }

    public CreateGroupRes createGroup(CreateGroupReq req) {
        return  getMembershipGroupService().createGroup(req);
    }

    public BaseRespVO deleteExpenditure(DeleteExpenditureReq req) {
        return getMembershipGroupService().deleteExpenditure(req);
    }

    public BaseRespVO inviteToGroup(GroupInvitationReq req) {
        return getMembershipGroupService().inviteToGroup(req);
    }

    public CreatePayOrderRes payGroupFund(CreatePayOrderReq req) {
        return getMembershipGroupService().payGroupFund(req);
    }

    public GroupExpenditureQueryRes queryExpenditure(GroupExpenditureQueryReq req) {
        return getMembershipGroupService().queryExpenditure(req);
    }

    public GroupBatchIncomeQueryRes queryIncomeBatchDetails(GroupBatchIncomeQueryReq req) {
        return getMembershipGroupService().queryIncomeBatchDetails(req);
    }

    public GroupIncomeQueryRes queryIncomeBatchs(GroupIncomeQueryReq req) {
        return getMembershipGroupService().queryIncomeBatchs(req);
    }

    public BaseRespVO transferOwner(TransferOwnerReq req) {
        return  getMembershipGroupService().transferOwner(req);
    }

    /**
     * Like every method above, this passes the request object through untouched; any validation of
     * its fields happens on the remote side or in the caller.
     */
    public BaseRespVO updateJoinGroupFee(UpdateFeeAmountReq req) {
        return getMembershipGroupService().updateJoinGroupFee(req);
    }


}
