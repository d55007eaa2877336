/*
 * Shared plumbing for homepage location strategies. A subclass starts a lookup with a listener
 * from createLbsListener. On the result, the listener caches the location, reports it for
 * tracking, asks the subclass to build a request and passes it through notifyCallback. Subclasses
 * supply only getTag and buildRequestedLocation, and they change homepage city state only through
 * the LocationHandler given at construction.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.lbs.strategy;

import com.alipay.android.phone.wallet.o2ointl.base.callback.O2oIntlLocationListener;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oCity;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.homepage.lbs.HomepageLbsRequest;
import com.alipay.android.phone.wallet.o2ointl.homepage.lbs.LbsCacheManager;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.logging.LogCatLog;

public abstract class HomepageLbsStrategy {
    /**
     * Homepage side of the strategies. It owns the selected city, location tracking and fix-only
     * refreshes, which the with-city strategy delegates through fixLocationLbs.
     */
    public interface LocationHandler {
        void setSelectedCityInfo(String cityCode, String cityName, boolean isMainland, boolean manuallySelected);
        void tryTrackingLBSLocation(String bizType, O2oLBSLocation location, int errorCode);
        void fixLocationLbs(ReqExtrasWithCityInfo cityInfo, RequestCallback callback);
        void setSelectedCityInfo(CityVO cityFromCitySelect);
        void setSelectedCityInfo(CityVO cityFromCitySelect, boolean followLbs);
        void setSelectedCityInfo(String cityCode, String cityName, boolean isMainland);
        void updateRpcResponseCity(O2oCity rpcResponseCity);
    }

    protected LocationHandler mLocationHandler;

    /**
     * requestInfo is null whenever the strategy could not build a request. reqExtras is the object
     * passed when the request started.
     */
    public interface RequestCallback {
        void onBuildRequest(ReqExtras reqExtras, HomepageLbsRequest requestInfo);
    }

    /**
     * Empty base type so each strategy can carry its own request data through the listener.
     */
    public static class ReqExtras {

    }

    public static class ReqExtrasWithCityInfo extends ReqExtras{
        public String cityName;
        public String cityCode;

        public ReqExtrasWithCityInfo(String cityCode, String cityName) {
            super();
            this.cityCode = cityCode;
            this.cityName = cityName;
        }
    }

    /**
     * A new listener per request keeps each request's extras and callback apart when several
     * requests overlap.
     */
    protected LbsListener createLbsListener(ReqExtras extras, RequestCallback callback) {
        return new LbsListener(this, extras, callback);
    }

    /**
     * Only non-null requests are normalized. callback is called unconditionally, so it must not be
     * null.
     */
    protected void notifyCallback(HomepageLbsRequest requestInfo, ReqExtras extras, RequestCallback callback) {
        if (requestInfo != null) {
            requestInfo.normalizeCityName();
            requestInfo.ensureLocationPossible();
        }
        callback.onBuildRequest(extras, requestInfo);
    }

    protected abstract String getTag();

    protected abstract HomepageLbsRequest buildRequestedLocation(ReqExtras extras, O2oLBSLocation location);

    public HomepageLbsStrategy(LocationHandler locationHandler) {
        mLocationHandler = locationHandler;
    }

    public static class LbsListener implements O2oIntlLocationListener {

        private ReqExtras extras;
        private RequestCallback callback;
        final HomepageLbsStrategy strategy;

        public LbsListener(HomepageLbsStrategy strategy, ReqExtras extras,
                           RequestCallback callback) {

            this.strategy = strategy;
            this.extras = extras;
            this.callback = callback;
        }

        /**
         * Caching and tracking run before the build, so a non-null location is stored and the
         * error code is reported even when buildRequestedLocation returns null.
         */
        @Override
        public void onLocationResult(String bizType, O2oLBSLocation location,
                                     int errorCode) {
            LogCatLog.e(strategy.getTag(), String.format("onLocationResult: bizType = %s, errorCode = %d, location = %s.", bizType, errorCode, location == null ? "null" : "not-null"));
            LbsCacheManager.getInstance().tryCacheLocationInfo(location);

            strategy.mLocationHandler.tryTrackingLBSLocation(bizType, location, errorCode);

            HomepageLbsRequest requestInfo = strategy.buildRequestedLocation(extras, location);
            strategy.notifyCallback(requestInfo, extras, callback);
        }

    }



    /**
     * Static helper used by the fix-only and with-city strategies. The city comes from the caller
     * and overrides anything in the location, while the location supplies the rest. isMainland is
     * forced to false.
     */
    public static HomepageLbsRequest createRequestWithCityInfo(String cityCode, String cityName,  O2oLBSLocation location) {
        HomepageLbsRequest ret = new HomepageLbsRequest(cityCode, cityName);
        ret.isMainland = false;
        ret.updateLocation(location);
        ret.normalizeCityName();
        ret.ensureLocationPossible();
        return ret;
    }
}
