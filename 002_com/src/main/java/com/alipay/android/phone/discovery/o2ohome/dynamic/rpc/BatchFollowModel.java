/*
 * Sends a batch follow request through FollowRpcService as a silent RPC, with no flow tip shown
 * when the result is empty.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kbcontentprod.common.service.facade.result.common.BaseResult;
import com.alipay.kbcontentprod.common.service.rpc.api.follow.FollowRpcService;
import com.alipay.kbcontentprod.common.service.rpc.request.BatchFollowRpcReq;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public class BatchFollowModel extends BaseRpcModel{
    public BatchFollowModel(BatchFollowRpcReq request) {
        super(FollowRpcService.class , request);
    }


    @Override
    public RpcRunConfig getRpcRunConfig() {
        final RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = LoadingMode.SILENT;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    /**
     * Typed call behind the generic override below. The request given to the constructor must be a
     * BatchFollowRpcReq, or the cast fails.
     */
    protected BaseResult requestData(FollowRpcService accountCoop) {
        return accountCoop.batchFollow((BatchFollowRpcReq) mRequest);
    }

    /**
     * Override of the base-class hook. It casts the service and delegates to the typed overload
     * above.
     */
    @Override
    protected Object requestData(Object service) {
        return requestData((FollowRpcService) service);
    }
}
