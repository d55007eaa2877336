/*
 * Sends an admin follow request through UserFollowRpcService as a silent RPC, with no flow tip
 * shown when the result is empty.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kbcontent.prod.biz.rpc.service.api.UserFollowRpcService;
import com.alipay.kbcontent.prod.biz.rpc.service.request.follow.AdminFollowReq;
import com.alipay.kbcontent.prod.biz.rpc.service.response.AdminFollowResp;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public class FollowModel extends BaseRpcModel{
    public FollowModel(AdminFollowReq request) {
        super(UserFollowRpcService.class , request);
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        final RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = LoadingMode.SILENT;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    /**
     * Typed call behind the generic override below. The request given to the constructor must be
     * an AdminFollowReq, or the cast fails.
     */
    protected AdminFollowResp requestData(UserFollowRpcService accountCoop) {
        return accountCoop.adminFollows((AdminFollowReq) mRequest);
    }

    /**
     * Override of the base-class hook. It casts the service and delegates to the typed overload
     * above.
     */
    @Override
    protected Object requestData(Object service) {
        return requestData((UserFollowRpcService) service);
    }
}
