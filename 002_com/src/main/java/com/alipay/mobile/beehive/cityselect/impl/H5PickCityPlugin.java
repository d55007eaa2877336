package com.alipay.mobile.beehive.cityselect.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.beehive.plugins.BaseBeehivePlugin;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

import java.util.ArrayList;

/**
 * The page's "pickCity" action: opens the province/city picker and answers the page with the
 * province and city picked (ProvinceCitySelectCallBackHandler). The page may give a "title", the
 * "country" and "countryCode" the answer carries, and "cities" ([{province, city, adCode}]) to
 * offer instead of the picker's own region table. Nothing is answered when the picker is left
 * without a pick.
 */
public class H5PickCityPlugin extends BaseBeehivePlugin {
    public static final String ACTION_PICK_CITY = "pickCity";
    private static final String TAG = "H5PickCityPlugin";

    @Override
    protected String[] registerAction() {
        return new String[]{ACTION_PICK_CITY};
    }

    @Override
    protected boolean onActionCalled(String action, H5Event event, H5BridgeContext h5BridgeContext, Bundle bundle) {
        if (TextUtils.equals(action, ACTION_PICK_CITY)) {
            pickCity(event, h5BridgeContext);
        }
        return true;
    }

    private void pickCity(H5Event event, H5BridgeContext context) {
        CitySelectService service = MicroServiceUtil.getExtServiceByInterface(CitySelectService.class);
        if (service == null) {
            LoggerFactory.getTraceLogger().error(TAG, "pickCity: no CitySelectService");
            context.sendError(event, H5Event.Error.UNKNOWN_ERROR);
            return;
        }
        Bundle params = new Bundle();
        JSONObject param = event.getParam();
        if (param != null) {
            params.putString("title", param.getString("title"));
            params.putString("country", param.getString("country"));
            params.putString("countryCode", param.getString("countryCode"));
            JSONArray cities = param.getJSONArray("cities");
            if (cities != null) {
                ArrayList<CityVO> cityList = new ArrayList<CityVO>();
                for (int i = 0; i < cities.size(); i++) {
                    JSONObject item = cities.getJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    CityVO city = new CityVO();
                    city.province = item.getString("province");
                    city.city = item.getString("city");
                    city.adCode = item.getString("adCode");
                    cityList.add(city);
                }
                params.putParcelableArrayList("cityList", cityList);
            }
        }
        service.callProvinceCitySelect(new ProvinceCitySelectCallBackHandler(this, context), params);
    }
}
