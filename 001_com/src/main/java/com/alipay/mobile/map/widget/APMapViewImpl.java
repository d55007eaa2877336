package com.alipay.mobile.map.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnLocateListener;
import com.alipay.mobile.framework.service.OnSearchListener;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.LatLonPointEx;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * The plain map: shows one point with its title and snippet, locates the user while a locate
 * listener is set, and hands navigation to a point to the phone's map apps.
 */
public class APMapViewImpl extends BaseMapWidget implements APMapView {
    private Marker pointMarker;

    public APMapViewImpl(Context context) {
        super(context);
    }

    @Override
    public void setOnLocateListener(OnLocateListener listener) {
        super.setOnLocateListener(listener);
        if (listener != null) {
            startLocate();
        } else {
            stopLocate();
        }
    }

    /** This view searches nothing, so the listener is never called. */
    @Override
    public void setOnSearchListener(OnSearchListener listener) {
    }

    @Override
    public void moveToLatLng(LatLonPoint center, int zoom) {
        moveCamera(center, zoom, true);
    }

    @Override
    public void showPointEx(LatLonPointEx point, int zoom) {
        if (point == null) {
            return;
        }
        if (pointMarker != null) {
            pointMarker.remove();
        }
        MarkerOptions options = new MarkerOptions().position(toLatLng(point)).title(point.getTitle())
                .snippet(point.getSnippet()).draggable(point.isDraggable());
        if (point.getIcon() != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(point.getIcon()));
        }
        pointMarker = getMap().addMarker(options);
        if (point.isShowInfoWindow()) {
            pointMarker.showInfoWindow();
        }
        moveCamera(point, zoom, false);
    }

    @Override
    public void startNavigate(double latitude, double longitude, String snippet) {
        String label = snippet == null ? "" : "(" + Uri.encode(snippet) + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + label));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LoggerFactory.getTraceLogger().warn(TAG, "no map app to navigate: " + e);
        }
    }
}
