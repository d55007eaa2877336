/*
 * Loads shop detail page data through the inherited provider, either remotely or from a cache key,
 * and forwards each result to one Listener. Every result is tagged with whether it came from
 * cache. The remote path logs the request and records a start time. It then reports an RPC timing
 * metric on success and on any non-null failure. The cache path forwards results without reporting
 * any metric.
 */
package com.alipay.android.phone.wallet.o2ointl.dynamic.presenter;

import android.annotation.SuppressLint;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oPerformanceTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.ShopDetailPageRequest;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.ShopDetailPageResponse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.impl.ShopDetailDataProvider;
import com.alipay.mobile.common.logging.LogCatLog;

public class ShopDetailPagePresenter extends ShopDetailDataProvider {

    private static final String TAG = "ShopDetailPagePresenter";
    /**
     * Set once in the constructor and called for every success and failure, so it must not be
     * null.
     */
    Listener mListener;

    public ShopDetailPagePresenter(Listener listener) {
        this.mListener = listener;
    }

    @SuppressLint("DefaultLocale")
    public void getShopDetailData(final ShopDetailPageRequest shopDetailRequest) {
        // Reads the request's fields directly, so the request must be non-null; latitude and
        // longitude are formatted with %f.
        LogCatLog.e(TAG, String.format("getShopDetailData: shopId = %s, recommendId = %s, latitude = %f, longitude = %f",
                shopDetailRequest.shopId, shopDetailRequest.recommendId, shopDetailRequest.latitude, shopDetailRequest.longitude));
        final long rpcStartTimestamp = System.currentTimeMillis();
        getShopDetailData(shopDetailRequest, new DataProviderCallback<ShopDetailPageResponse>() {

            // totalTime is computed when this is called, so it measures from just before the
            // request to the callback, for example a start at 1000 ms and a callback at 1350 ms
            // gives 350.
            private O2oPerformanceTrackHelper getRpcTracker() {
                return O2oPerformanceTrackHelper.newInstance("UC_Global_074", "detail_rpc_time")
                        .setParam1AsSiteId()
                        .addExtParam("totalTime", System.currentTimeMillis() - rpcStartTimestamp);
            }

            @Override
            public void onSuccess(ShopDetailPageResponse response) {
                getRpcTracker().addExtParam("result", "success").openPage();
                mListener.onSuccess(response, false);
            }

            @Override
            public void onFailure(O2oError error) {
                // A null error skips the metric, but the listener is still told of the failure
                // with null.
                if( error != null ) {
                    O2oPerformanceTrackHelper tracker = getRpcTracker()
                            .addExtParam("errorCode", error.errorCode);
                    // Error type -1000 is reported as "failed" with its message; any other type is
                    // reported as "exception" without a message.
                    if( error.errorType == -1000 ) {
                        tracker.addExtParam("result", "failed")
                                .addExtParam("errorMsg", error.errorMessage);
                    } else {
                        tracker.addExtParam("result", "exception");
                    }
                    tracker.openPage();
                }
                mListener.onFailure(error, false);
            }
        });
    }

    /**
     * Same listener as the remote path, but isFromCache is true and no timing metric is recorded.
     */
    public void getShopDetailDataFromCache(String cacheKey) {
        getShopDetailDataFromCache(cacheKey, new DataProviderCallback<ShopDetailPageResponse>() {
            @Override
            public void onSuccess(ShopDetailPageResponse response) {
                mListener.onSuccess(response, true);
            }

            @Override
            public void onFailure(O2oError error) {
                mListener.onFailure(error, true);
            }
        });
    }

    /**
     * isFromCache is false for results of getShopDetailData(request) and true for results of
     * getShopDetailDataFromCache.
     */
    public interface Listener {
        void onSuccess(ShopDetailPageResponse response, boolean isFromCache);
        void onFailure(O2oError error, boolean isFromCache);
    }
}
