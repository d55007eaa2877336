/*
 * RPC contract with one paged query that returns a page of collected shops for the given page
 * request.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.CollectShopPageRequest;
import com.alipay.mobilecsa.common.service.rpc.response.merchant.CollectShopPageResponse;

public interface CollectShopService {
    CollectShopPageResponse queryCollectShopListByPage(CollectShopPageRequest request);
}
