/*
 * Connects the H5 action "beehiveGetPOI" to the native map point picker. onPrepare registers the
 * action, handleEvent sends it to getPOI, and getPOI copies chosen keys from the event's JSON
 * parameters into a Bundle for PoiSelectService.startMapPoiSelect. The picked point arrives later
 * through the listener and goes back to the page as the bridge result.
 */
package com.alipay.mobile.beehive.poiselect.service.Impl;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.poiselect.api.OnPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.beehive.poiselect.service.PoiSelectService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class H5POIPickPlugin extends H5SimplePlugin {
    public static final String TAG = "H5POIPickPlugin";

    public static final String GET_POI = "beehiveGetPOI";

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        super.onPrepare(h5EventFilter);
        h5EventFilter.addAction(GET_POI);
    }

    @Override
    public boolean handleEvent(H5Event event, final H5BridgeContext context) {
        // Returns true only for beehiveGetPOI; any other action returns false and is left
        // unhandled by this plugin.
        boolean ret = true;
        String action = event.getAction();
        if (GET_POI.equals(action)) {
            getPOI(event, context);
        }
        else {
            ret = false;
        }
        return ret;
    }

    private void getPOI(H5Event event, final H5BridgeContext context) {
        JSONObject param = event.getParam();
        // Without parameters the page receives INVALID_PARAM and no picker opens.
        if (param == null) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        Bundle bundle = new Bundle();

        if (param.containsKey("sendBtnText")) {
            bundle.putString("sendBtnText", param.getString("sendBtnText"));
        }

        if (param.containsKey("title")) {
            bundle.putString("title", param.getString("title"));
        }

        if (param.containsKey("presetPOI")) {
            bundle.putString("presetPOI", param.getString("presetPOI"));
        }

        // Coordinates are tested with get() != null rather than containsKey, so a key that is
        // present but null is skipped instead of being read as a double.
        if (param.get("latitude") != null) {
            bundle.putDouble("latitude", param.getDouble("latitude"));
        }

        if (param.get("longitude") != null) {
            bundle.putDouble("longitude", param.getDouble("longitude"));
        }

        if (param.containsKey("showTab")) {
            // getBooleanValue gives a primitive boolean, so a null showTab value is stored as
            // false.
            bundle.putBoolean("showTab", param.getBooleanValue("showTab"));
        }

        PoiSelectService poiSelectService = (PoiSelectService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(PoiSelectService.class.getName());

        poiSelectService.startMapPoiSelect(bundle, new OnPoiSelectedListener() {
            @Override
            public void onPoiSelected(PoiItemExt poiItem) {
                // A null selection sends nothing back to the page.
                if (poiItem == null) return;
                JSONObject.toJSON(poiItem);
                LoggerFactory.getTraceLogger().error(TAG, poiItem + "");
                context.sendBridgeResult(poiItem.toJSONObject());
            }

            @Override
            public void onHideLocationSelected(){

            }
        });
    }

}
