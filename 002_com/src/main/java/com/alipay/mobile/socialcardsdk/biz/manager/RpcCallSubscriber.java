/*
 * RPC subscriber that passes obj to the RpcSubscriber constructor and keeps the manager; it
 * overrides nothing, so the base class does all the handling.
 */
package com.alipay.mobile.socialcardsdk.biz.manager;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;

final class RpcCallSubscriber extends RpcSubscriber {
    final HomeCardDataManager manager;

    RpcCallSubscriber(HomeCardDataManager homeCardDataManager, Object obj) {
        super(obj);
        this.manager = homeCardDataManager;
    }
}
