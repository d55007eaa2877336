/*
 * Remote service contract that takes a shop block query request and returns the block query
 * response with its result map.
 */
package com.lorrezo.kbretailprod.biz.service.impl.supermarket.rpc;

import com.lorrezo.kbretailprod.biz.service.impl.supermarket.rpc.object.RequestShopBlockQuery;
import com.lorrezo.kbretailprod.biz.service.impl.supermarket.rpc.object.ResponseShopBlockQuery;

public interface ShopRpcService {
    public ResponseShopBlockQuery queryBlock(RequestShopBlockQuery request);
}
