/*
 * Wraps a shop-follow request as an RPC model. The base class receives the service interface and
 * the request, and requestData calls attentionShop on the service it is handed, using the stored
 * request. The run config is switched to silent loading.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.share.ShopIdOptionRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.service.CommentService;

public class HeadLineSellerResolver$AttentionModel extends BaseRpcModel {
    public HeadLineSellerResolver$AttentionModel(ShopIdOptionRequest request) {
        super((Class)CommentService.class, request);
    }

    protected BaseRpcResponse requestData(CommentService service) {
        return service.attentionShop((ShopIdOptionRequest)this.mRequest);
    }

    @Override
    protected Object requestData(Object service) {
        // Bridges the untyped base-class hook to the typed method. The cast assumes the base
        // passes an instance of the interface given to the constructor.
        return requestData((CommentService) service);
    }

    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig rpcRunConfig = super.getRpcRunConfig();
        // Only the loading mode is changed on the config the base class returns, so the base's
        // other settings stay as they are.
        rpcRunConfig.loadingMode = LoadingMode.SILENT;
        return rpcRunConfig;
    }
}
