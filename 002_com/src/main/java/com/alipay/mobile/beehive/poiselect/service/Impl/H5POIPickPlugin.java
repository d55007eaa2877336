/*
 * Handles the H5 bridge action beehiveGetPOI by turning the page's JSON parameters into a Bundle
 * of picker options and starting a POI picker through PoiSelectService. onPrepare registers the
 * action so that handleEvent receives it, and handleEvent passes it to getPOI. getPOI converts
 * each known key to its Bundle type and picks the map picker or the plain picker from the mode
 * parameter. It also passes a MapPoiSelectBridgeListener, which later reports the user's choice
 * back through the same bridge context.
 */
package com.alipay.mobile.beehive.poiselect.service.Impl;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.poiselect.service.PoiSelectService;
import com.alipay.mobile.beehive.util.SpmUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import java.util.Iterator;
import java.util.Map;

public class H5POIPickPlugin extends H5SimplePlugin {
    public static final String GET_POI = "beehiveGetPOI";
    public static final String TAG = "H5POIPickPlugin";

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction(GET_POI);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        // Returning false reports any other action as not handled here. Returning true marks the
        // event as handled, even though the result arrives later through the listener.
        if (!GET_POI.equals(event.getAction())) {
            return false;
        }
        getPOI(event, bridgeContext);
        return true;
    }

    private void getPOI(H5Event event, final H5BridgeContext bridgeContext) {
        JSONObject param = event.getParam();
        // With no parameters, nothing is launched and the page gets INVALID_PARAM at once.
        if (param == null) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        Bundle options = new Bundle();
        Iterator<Map.Entry<String, Object>> it = param.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            String key = entry.getKey();
            // Map each known bridge parameter to the type it is stored with in the Bundle
            char c = 65535;
            switch (key) {
                case "isNeedScreenShot":
                    c = 16;
                    break;
                case "showHideLocation":
                    c = 11;
                    break;
                case "needReGeocode":
                    c = 14;
                    break;
                case "poiType":
                    c = 8;
                    break;
                case "showTab":
                    c = 13;
                    break;
                case "mode":
                    c = 7;
                    break;
                case "sendBtnText":
                    c = 0;
                    break;
                case "title":
                    c = 1;
                    break;
                case "appKey":
                    c = 4;
                    break;
                case "radius":
                    c = 19;
                    break;
                case "presetPOI":
                    c = 2;
                    break;
                case "showPoiActions":
                    c = 17;
                    break;
                case "city":
                    c = 6;
                    break;
                case "longitude":
                    c = '\n';
                    break;
                case "searchHint":
                    c = 3;
                    break;
                case "showLocatedCity":
                    c = '\f';
                    break;
                case "keyword":
                    c = 5;
                    break;
                case "isShowConfirmSelectBtn":
                    c = 15;
                    break;
                case "latitude":
                    c = '\t';
                    break;
                case "showPoiDistance":
                    c = 18;
                    break;
            }
            // Codes 0 to 8 are copied as strings, 9 and 10 (latitude, longitude) as doubles, 11 to
            // 18 as booleans, and 19 (radius) as an int. For example, showTab gets 13 ('\r') and
            // is stored as a boolean under its own key.
            switch (c) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    options.putString(key, param.getString(key));
                    continue;
                case '\t':
                case '\n':
                    // Coordinates are stored only when the JSON value is non-null, so a JSON null
                    // leaves the key out of the Bundle.
                    if (entry.getValue() != null) {
                        options.putDouble(key, param.getDouble(key).doubleValue());
                    }
                    continue;
                case 11:
                    // showHideLocation and showLocatedCity are stored under snake_case keys.
                    // show_hide_location is the same key that startMapPoiSelect gives a default.
                    options.putBoolean("show_hide_location", param.getBooleanValue(key));
                    continue;
                case '\f':
                    options.putBoolean("show_located_city", param.getBooleanValue(key));
                    continue;
                case '\r':
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    options.putBoolean(key, param.getBooleanValue(key));
                    continue;
                case 19:
                    // Like the coordinates, radius is skipped when its JSON value is null.
                    if (entry.getValue() != null) {
                        options.putInt(key, param.getInteger(key));
                    }
                    continue;
            }
        }
        SpmUtils.addSourceByH5Event(event, options);
        // Only a missing mode key or a mode of exactly "default" selects the map picker. For
        // example, mode "list" or a JSON null mode goes to startPoiSelect, because
        // "default".equals(null) is false.
        String flag = "default";
        if (param.containsKey("mode")) {
            flag = param.getString("mode");
        }
        PoiSelectService server = (PoiSelectService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(PoiSelectService.class.getName());
        // Each call creates a new listener bound to this event's bridge context, so every page
        // request is answered on its own context.
        MapPoiSelectBridgeListener listener = new MapPoiSelectBridgeListener(this, bridgeContext);
        if ("default".equals(flag)) {
            server.startMapPoiSelect(options, listener);
        } else {
            server.startPoiSelect(options, listener);
        }
    }
}
