/*
 * Fetches dynamic tab content from O2oCommonTabService for the page given to the constructor, and
 * reads cached tabs as IntlCommonTabResponse. No key overrides exist, so responses reach the disk
 * cache only when fetchFromRpc is given a key.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl;

import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonTabRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonTabResponse;
import com.alipay.android.phone.wallet.o2ointl.base.rpc.service.O2oCommonTabService;

/**
 * 公用的动态化的tab
 *
 */
public class CommonTabDataProvider extends BaseImplDataProvider {

    public CommonTabDataProvider(Object page) {
        this.page = page;
    }

    public void fetchFromCache(final String cacheKey, final  DataProviderCallback callback) {
        super.fetchFromCache(cacheKey, IntlCommonTabResponse.class,callback);
    }

    protected IntlCommonTabResponse fetchRpcInternal(IntlCommonTabRequest request) {
        O2oCommonTabService service = getService(O2oCommonTabService.class, page);
        return service.queryTabDynamicContent(request);
    }

    @Override
    protected Object fetchRpcInternal(Object request) {
        // Bridges the base class's Object hook to the typed overload; a request that is not an
        // IntlCommonTabRequest throws ClassCastException.
        return fetchRpcInternal((IntlCommonTabRequest) request);
    }

}
