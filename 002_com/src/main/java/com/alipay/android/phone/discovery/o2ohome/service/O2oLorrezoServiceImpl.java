/*
 * Implements O2oLorrezoService by passing each call straight to the UserSelectCity singleton, or
 * to its static getCityCode, and keeps no state of its own. Choosing a city goes through
 * saveSelectCityInfo, and reads of the current or selected city come back from the singleton
 * unchanged.
 */
package com.alipay.android.phone.discovery.o2ohome.service;

import com.alipay.android.phone.o2o.common.city.UserSelectCity;
import com.alipay.android.phone.o2o.o2ocommon.services.O2oLorrezoService;
import com.alipay.mobile.beehive.cityselect.model.CityVO;

public class O2oLorrezoServiceImpl extends O2oLorrezoService{
    @Override
    public void addHistoryCity(CityVO cityVO) {
        UserSelectCity.getInstance().addHistoryCity(cityVO);
    }

    @Override
    public CityVO getCurrentCity() {
        return UserSelectCity.getInstance().getCurrentCity();
    }

    @Override
    public CityVO getCurrentCity(boolean useCache) {
        return UserSelectCity.getInstance().getCurrentCity(useCache);
    }

    /**
     * Returns the current city's adCode, or an empty string when there is no current city. A city
     * whose adCode is null yields null.
     */
    @Override
    public String getCurAreaCode() {
        String adCode = "";
        CityVO cityVO = UserSelectCity.getInstance().getCurrentCity();
        if (cityVO != null) {
            adCode = cityVO.adCode;
        }
        return adCode;
    }

    @Override
    public CityVO getSelectedCity() {
        return UserSelectCity.getInstance().getSelectedCity();
    }

    @Override
    public String getCityCode(CityVO cityVO) {
        return UserSelectCity.getCityCode(cityVO);
    }

    @Override
    public void setSelectedCity(CityVO cityVO) {
        UserSelectCity.getInstance().saveSelectCityInfo(cityVO);
    }
}
