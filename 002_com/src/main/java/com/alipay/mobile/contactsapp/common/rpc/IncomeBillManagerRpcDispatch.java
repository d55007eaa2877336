package com.alipay.mobile.contactsapp.common.rpc;

import com.alipay.mobile.contactsapp.common.IncomeManagerRpcParams;
import com.alipay.mobile.contactsapp.common.RpcTypeEnum;
import com.alipay.mobile.contactsapp.common.rpc.bizcenter.BaseGroupRpcTaskCenter;
import com.alipay.mobile.contactsapp.common.rpc.bizcenter.FundManagerRpcTaskCenter;
import com.alipay.mobile.contactsapp.common.rpc.common.NetworkService;
import com.alipay.mobile.contactsapp.common.rpc.common.IUiCallback;

/**
 * Sends the request of the income bill page that the type names; the result goes to callback.
 */
public class IncomeBillManagerRpcDispatch {

    public static void dispatch(RpcTypeEnum rpcType, IncomeManagerRpcParams params, IUiCallback callback) {
        FundManagerRpcTaskCenter center = FundManagerRpcTaskCenter.getInstance();
        switch (rpcType) {
            case RPC_TYPE_QUERY_INCOME_BATCHS:
                NetworkService.doAsyncJob(true, center.getQueryIncomeBatchsJob(params.groupId), callback);
                break;
            case RPC_TYPE_QUERY_INCOME_BATCHS_DETAILS:
                NetworkService.doAsyncJob(true, center.getQueryIncomeBatchsDetailsJob(params), callback);
                break;
            case RPC_TYPE_CONFIRM_PAYMENT_FUND:
                NetworkService.doAsyncJob(true, center.confirmPaymentJob(params), callback);
                break;
            case RPC_TYPE_PAY_GROUP_FUND:
                NetworkService.doAsyncJob(true, center.payGroupFundJob(params), callback);
                break;
            case RPC_TYPE_QUERY_GROUP_MEMBER_LIST:
                NetworkService.doAsyncJob(true, BaseGroupRpcTaskCenter.getInstance().queryGroupMemberList(params.groupId), callback);
                break;
            default:
                break;
        }
    }
}
