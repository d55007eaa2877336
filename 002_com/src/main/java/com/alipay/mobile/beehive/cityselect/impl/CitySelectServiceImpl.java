package com.alipay.mobile.beehive.cityselect.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the city picker with the caller's cities and keeps the caller's callback until the picker
 * answers; updateCityData hands new lists to an open picker by a local broadcast.
 */
public class CitySelectServiceImpl extends CitySelectService {
    private static final String TAG = "CitySelectService";
    private static final String PICKER_CLASS = "com.alipay.mobile.beehive.cityselect.ui.SelectCityActivity";
    private static final String PROVINCE_CITY_PICKER_CLASS = "com.alipay.mobile.beehive.cityselect.ui.ProvinceCityListActivity_";
    static final String BROADCAST_UPDATE_CITYS = "BROADCAST_UPDATE_CITYS";

    /**
     * The callback of the picker last opened; the picker tells it the city picked.
     */
    static CitySelectService.ICityCallBack sCityCallBack;
    /**
     * The callback of the province/city picker last opened.
     */
    static CitySelectService.IProvinceCitySelectCallBack sProvinceCityCallBack;

    /**
     * The callback waiting for the open picker's answer, or null.
     */
    public static CitySelectService.ICityCallBack getCityCallBack() {
        return sCityCallBack;
    }

    /**
     * Called once the picker has answered, so a later picker does not reach this callback.
     */
    public static void clearCityCallBack() {
        sCityCallBack = null;
    }

    /**
     * The callback waiting for the open province/city picker's answer, or null; the picker clears it
     * once it has answered.
     */
    public static CitySelectService.IProvinceCitySelectCallBack getProvinceCityCallBack() {
        return sProvinceCityCallBack;
    }

    public static void clearProvinceCityCallBack() {
        sProvinceCityCallBack = null;
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
        sCityCallBack = null;
        sProvinceCityCallBack = null;
    }

    @Override
    public void callCitySelect(CitySelectService.ICityCallBack callBack, Bundle params, List<CityVO> cities) {
        sCityCallBack = callBack;
        Bundle extras = params == null ? new Bundle() : new Bundle(params);
        if (cities != null) {
            extras.putParcelableArrayList("cityList", new ArrayList<CityVO>(cities));
        }
        startPicker(PICKER_CLASS, extras);
    }

    @Override
    public void callProvinceCitySelect(CitySelectService.IProvinceCitySelectCallBack callBack, Bundle params) {
        sProvinceCityCallBack = callBack;
        startPicker(PROVINCE_CITY_PICKER_CLASS, params == null ? new Bundle() : new Bundle(params));
    }

    @Override
    public void callCitySelect(CityVO currentCity, List<CityVO> normalCities, List<CityVO> hotCities,
                               CitySelectService.ICitySelectCallBack callBack, boolean hotVisible, String title) {
        Bundle extras = new Bundle();
        extras.putParcelable("currentCity", currentCity);
        if (hotCities != null) {
            extras.putParcelableArrayList("hotCityList", new ArrayList<CityVO>(hotCities));
        }
        extras.putBoolean("hotCityVisible", hotVisible);
        extras.putString("title", title);
        callCitySelect(new LoggingCitySelectCallBackWrapper(this, callBack), extras, normalCities);
    }

    @Override
    public void updateCityData(ArrayList<CityVO> cities, Bundle params) {
        Intent intent = new Intent(BROADCAST_UPDATE_CITYS);
        if (params != null) {
            intent.putExtras(params);
        }
        intent.putParcelableArrayListExtra("cityList", cities);
        LoggerFactory.getTraceLogger().debug(TAG, "updateCityData: send BROADCAST_UPDATE_CITYS");
        LocalBroadcastManager.getInstance(getMicroApplicationContext().getApplicationContext()).sendBroadcast(intent);
    }

    private void startPicker(String className, Bundle extras) {
        Intent intent = new Intent();
        intent.setClassName(getMicroApplicationContext().getApplicationContext(), className);
        intent.putExtras(extras);
        ActivityApplication app = getMicroApplicationContext().getTopApplication();
        if (app == null) {
            LoggerFactory.getTraceLogger().error(TAG, "app == null");
            return;
        }
        getMicroApplicationContext().startActivity(app, intent);
    }
}
