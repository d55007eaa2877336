/*
 * RPC contract for a user's collected shops. queryList pages through them with the shared
 * pagination request. cancelCollectShop removes several shops in one call and is declared to
 * return only the base response type, so it carries no typed payload.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.BasePaginationRequest;
import com.alipay.mobilecsa.common.service.rpc.request.CollectShopIdsRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.CollectShopQueryResponse;

public interface CollectShopRpcService {
    /**
     * 我的收藏
     *
     * @param baseRpcRequest 请求
     *
     * @return 响应
     */
    CollectShopQueryResponse queryList(BasePaginationRequest baseRpcRequest);

    /**
     * 批量删除
     */
    BaseRpcResponse cancelCollectShop(CollectShopIdsRequest batchCancelCollectShopRequest);
}
