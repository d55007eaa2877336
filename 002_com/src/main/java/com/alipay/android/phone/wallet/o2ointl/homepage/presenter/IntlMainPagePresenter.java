/*
 * Connects the international home view to HomePageDataProvider. The presenter builds the provider
 * from the view's context, forwards cache checks and teardown to it, and sends results back to the
 * view. A network load builds a HomePageRequest from location data, the device MCC and the time
 * zone. It times the round trip and reports success or failure to a performance tracker before
 * calling the view. A cache load skips tracking and passes true as the view's cache flag, while
 * network results pass false.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.presenter;

import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oPerformanceTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl.HomePageDataProvider;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.HomePageRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.HomePageResponse;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.android.phone.wallet.o2ointl.homepage.lbs.HomepageLbsRequest;
import com.alipay.android.phone.wallet.o2ointl.homepage.widget.O2oIntlHomeView;
import com.alipay.mobile.common.logging.LogCatLog;

public class IntlMainPagePresenter {

    private HomePageDataProvider dataProvider;
    O2oIntlHomeView view;

    public IntlMainPagePresenter(O2oIntlHomeView view){
        this.view = view;
        dataProvider = new HomePageDataProvider(view.getContext());
    }

    public void destroy() {
        dataProvider.destroy();
    }

    public boolean hasDiskCache(){
        return dataProvider.hasDiskCache();
    }

    /**
     * Only cityCode, latitude and longitude are read from request. The same request object is then
     * handed unchanged to updateUI along with the response.
     */
    public void launchRpcRequest(final HomepageLbsRequest request, String chInfo) {
        HomePageRequest rpcReq = new HomePageRequest();
        rpcReq.countryCode = "";
        rpcReq.cityCode = request.cityCode;
        rpcReq.latitude = request.latitude;
        rpcReq.longitude = request.longitude;
        rpcReq.mcc = IntlUtils.getMcc();
        rpcReq.timeZone = IntlUtils.getTimeZone();
        rpcReq.chInfo = chInfo;

        LogCatLog.d("IntlMainPagePresenter", String.format("HomePage request={countryCode=%s, cityCode=%s, latitude=%f, longitude=%f, mcc=%s, timeZone=%s, templateParams=%s, chInfo=%s}",
         rpcReq.countryCode, rpcReq.cityCode, rpcReq.latitude, rpcReq.longitude, rpcReq.mcc, rpcReq.timeZone, rpcReq.templateParams, chInfo));

        // Captured before the call, so each tracker records totalTime as the milliseconds from
        // send to callback; for example, a start of 1000 and a callback at 1350 gives 350.
        final long rpcStartTime = System.currentTimeMillis();
        dataProvider.fetchFromRpc(rpcReq, new DataProviderCallback<HomePageResponse>() {
            // Builds a fresh tracker for each callback, tagged with the event codes and the site
            // id. Elapsed time is computed here, at callback time.
            private O2oPerformanceTrackHelper newRpcTimeHelper() {
                return (O2oPerformanceTrackHelper) ((O2oPerformanceTrackHelper) O2oPerformanceTrackHelper.newInstance("UC_Global_069", "home_rpc_time")
                        .setParam1AsSiteId())
                        .addExtParam("totalTime", System.currentTimeMillis() - rpcStartTime);
            }

            @Override
            public void onFailure(O2oError e) {
                // A null error skips tracking entirely but still reaches view.onFail.
                if (e != null) {
                    O2oPerformanceTrackHelper extParams = (O2oPerformanceTrackHelper) ((O2oPerformanceTrackHelper) newRpcTimeHelper()
                            .addExtParam("isOpen", Boolean.FALSE))
                            .addExtParam("errorCode", e.errorCode);

                    // An errorType of -1000 is tracked as result "failed" together with the error
                    // message. Every other type is tracked as "exception", without the message.
                    if (e.errorType == -1000) {
                        ((O2oPerformanceTrackHelper) extParams.addExtParam("result", "failed"))
                                .addExtParam("errorMsg", e.errorMessage);
                    } else {
                        extParams.addExtParam("result", "exception");
                    }

                    extParams.openPage();
                }

                view.onFail(e, false);
            }

            // isOpen is false both when the response is null and when cityOpen is false, so
            // tracking cannot tell these cases apart. A null response is still passed to updateUI.
            @Override
            public void onSuccess(HomePageResponse response) {
                ((O2oPerformanceTrackHelper) ((O2oPerformanceTrackHelper) newRpcTimeHelper()
                        .addExtParam("result", "success"))
                        .addExtParam("isOpen", response != null && response.cityOpen))
                        .openPage();

                // The popup takes areaType from areaInfo only when response, popup and areaInfo
                // are all present; otherwise the popup is left untouched.
                if (response != null && response.popup != null && response.areaInfo != null) {
                    response.popup.areaType = response.areaInfo.areaType;
                }

                view.updateUI(request, response, false);
            }
        });
    }

    /**
     * Reads the cached response without performance tracking and uses the two-argument updateUI,
     * which takes no request.
     */
    public void loadDiskCache() {
        dataProvider.fetchFromCache(new DataProviderCallback<HomePageResponse>() {
            @Override
            public void onFailure(O2oError e) {
                view.onFail(e, true);
            }

            @Override
            public void onSuccess(HomePageResponse response) {
                view.updateUI(response, true);
            }
        });
    }
}
