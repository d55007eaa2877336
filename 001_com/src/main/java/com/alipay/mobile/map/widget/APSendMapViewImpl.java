package com.alipay.mobile.map.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnSearchListener;
import com.alipay.mobile.map.model.LatLonPoint;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * The map for picking a place to send: a pin stays at the centre anchor while the map is dragged,
 * and each stop of the camera asks for the address and the places around the centre. Address and
 * place searches go to the map maker's search server, which this build does not reach: they end
 * with no address (null) and no places (null, page -1), the results the sending page handles.
 */
public class APSendMapViewImpl extends BaseMapWidget implements APSendMapView {
    private OnSearchListener searchListener;
    private APSendMapView.OnGeocodeListener geocodeListener;
    private APSendMapView.OnGetMapScreenListener screenListener;
    private APSendMapView.OnOutOfLimitDistanceListener limitListener;
    private double limitDistance = -1;
    private boolean poiSearchEnable = true;
    private boolean reGeocodeEnable = true;
    private boolean myLocationEnabled = true;
    private boolean locatedOnce = false;
    private Bitmap myLocationIcon;
    private Marker myLocationMarker;
    private Marker centerMarker;
    private String poiCategory;

    public APSendMapViewImpl(Context context) {
        super(context);
        getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                onCenterSettled(toPoint(position.target));
            }
        });
    }

    @Override
    void onLocated(LatLonPoint point) {
        if (myLocationEnabled) {
            if (myLocationMarker != null) {
                myLocationMarker.remove();
            }
            MarkerOptions options = new MarkerOptions().position(toLatLng(point));
            if (myLocationIcon != null) {
                options.icon(BitmapDescriptorFactory.fromBitmap(myLocationIcon));
            }
            myLocationMarker = getMap().addMarker(options);
        }
        // The first fix brings the map to the user; later ones leave a dragged map where it is.
        if (!locatedOnce) {
            locatedOnce = true;
            moveCamera(point, 0, false);
        }
    }

    /** The camera stopped: check the limit, then ask for the centre's address and places. */
    private void onCenterSettled(LatLonPoint center) {
        if (limitListener != null && limitDistance >= 0 && myLocation != null) {
            double distance = distance(myLocation, center);
            if (distance > limitDistance) {
                limitListener.onOutOfLimitDistance(center, distance);
            }
        }
        if (reGeocodeEnable && geocodeListener != null) {
            LoggerFactory.getTraceLogger().info(TAG, "reGeocode " + center.getLatitude() + "," + center.getLongitude()
                    + ": no search server");
            geocodeListener.onReGeocoded(null);
        }
        if (poiSearchEnable) {
            poiAroundSearch(0);
        }
    }

    private static double distance(LatLonPoint from, LatLonPoint to) {
        return AMapUtils.calculateLineDistance(toLatLng(from), toLatLng(to));
    }

    /** The send map's click listener declares no calls, so there is nothing to tell it. */
    @Override
    public void setOnMapClickListener(APSendMapView$OnMapClickListener listener) {
    }

    @Override
    public void getMapScreen() {
        getMap().getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                if (screenListener != null) {
                    screenListener.onGetMapScreened(bitmap);
                }
            }
        });
    }

    @Override
    public void setOnGetMapScreenListener(APSendMapView.OnGetMapScreenListener listener) {
        this.screenListener = listener;
    }

    @Override
    public void setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    @Override
    public void search(String text, int page) {
        search(text, page, 20);
    }

    @Override
    public void search(String text, int page, int pageSize) {
        LoggerFactory.getTraceLogger().info(TAG, "search \"" + text + "\" page " + page + "/" + pageSize
                + ": no search server");
        noPlaces();
    }

    @Override
    public void setSearchPOICategory(String tpc) {
        this.poiCategory = tpc;
    }

    @Override
    public void poiAroundSearch(int page) {
        LoggerFactory.getTraceLogger().info(TAG, "poiAroundSearch " + poiCategory + " page " + page
                + ": no search server");
        noPlaces();
    }

    private void noPlaces() {
        if (searchListener != null) {
            searchListener.onPoiSearched(null, -1);
        }
    }

    @Override
    public void setPoiSearchEnable(boolean enable) {
        this.poiSearchEnable = enable;
    }

    /** The key signs the map maker's search requests; none leaves this build. */
    @Override
    public void setAppKey(String appKey) {
    }

    @Override
    public void setReGeocodeEnable(boolean enable) {
        this.reGeocodeEnable = enable;
    }

    @Override
    public void setOnDragGeocodeListener(APSendMapView.OnGeocodeListener listener) {
        this.geocodeListener = listener;
    }

    /** A negative distance turns the limit off. */
    @Override
    public void setLimitDistance(double dis, APSendMapView.OnOutOfLimitDistanceListener listener) {
        this.limitDistance = dis;
        this.limitListener = listener;
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        if (!enabled && myLocationMarker != null) {
            myLocationMarker.remove();
            myLocationMarker = null;
        }
    }

    @Override
    public void setMyLocationIcon(Bitmap icon) {
        this.myLocationIcon = icon;
    }

    /** Pins the centre marker at this pixel of the map view. */
    @Override
    public void setCenterAnchor(int offsetX, int offsetY) {
        if (centerMarker == null) {
            LatLonPoint center = getCenter();
            MarkerOptions options = new MarkerOptions();
            if (center != null) {
                options.position(toLatLng(center));
            }
            centerMarker = getMap().addMarker(options);
        }
        centerMarker.setPositionByPixels(offsetX, offsetY);
    }

    /** With useLimit a point beyond the limit distance from the user is reported, not shown. */
    @Override
    public void moveToLatLng(LatLonPoint center, boolean withAnimation, boolean useLimit) {
        if (center == null) {
            return;
        }
        if (useLimit && limitListener != null && limitDistance >= 0 && myLocation != null) {
            double distance = distance(myLocation, center);
            if (distance > limitDistance) {
                limitListener.onOutOfLimitDistance(center, distance);
                return;
            }
        }
        moveCamera(center, 0, withAnimation);
    }
}
