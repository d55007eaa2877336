package com.alipay.mobile.alipassapp.ui.common;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationListener;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;

/**
 * Answers one getGPS event of a pass page once the location is known. The answer goes to the page
 * that sent the event, under the event's action: latitude and longitude on success, the error
 * code on failure.
 */
final class H5LocationListener implements LBSLocationListener {
    final AlipassH5Plugin plugin;
    final H5Event event;

    H5LocationListener(AlipassH5Plugin plugin, H5Event event) {
        this.plugin = plugin;
        this.event = event;
    }

    @Override
    public final void onLocationFailed(int errorCode) {
        JSONObject result = new JSONObject();
        result.put("error", Integer.valueOf(errorCode));
        sendResult(result);
    }

    @Override
    public final void onLocationUpdate(LBSLocation location) {
        JSONObject result = new JSONObject();
        result.put("latitude", Double.valueOf(location.getLatitude()));
        result.put("longitude", Double.valueOf(location.getLongitude()));
        sendResult(result);
    }

    /**
     * An event that came from no page has nobody to answer, so nothing is sent then.
     */
    private void sendResult(JSONObject result) {
        H5Page page = event.getH5page();
        if (page != null) {
            page.getBridge().sendToWeb(event.getAction(), result, null);
        }
    }
}
