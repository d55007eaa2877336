/*
 * RPC contract for hot shop queries. Both methods take the same O2OHotShopQueryRequest: one
 * returns the plain hot shop response, the other a generic response for the per-category variant.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.pb.hot.O2OGenericHotShopQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.pb.hot.O2OHotShopQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.pb.hot.O2OHotShopQueryResponse;

public interface HotShopQueryService {
    /**
     * 查询热门商户
     */
    public O2OHotShopQueryResponse queryHotShop(O2OHotShopQueryRequest request);

    /**
     * 查询 分行二级类目热门商户
     */
    public O2OGenericHotShopQueryResponse queryHotShopForCategory(
                                                                  O2OHotShopQueryRequest request);
}
