/*
 * Sends an admin-follow request through UserFollowRpcService and returns its response. The
 * constructor hands the service interface and the request to the base model, and requestData makes
 * the call with that stored request.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kbcontent.prod.biz.rpc.service.api.UserFollowRpcService;
import com.alipay.kbcontent.prod.biz.rpc.service.request.follow.AdminFollowReq;
import com.alipay.kbcontent.prod.biz.rpc.service.response.AdminFollowResp;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public class FollowModel extends BaseRpcModel<UserFollowRpcService, AdminFollowResp, AdminFollowReq> {

    public FollowModel(AdminFollowReq request) {
        super(UserFollowRpcService.class, request);
    }

    @Override
    protected AdminFollowResp requestData(UserFollowRpcService service) {
        // The request given to the constructor is sent as is, and the service's response is
        // returned unchanged.
        return service.adminFollows(mRequest);
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        // Starts from the inherited config and changes two settings: loading is silent, and no
        // flow tip is shown when the result is empty.
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = LoadingMode.SILENT;
        config.showFlowTipOnEmpty = false;
        return config;
    }
}
