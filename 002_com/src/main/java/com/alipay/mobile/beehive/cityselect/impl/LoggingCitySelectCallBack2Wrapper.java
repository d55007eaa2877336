/*
 * Adapts an ICitySelectCallBack2 to ICityCallBack. Both the nothing-selected signal and the chosen
 * city are forwarded, and the city is then written to the trace logger under the CitySelectService
 * tag.
 */
package com.alipay.mobile.beehive.cityselect.impl;

import android.app.Activity;

import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class LoggingCitySelectCallBack2Wrapper implements CitySelectService.ICityCallBack {

    LoggingCitySelectCallBack2Wrapper(CitySelectServiceImpl owner, CitySelectService.ICitySelectCallBack2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onNothingSelected() {
        callback.onNothingSelected();
    }

    /**
     * The callback runs before logging and still receives a null city.
     */
    public void onCitySelect(CityVO city, Activity activity) {
        callback.onCitySelect(city);
        // The null check keeps toString from being called on a null city, so nothing is logged for
        // null.
        if (city != null) {
            LoggerFactory.getTraceLogger().debug("CitySelectService", city.toString());
        }

    }

    final CitySelectServiceImpl owner;
    final CitySelectService.ICitySelectCallBack2 callback;
}
