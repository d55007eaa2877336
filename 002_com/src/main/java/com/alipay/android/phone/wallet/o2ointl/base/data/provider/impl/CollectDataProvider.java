/*
 * Sends a collect operation through O2oCollectService, obtained for the page given to the
 * constructor. No cache keys are defined, so fetchFromRpc without a key only calls the service and
 * never writes to disk.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl;

import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCollectRequest;
import com.alipay.android.phone.wallet.o2ointl.base.rpc.service.O2oCollectService;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

/**
 * 收藏
 */
public class CollectDataProvider extends BaseImplDataProvider {

    public CollectDataProvider(Object page) {
        this.page = page;
    }

    /**
     * 收藏
     * @param request
     */
    protected BaseRpcResponse fetchRpcInternal(IntlCollectRequest request) {
        O2oCollectService service = getService(O2oCollectService.class, page);
        return service.collectOperation(request);
    }

    @Override
    protected Object fetchRpcInternal(Object request) {
        // A request that is not an IntlCollectRequest throws ClassCastException here.
        return fetchRpcInternal((IntlCollectRequest) request);
    }

}
