/*
 * Fetches paged content from O2oCommonPagingService for the page given to the constructor, and
 * reads cached pages as IntlCommonPagingResponse. No load or save key is derived from the request,
 * so caching happens only through the fetchFromRpc overload that takes a key.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl;

import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonPagingRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonPagingResponse;
import com.alipay.android.phone.wallet.o2ointl.base.rpc.service.O2oCommonPagingService;

/**
 * 公用的分页内容
 *
 */
public class CommonPagingDataProvider extends BaseImplDataProvider {

    public CommonPagingDataProvider(Object page) {
        this.page = page;
    }

    public void fetchFromCache(final String cacheKey,final  DataProviderCallback callback) {
        // The key must match the one passed to fetchFromRpc when the data was saved, since this
        // class derives no key from the request.
        super.fetchFromCache(cacheKey, IntlCommonPagingResponse.class,callback);
    }

    protected IntlCommonPagingResponse fetchRpcInternal(IntlCommonPagingRequest request) {
        O2oCommonPagingService service = getService(O2oCommonPagingService.class, page);
        return service.queryPagingContent(request);
    }

    @Override
    protected Object fetchRpcInternal(Object request) {
        return fetchRpcInternal((IntlCommonPagingRequest) request);
    }
}
