/*
 * Adapts a CitySelectService.ICitySelectCallBack to the ICityCallBack interface, so a chosen city
 * reaches it through OnCitySelect.
 */
package com.alipay.mobile.beehive.cityselect.impl;

import android.app.Activity;

import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;

final class CitySelectCallBackWrapper implements CitySelectService.ICityCallBack {

    CitySelectCallBackWrapper(CitySelectServiceImpl owner, CitySelectService.ICitySelectCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Empty body, so the wrapped callback is never told that nothing was selected.
     */
    public void onNothingSelected() {
    }

    /**
     * The activity is dropped, and the city, even null, is handed on unchanged.
     */
    public void onCitySelect(CityVO city, Activity activity) {
        callback.OnCitySelect(city);
    }

    final CitySelectServiceImpl owner;
    final CitySelectService.ICitySelectCallBack callback;
}
