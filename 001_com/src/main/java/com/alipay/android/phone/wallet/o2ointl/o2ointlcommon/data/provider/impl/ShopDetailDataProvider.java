/*
 * Fetches shop detail pages over RPC and keeps the last successful response for each shop on disk,
 * so callers can show cached detail before live data arrives. Both paths build the same key from
 * the shop id. getShopDetailData writes under that key only when the response reports success.
 * getShopDetailDataFromCache reads it back on an IO task and fails with error type -1005 when
 * nothing is stored.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.impl;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.ShopDetailPageRequest;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.ShopDetailPageResponse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProvider;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.rpc.service.O2oShopDetailPageService;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlDiskCacheHelper;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

public class ShopDetailDataProvider extends DataProvider {
    private static final String CACHE_KEY_FOR_SHOP = "o2o_intl_shop_detail_pre_key_v2_";
    /** 店铺未找到 */
    private static final String ERROR_CODE_SHOP_NOT_FOUND = "SHOP_NOT_FOUND";
    
    /**
     * Appends the shop id to the fixed prefix, so shop id "123" gives
     * "o2o_intl_shop_detail_pre_key_v2_123", and a null id appends the text "null". The writer and
     * the reader both call this, so they hit the same entry.
     */
    public static String generateCacheKeyForShop(String shopId) {
        StringBuilder sb = new StringBuilder(CACHE_KEY_FOR_SHOP);
        sb.append(shopId);
        return sb.toString();
    }
    
    /**
     * Returns true only when the error type is -1000 and the code is SHOP_NOT_FOUND; any other
     * combination returns false. errorInfo must be non-null, because its fields are read directly.
     */
    public static boolean isShopClosed(O2oError errorInfo) {
        if (errorInfo.errorType == -1000 && ERROR_CODE_SHOP_NOT_FOUND.equals(errorInfo.errorCode)) {
            return true;
        }
        return false;
    }

    public void getShopDetailData(final ShopDetailPageRequest request,
                                  DataProviderCallback<ShopDetailPageResponse> callback) {
        new DataProviderRpcExecutor<ShopDetailPageResponse, ShopDetailPageResponse>(this, callback) {
            @Override
            protected ShopDetailPageResponse invokeRpc() {
                O2oShopDetailPageService service = super.getService(O2oShopDetailPageService.class);
                ShopDetailPageResponse response = service.queryShopDetail(request);
                //Write cache if success
                if (response != null && response.success) {
                    String cacheKey = generateCacheKeyForShop(request.shopId);
                    O2oIntlDiskCacheHelper.writeJsonToDisk(response, cacheKey);
                }
                return response;
            }

            @Override
            protected ShopDetailPageResponse convertResult(ShopDetailPageResponse result) {
                return result;
            }
        }.execute();
    }

    public void getShopDetailDataFromCache(final String shopId,
                                           DataProviderCallback<ShopDetailPageResponse> callback) {
        new DataProviderTask<ShopDetailPageResponse>(this, callback, ScheduleType.IO) {
            @Override
            protected void doInBackground() {
        	    String cacheKey = generateCacheKeyForShop(shopId);
                ShopDetailPageResponse response = O2oIntlDiskCacheHelper.readJsonFromDisk(ShopDetailPageResponse.class, cacheKey);
                if (response != null) {
                    dispatchSuccess(response);
                } else {
                    O2oError error = new O2oError();
                    error.errorType = -1005;
                    dispatchFailure(error);
                }
            }
        }.execute();
    }

}
