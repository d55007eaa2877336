package com.alipay.mobile.map.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.mobile.framework.service.APOnMapLoadedListener;
import com.alipay.mobile.framework.service.OnCameraChangeListener;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.LatLonPointAvatar;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a shared location: the user's own point with an avatar and the points of the others
 * who share, each with theirs.
 */
public class APShareMapViewImpl extends BaseMapWidget implements APShareMapView {
    private final List<Marker> pointMarkers = new ArrayList<Marker>();
    private Marker myMarker;
    private Bitmap myAvatar;

    public APShareMapViewImpl(Context context) {
        super(context);
    }

    @Override
    void onLocated(LatLonPoint point) {
        showMyPoint();
    }

    @Override
    public void setAPOnMapLoadedListener(final APOnMapLoadedListener listener) {
        getMap().setOnMapLoadedListener(listener == null ? null : new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                listener.onMapLoaded();
            }
        });
    }

    @Override
    public void setOnCameraChangeListener(final OnCameraChangeListener listener) {
        getMap().setOnCameraChangeListener(listener == null ? null : new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                listener.onCameraChange(toPoint(position.target));
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                listener.onCameraChangeFinish(toPoint(position.target));
            }
        });
    }

    @Override
    public void setOnMapClickListener(final APShareMapView$OnMapClickListener listener) {
        getMap().setOnMapClickListener(listener == null ? null : new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                listener.onMapClick(toPoint(latLng));
            }
        });
    }

    /** The key signs the map maker's requests; none leaves this build. */
    @Override
    public void setAppKey(String appKey) {
    }

    @Override
    public void moveToLatLng(LatLonPoint center, int zoom) {
        moveCamera(center, zoom, true);
    }

    @Override
    public void moveToLatLng(LatLonPoint center) {
        moveCamera(center, 0, true);
    }

    @Override
    public void setMyAvatar(String filePath) {
        setMyAvatar(filePath == null ? null : BitmapFactory.decodeFile(filePath));
    }

    @Override
    public void setMyAvatar(Bitmap bitmap) {
        this.myAvatar = bitmap;
        showMyPoint();
    }

    @Override
    public void showPoints(List<LatLonPointAvatar> pointList) {
        for (Marker marker : pointMarkers) {
            marker.remove();
        }
        pointMarkers.clear();
        if (pointList == null) {
            return;
        }
        for (LatLonPointAvatar point : pointList) {
            if (point == null) {
                continue;
            }
            MarkerOptions options = new MarkerOptions().position(toLatLng(point)).title(point.getTitle())
                    .snippet(point.getSnippet());
            Bitmap icon = point.getAvatar() != null ? point.getAvatar() : point.getIcon();
            if (icon != null) {
                options.icon(BitmapDescriptorFactory.fromBitmap(icon));
            }
            pointMarkers.add(getMap().addMarker(options));
        }
    }

    /** Puts the user's avatar on the located point; nothing until located. */
    private void showMyPoint() {
        if (myLocation == null) {
            return;
        }
        if (myMarker != null) {
            myMarker.remove();
        }
        MarkerOptions options = new MarkerOptions().position(toLatLng(myLocation));
        if (myAvatar != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(myAvatar));
        }
        myMarker = getMap().addMarker(options);
    }
}
