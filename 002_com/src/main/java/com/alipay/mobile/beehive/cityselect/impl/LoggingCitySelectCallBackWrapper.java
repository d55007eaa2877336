/*
 * Adapts an ICitySelectCallBack to ICityCallBack and debug-logs each non-null chosen city. The
 * nothing-selected signal is not passed on.
 */
package com.alipay.mobile.beehive.cityselect.impl;

import android.app.Activity;

import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class LoggingCitySelectCallBackWrapper implements CitySelectService.ICityCallBack {

    LoggingCitySelectCallBackWrapper(CitySelectServiceImpl owner, CitySelectService.ICitySelectCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onNothingSelected() {
    }

    /**
     * The activity is ignored. The callback gets the city, null included, before the null check
     * below.
     */
    public void onCitySelect(CityVO city, Activity activity) {
        callback.OnCitySelect(city);
        if (city != null) {
            LoggerFactory.getTraceLogger().debug("CitySelectService", city.toString());
        }

    }

    final CitySelectServiceImpl owner;
    final CitySelectService.ICitySelectCallBack callback;
}
