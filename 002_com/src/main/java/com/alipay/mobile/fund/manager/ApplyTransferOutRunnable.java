/*
 * Runs the network step of the version-993 transfer-out apply request. When the RPC runner calls
 * execute, it gets the RPC service, builds a protobuf proxy for the transfer-out manager and sends
 * a new apply request. The raw reply is returned so the paired subscriber can handle it.
 */
package com.alipay.mobile.fund.manager;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2.FundTransferOutV993ManagerPB;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundApplyTransferOutReqPB;

final class ApplyTransferOutRunnable implements RpcRunnable {
    final FundTransferOut993Renderer renderer;

    ApplyTransferOutRunnable(FundTransferOut993Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final Object execute(Object[] params) {
        FundTransferOutV993ManagerPB managerPB = (MicroServiceUtil.getMicroService(
                RpcService.class)).getPBRpcProxy(FundTransferOutV993ManagerPB.class);
        // The request is sent with no fields set, and the params given to execute are not read.
        FundApplyTransferOutReqPB reqPB = new FundApplyTransferOutReqPB();
        return managerPB.fundApplyTransferOutV993(reqPB);
    }
}
