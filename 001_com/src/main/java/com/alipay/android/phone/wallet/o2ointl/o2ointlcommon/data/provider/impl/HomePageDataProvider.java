/*
 * Loads home page content either from the home page RPC service or from a disk copy of an earlier
 * response. The online path writes qualifying responses to disk under one fixed cache key. The
 * cache path reads that same key back, so it returns what the online path last stored.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.impl;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.HomePageRequest;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.HomePageResponse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProvider;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.rpc.service.O2oHomePageService;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlDiskCacheHelper;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

public class HomePageDataProvider extends DataProvider {
    /**
     * Shared by the write in getHomePageData and the read in getHomePageDataFromCache, so both
     * paths must keep using the same value.
     */
    private static final String CACHE_KEY_HOME = "o2o_intl_home_pre_key_v2";

    public void getHomePageData(final HomePageRequest request, DataProviderCallback<HomePageResponse> dataProviderCallback) {
        new DataProviderRpcExecutor<HomePageResponse, HomePageResponse>(this, dataProviderCallback) {
            @Override
            protected HomePageResponse convertResult(HomePageResponse homePageResponse) {
                // The RPC response is already the type the callback expects, so it passes through
                // unchanged.
                return homePageResponse;
            }

            @Override
            protected HomePageResponse invokeRpc() {
                // The disk write below runs inside invokeRpc, so it finishes before the response
                // is returned to the executor.
                HomePageResponse queryDynamicContent = getService(O2oHomePageService.class).queryDynamicContent(request);
                // Only cache responses for cities where the service is open
                if (queryDynamicContent != null && queryDynamicContent.success && queryDynamicContent.cityOpen) {
                    O2oIntlDiskCacheHelper.writeJsonToDisk(queryDynamicContent, HomePageDataProvider.CACHE_KEY_HOME);
                }
                return queryDynamicContent;
            }
        }.execute();
    }

    public void getHomePageDataFromCache(DataProviderCallback<HomePageResponse> dataProviderCallback) {
        new DataProviderTask<HomePageResponse>(this, dataProviderCallback, ScheduleType.IO) {
            @Override
            protected void doInBackground() {
                HomePageResponse homePageResponse = O2oIntlDiskCacheHelper.readJsonFromDisk(HomePageResponse.class, HomePageDataProvider.CACHE_KEY_HOME);
                // A null read is reported as a failure with error type -1005 rather than as a
                // success carrying no data, so callers must handle the failure branch to detect an
                // empty cache.
                if (homePageResponse != null) {
                    dispatchSuccess(homePageResponse);
                    return;
                }
                O2oError o2oError = new O2oError();
                o2oError.errorType = -1005;
                dispatchFailure(o2oError);
            }
        }.execute();
    }
}
