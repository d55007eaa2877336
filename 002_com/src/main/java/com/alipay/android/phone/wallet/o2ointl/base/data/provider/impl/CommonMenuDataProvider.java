/*
 * Fetches dynamic menu content from O2oCommonMenuService for the page given to the constructor,
 * and reads cached menus as IntlCommonMenuResponse under a key the caller chooses. With no key
 * overrides, RPC responses are saved only through the fetchFromRpc overload that takes a key.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl;

import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonMenuRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonMenuResponse;
import com.alipay.android.phone.wallet.o2ointl.base.rpc.service.O2oCommonMenuService;

/**
 * 公用的动态化的menu
 */
public class CommonMenuDataProvider extends BaseImplDataProvider {

    public CommonMenuDataProvider(Object page) {
        this.page = page;
    }

    public void fetchFromCache(final String cacheKey,final  DataProviderCallback callback) {
        super.fetchFromCache(cacheKey, IntlCommonMenuResponse.class,callback);
    }

    protected IntlCommonMenuResponse fetchRpcInternal(IntlCommonMenuRequest request) {
        O2oCommonMenuService service = getService(O2oCommonMenuService.class, page);
        return service.queryMenuDynamicContent(request);
    }

    @Override
    protected Object fetchRpcInternal(Object request) {
        // Bridges the base class's Object hook to the typed overload; a request of any other type
        // throws ClassCastException.
        return fetchRpcInternal((IntlCommonMenuRequest) request);
    }

}
