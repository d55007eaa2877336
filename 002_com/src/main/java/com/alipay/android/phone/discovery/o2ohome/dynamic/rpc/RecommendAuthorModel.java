/*
 * Asks HeadlineQueryRpcService for recommended authors as a silent RPC, with no flow tip shown
 * when the result is empty.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kbcontentprod.common.service.rpc.api.content.HeadlineQueryRpcService;
import com.alipay.kbcontentprod.common.service.rpc.request.RecommendAuthorRpcReq;
import com.alipay.kbcontentprod.common.service.rpc.result.RecommendAuthorResp;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;

public class RecommendAuthorModel extends BaseRpcModel{
    public RecommendAuthorModel(RecommendAuthorRpcReq request) {
        super(HeadlineQueryRpcService.class , request);
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        final RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = LoadingMode.SILENT;
        config.showFlowTipOnEmpty = false;
        return config;
    }

    /**
     * Typed call behind the generic override below. The constructor's request must be a
     * RecommendAuthorRpcReq, or the cast fails.
     */
    protected RecommendAuthorResp requestData(HeadlineQueryRpcService accountCoop) {
        return accountCoop.recommendAuthor((RecommendAuthorRpcReq)mRequest);
    }

    /**
     * Override of the base-class hook. It casts the service and delegates to the typed overload
     * above.
     */
    @Override
    protected Object requestData(Object service) {
        return requestData((HeadlineQueryRpcService) service);
    }
}
