/*
 * Reads city data from the O2oLorrezoService, looking the service up again on each call. The home
 * city code prefers the service's code for the current city and falls back to that city's area
 * code. The district code is the current city's area code alone. A selected city is returned only
 * when it is marked as mainland.
 */
package com.alipay.android.phone.o2o.o2ocommon.ui;

import com.alipay.android.phone.o2o.o2ocommon.services.O2oLorrezoService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.utils.StringUtils;

/**
 * Reads city data from O2oLorrezoService. Each method returns null when the service or the current
 * city is unavailable.
 */
public class CityHelper {
    public static String getHomeCityCode() {
        String homeCityCode = null;

        O2oLorrezoService lorrezoService = AlipayUtils.getExtServiceByInterface(O2oLorrezoService.class);
        if (lorrezoService != null) {
            CityVO cityVO = lorrezoService.getCurrentCity(true);
            if (cityVO != null) {
                homeCityCode = lorrezoService.getCityCode(cityVO);
                // When the service gives no city code for the current city, its area code is used
                // instead.
                if (StringUtils.isEmpty(homeCityCode)) {
                    homeCityCode = cityVO.adCode;
                }
            }
        }
        return homeCityCode;
    }

    public static String getHomeDistrictCode() {
        O2oLorrezoService lorrezoService = AlipayUtils.getExtServiceByInterface(O2oLorrezoService.class);
        if (lorrezoService != null) {
            CityVO cityVO = lorrezoService.getCurrentCity(true);
            if (cityVO != null) {
                return cityVO.adCode;
            }
        }

        return null;
    }

    public static CityVO getSelectedCity() {
        CityVO selectedCity = null;
        O2oLorrezoService lorrezoService = AlipayUtils.getExtServiceByInterface(O2oLorrezoService.class);
        if (lorrezoService != null) {
            selectedCity = lorrezoService.getSelectedCity();
            // A selection outside the mainland is reported as null, the same as having no
            // selection.
            if (selectedCity != null && !selectedCity.isMainLand) {
                selectedCity = null;
            }
        }
        return selectedCity;
    }
}
