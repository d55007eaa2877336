/*
 * Same shape as the call subscriber: obj goes to the RpcSubscriber constructor, the manager is
 * kept, and no callback is overridden.
 */
package com.alipay.mobile.socialcardsdk.biz.manager;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;

final class RpcResultSubscriber extends RpcSubscriber {
    final HomeCardDataManager manager;

    RpcResultSubscriber(HomeCardDataManager homeCardDataManager, Object obj) {
        super(obj);
        this.manager = homeCardDataManager;
    }
}
