package com.alipay.mobile.map.widget;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnLocateListener;
import com.alipay.mobile.map.model.LatLonPoint;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

/**
 * What the map views of MapService share: the map's lifecycle, one-shot locating of the user
 * through the map SDK's location client, and camera moves. Locating reports to the locate listener
 * and to onLocated.
 */
abstract class BaseMapWidget extends MapView {
    static final String TAG = "MapWidget";

    OnLocateListener locateListener;
    /** The user's last located point; null until located. */
    LatLonPoint myLocation;
    private AMapLocationClient locationClient;

    BaseMapWidget(Context context) {
        super(context);
    }

    public void onCreateView(Bundle bundle) {
        onCreate(bundle);
    }

    public void onResumeView() {
        onResume();
    }

    public void onPauseView() {
        onPause();
    }

    public void onSaveInstance(Bundle bundle) {
        onSaveInstanceState(bundle);
    }

    public void onDestroyView() {
        stopLocate();
        onDestroy();
    }

    public void setOnLocateListener(OnLocateListener listener) {
        this.locateListener = listener;
    }

    public void startLocate() {
        stopLocate();
        locationClient = new AMapLocationClient(getContext().getApplicationContext());
        locationClient.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null && location.getErrorCode() == 0) {
                    myLocation = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    onLocated(myLocation);
                    if (locateListener != null) {
                        locateListener.onLocateSuccess(myLocation);
                    }
                } else {
                    LoggerFactory.getTraceLogger().warn(TAG, "locate failed: "
                            + (location == null ? "no location" : location.getErrorCode()));
                    if (locateListener != null) {
                        locateListener.onLocateFail();
                    }
                }
            }
        });
        locationClient.startLocation();
    }

    public void stopLocate() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /** Called with the user's point each time locating succeeds, before the listener. */
    void onLocated(LatLonPoint point) {
    }

    /** A zoom below 1 keeps the current zoom. */
    void moveCamera(LatLonPoint center, int zoom, boolean withAnimation) {
        if (center == null) {
            return;
        }
        LatLng target = toLatLng(center);
        if (withAnimation) {
            getMap().animateCamera(zoom > 0 ? CameraUpdateFactory.newLatLngZoom(target, zoom)
                    : CameraUpdateFactory.changeLatLng(target));
        } else {
            getMap().moveCamera(zoom > 0 ? CameraUpdateFactory.newLatLngZoom(target, zoom)
                    : CameraUpdateFactory.changeLatLng(target));
        }
    }

    /** The point in the middle of the map; null before the map has a camera. */
    LatLonPoint getCenter() {
        CameraPosition position = getMap().getCameraPosition();
        return position == null || position.target == null ? null : toPoint(position.target);
    }

    static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    static LatLonPoint toPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }
}
