/*
 * Remote service contract that takes a shop item list request and returns the matching item list
 * response.
 */
package com.lorrezo.kbretailprod.biz.service.impl.supermarket.rpc;

import com.lorrezo.kbretailprod.biz.service.impl.supermarket.rpc.object.RequestShopItemList;
import com.lorrezo.kbretailprod.biz.service.impl.supermarket.rpc.object.ResponseShopItemList;

public interface ShopDetailRpcService {
    public ResponseShopItemList queryItemList(RequestShopItemList request);
}
