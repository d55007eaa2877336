/*
 * Fetches dynamic page content from O2oCommonDynamicPageService and reads cached copies as
 * CommonDynamicPageResponse. The class defines no cache keys of its own, so RPC results are cached
 * only when the caller passes a key to fetchFromRpc.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl;

import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.CommonDynamicPageRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.CommonDynamicPageResponse;
import com.alipay.android.phone.wallet.o2ointl.base.rpc.service.O2oCommonDynamicPageService;

/**
 * 公用的动态化的页面
 *
 */
public class CommonDynamicPageDataProvider extends BaseImplDataProvider {
    public void fetchFromCache(final String cacheKey,final  DataProviderCallback callback) {
        // Fixes the cache entity type so callers supply only the key; an empty key fails with
        // -1005.
        super.fetchFromCache(cacheKey, CommonDynamicPageResponse.class,callback);
    }

    protected CommonDynamicPageResponse fetchRpcInternal(CommonDynamicPageRequest request) {
        O2oCommonDynamicPageService service = getService(O2oCommonDynamicPageService.class, page);
        return service.queryDynamicContent(request);
    }

    @Override
    protected Object fetchRpcInternal(Object request) {
        return fetchRpcInternal((CommonDynamicPageRequest) request);
    }
}
