package com.alipay.mobile.beehive.cityselect.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared city picker: opens it with the cities to offer and tells the caller which city was
 * picked; lists shown in an open picker can be replaced.
 */
public abstract class CitySelectService extends ExternalService {
    /**
     * Told the picked city, with the picker activity, or that nothing was picked.
     */
    public interface ICityCallBack {
        void onCitySelect(CityVO city, Activity activity);

        void onNothingSelected();
    }

    /**
     * Told the picked city.
     */
    public interface ICitySelectCallBack {
        void OnCitySelect(CityVO city);
    }

    /**
     * Told the picked city, or that nothing was picked.
     */
    public interface ICitySelectCallBack2 {
        void onCitySelect(CityVO city);

        void onNothingSelected();
    }

    /**
     * Told the province and city picked, in the picker's result intent.
     */
    public interface IProvinceCitySelectCallBack {
        void OnProvinceCitySelect(Intent intent);
    }

    /**
     * Opens the picker with the cities and the options in params.
     */
    public abstract void callCitySelect(ICityCallBack callBack, Bundle params, List<CityVO> cities);

    /**
     * Opens the picker at the current city, with the normal and hot lists and the title given.
     */
    public abstract void callCitySelect(CityVO currentCity, List<CityVO> normalCities, List<CityVO> hotCities,
                                        ICitySelectCallBack callBack, boolean hotVisible, String title);

    /**
     * Opens the province/city picker with the options in params; callBack is told the pick.
     */
    public abstract void callProvinceCitySelect(IProvinceCitySelectCallBack callBack, Bundle params);

    /**
     * Replaces the cities an open picker shows.
     */
    public abstract void updateCityData(ArrayList<CityVO> cities, Bundle params);
}
