/*
 * Turns a province-city choice, delivered as an Intent, into a JSON object sent back over an H5
 * bridge. OnProvinceCitySelect copies six string extras, a name and a code each for country,
 * province and city, into that object. It then sends the object through the bridge context given
 * at construction.
 */
package com.alipay.mobile.beehive.cityselect.impl;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;

final class ProvinceCitySelectCallBackHandler implements CitySelectService.IProvinceCitySelectCallBack {

    ProvinceCitySelectCallBackHandler(H5PickCityPlugin plugin, H5BridgeContext context) {
        this.plugin = plugin;
        this.context = context;
    }

    /**
     * The intent must be non-null, since its extras are read on the first line.
     */
    public void OnProvinceCitySelect(Intent intent) {
        // Writes the country name at error level before the result is built.
        LoggerFactory.getTraceLogger().error("H5PickCityPlugin", "OnProvinceCitySelect:" + intent.getStringExtra("location_country"));
        // JSON keys match the Intent extra keys one to one; getStringExtra gives null for a
        // missing extra, and that null is put under its key.
        JSONObject result = new JSONObject();
        result.put("location_country", intent.getStringExtra("location_country"));
        result.put("location_province", intent.getStringExtra("location_province"));
        result.put("location_city", intent.getStringExtra("location_city"));
        result.put("location_country_code", intent.getStringExtra("location_country_code"));
        result.put("location_province_code", intent.getStringExtra("location_province_code"));
        result.put("location_city_code", intent.getStringExtra("location_city_code"));
        // The result goes to the bridge context that started this selection.
        context.sendBridgeResult(result);
    }

    final H5PickCityPlugin plugin;
    final H5BridgeContext context;
}
