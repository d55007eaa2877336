/*
 * Builds a homepage request for a city the caller names, and chooses how to obtain a location. If
 * the manager has no location with a city code, it runs a full lookup. If the caller's city
 * matches that location and the location is at least five minutes old, it asks the handler for a
 * fix-only refresh. Otherwise it builds the request at once from the known location. Subclasses
 * only name the business type and log tag.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.lbs.strategy;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.homepage.lbs.HomepageLbsRequest;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.concurrent.TimeUnit;

/**
 * 首页"携带城市信息"策略
 * 特点：该策略需要在ReqExtra里携带cityInfo信息
 * 以及子类：
 * 1.首页"首页Scheme LBS"策略
 * 2.首页"选择城市"LBS策略
 */
public abstract class HomepageWithCertainCityLbsStrategy extends HomepageLbsStrategy {
    /**
     * Five minutes, which is 300000 ms.
     */
    private static final long refreshIntervalMillis = TimeUnit.MINUTES.toMillis(5);
    public HomepageWithCertainCityLbsStrategy(LocationHandler locationHandler) {
        super(locationHandler);
    }

    protected abstract String getLbsBizType();

    @Override
    protected HomepageLbsRequest buildRequestedLocation(ReqExtras extras,
                                                        O2oLBSLocation location) {
        // A request is still built when only one of location or extras is present.
        if (location == null && extras == null) {
            return null;
        }
        HomepageLbsRequest ret = new HomepageLbsRequest();
        ret.updateLocation(location);
        ret.isMainland = false;
        // Extras without city info leave cityCode and cityName unset on the request.
        if (extras instanceof ReqExtrasWithCityInfo) {
            ReqExtrasWithCityInfo extrasWithCity = (ReqExtrasWithCityInfo) extras;
            ret.cityCode = extrasWithCity.cityCode;
            ret.cityName = extrasWithCity.cityName;
        }
        return ret;
    }

    /**
     * The listener routes the result back through buildRequestedLocation, which attaches the
     * caller's city.
     */
    protected void requestLbsWhenLocationEmpty(ReqExtrasWithCityInfo shortInfo, RequestCallback requestCallback) {
        O2oIntlLbsManager.getInstance().requestLocationFully(getLbsBizType(), createLbsListener(shortInfo, requestCallback));
    }

    /**
     * cityInfo must be non-null, because the log line reads its fields first.
     */
    public void requestLbsWithCity(ReqExtrasWithCityInfo cityInfo, RequestCallback callback) {
        LogCatLog.e(getTag(), String.format("[CertainCityLbsCategory] requestLbsWithCity. cityCode = %s, cityName = %s.", cityInfo.cityCode, cityInfo.cityName));
        O2oLBSLocation cachedLocation = O2oIntlLbsManager.getInstance().getLbsLocation();
        if (cachedLocation == null || TextUtils.isEmpty(cachedLocation.getCityAdcode())) {
            LogCatLog.e(getTag(), "Lbs city or cityCode is NULL. will request fully!");
            requestLbsWhenLocationEmpty(cityInfo, callback);
        } else {
            // Example: same city code and a location 6 minutes old gives a fix-only refresh. Same
            // code and 2 minutes old, or any different code whatever its age, builds the request
            // immediately from the known location.
            if (TextUtils.equals(cityInfo.cityCode, cachedLocation.getCityAdcode()) && System.currentTimeMillis() - cachedLocation.mLocationTimestamp >= refreshIntervalMillis) {
                LogCatLog.e(getTag(), "Lbs-city is equally request city! > 5min. will fix location!");
                mLocationHandler.fixLocationLbs(cityInfo, callback);
            } else {
                LogCatLog.e(getTag(), "Location info exists! createRequest and request now!");
                // This path skips the listener, so nothing is cached or tracked. The callback runs
                // synchronously inside this call, with the caller's city and the known
                // coordinates.
                HomepageLbsRequest info = createRequestWithCityInfo(cityInfo.cityCode, cityInfo.cityName, cachedLocation);
                notifyCallback(info, cityInfo, callback);
            }
        }
    }
}
