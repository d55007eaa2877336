/*
 * Loads home page content from O2oHomePageService and caches it under one fixed key that every
 * request maps to. The single-argument fetchFromRpc saves a response only when it reports success
 * and an open city. fetchFromCache and hasDiskCache then read that same key.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl;

import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.HomePageRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.HomePageResponse;
import com.alipay.android.phone.wallet.o2ointl.base.rpc.service.O2oHomePageService;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlDiskCacheHelper;

/**
 * 首页关联的HomePageDataProvider
 */
public class HomePageDataProvider extends BaseImplDataProvider {


    public HomePageDataProvider(Object page) {
        this.page = page;
    }

    protected String getLoadCacheKey(HomePageRequest request) {
        return "o2o_intl_home_pre_key_v2";
    }

    @Override
    protected String getLoadCacheKey(Object request) {
        return getLoadCacheKey((HomePageRequest) request);
    }

    protected String getSaveCacheKey(HomePageRequest request, HomePageResponse response) {
        String cacheKey = null;
        // For example, a response with success true but cityOpen false yields null, and
        // handleResponseInternal then skips the write, leaving the previously cached page in
        // place.
        if (response != null && response.success && response.cityOpen){//保存的数据可用，存储到cache，在load的时候也同样需要导入
            cacheKey = "o2o_intl_home_pre_key_v2";
        }
        return cacheKey;
    }

    @Override
    protected String getSaveCacheKey(Object request, Object response) {
        return getSaveCacheKey((HomePageRequest) request, (HomePageResponse) response);
    }


    protected HomePageResponse fetchRpcInternal(HomePageRequest request) {
        O2oHomePageService service = getService(O2oHomePageService.class, page);
        return service.queryDynamicContent(request);
    }

    @Override
    protected Object fetchRpcInternal(Object request) {
        return fetchRpcInternal((HomePageRequest) request);
    }


    /**
     * 从首页的本地缓存加载数据
     * @param callback
     */
    public void fetchFromCache( final DataProviderCallback callback) {
        // getLoadCacheKey ignores its argument, so passing null is fine and yields the fixed key.
        super.fetchFromCache(getLoadCacheKey(null), HomePageResponse.class,callback);
    }

    public boolean hasDiskCache() {
        return O2oIntlDiskCacheHelper.hasDiskCache("o2o_intl_home_pre_key_v2");
    }
}
