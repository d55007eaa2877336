/*
 * Wraps one map from either the 2D or the 3D AMap SDK behind a single API, so callers can add
 * overlays, move the camera, configure location display and register listeners without knowing
 * which SDK is loaded. Each public method asks AdapterUtil.is2dMapSdk() which branch to take, then
 * forwards to aMap_2d or aMap_3d. On the way in, adapter option objects hand over their
 * SDK-specific counterpart; on the way out, SDK markers, positions and lat/lngs are wrapped in
 * fresh adapter objects. Listener setters register anonymous SDK listeners that translate each
 * callback and pass it to the caller's adapter interface. Only the field set by the chosen
 * constructor is usable, so that constructor must match what is2dMapSdk() reports on every later
 * call.
 */
package com.alipay.mobile.apmap;

import android.graphics.Bitmap;
import android.location.Location;
import android.view.View;

import com.alipay.mobile.apmap.model.AdapterCameraPosition;
import com.alipay.mobile.apmap.model.AdapterCircleOptions;
import com.alipay.mobile.apmap.model.AdapterLatLng;
import com.alipay.mobile.apmap.model.AdapterMarker;
import com.alipay.mobile.apmap.model.AdapterMarkerOptions;
import com.alipay.mobile.apmap.model.AdapterMyLocationStyle;
import com.alipay.mobile.apmap.model.AdapterPolygon;
import com.alipay.mobile.apmap.model.AdapterPolygonOptions;
import com.alipay.mobile.apmap.model.AdapterPolyline;
import com.alipay.mobile.apmap.model.AdapterPolylineOptions;
import com.alipay.mobile.apmap.util.AdapterUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.Polyline;

/**
 * The nested interfaces mirror the SDK callback interfaces but receive adapter types such as
 * AdapterMarker, AdapterLatLng and AdapterCameraPosition, so callers never handle either SDK's
 * model classes directly.
 */
public class AdapterAMap {

    /**
     * 地图缩放级别变化及地图拖动事件接口
     */
    public static interface OnAdapterCameraChangeListener {
        /**
         * 地图拖动或者缩放过程中回调这个方法
         *
         * @param cameraPosition 地图当前状态
         */
        public void onCameraChange(AdapterCameraPosition cameraPosition);

        /**
         * 地图缩放动画或者移动动画结束回调
         *
         * @param cameraPosition 地图当前状态
         */
        public void onCameraChangeFinish(AdapterCameraPosition cameraPosition);
    }

    /**
     * 点击在地图空白区域的事件（相对于Marker来说）
     */
    public static interface OnAdapterMapClickListener {
        /**
         * 点击在地图空白区域回调此方法
         *
         * @param latLng 点击的地理位置经纬度
         */
        public void onMapClick(AdapterLatLng latLng);
    }

    /**
     * 地图加载事件
     */
    public static interface OnAdapterMapLoadedListener {
        /**
         * 地图加载完成后回调的方法
         */
        public void onMapLoaded();
    }

    /**
     * 对marker标注点点击事件
     */
    public static interface OnAdapterMarkerClickListener {

        /**
         * 点击marker时回调此方法
         *
         * @param marker 被点击的marker
         * @return 是否已处理此次点击事件
         */
        public boolean onMarkerClick(AdapterMarker marker);
    }

    /**
     * 对marker窗口点击的事件<br>
     * 点击信息框事件监听接口
     */
    public static interface OnAdapterInfoWindowClickListener {

        /**
         * 当用户点击信息框时，回调此方法
         *
         * @param marker 被点击到的Marker对象
         */
        public void onInfoWindowClick(AdapterMarker marker);
    }

    /**
     * 截屏事件监听<br>
     */
    public static interface OnAdapterMapScreenShotListener {

        /**
         * 地图截图完成时，回调此方法
         *
         * @param bitmap 屏幕快照
         */
        public void onMapScreenShot(Bitmap bitmap);
    }

    /**
     * 信息框样式、内容填充监听接口
     */
    public static interface AdapterInfoWindowAdapter {

        /**
         * 当信息框展示时，回调此方法
         *
         * @param marker 信息框对应的Marker对象
         * @return 信息框的view
         */
        public View getInfoWindow(AdapterMarker marker);

        /**
         * 当信息框展示时，回调此方法
         *
         * @param marker 信息框对应的Marker对象
         * @return 信息框内容的view
         */
        public View getInfoContents(AdapterMarker marker);
    }

    /**
     * 对marker拖拽过程回调接口(按住marker，然后拖动到地图的另外一个位置上，然后松开手，这个过程即为拖拽。)
     */
    public static interface OnAdapterMarkerDragListener {

        /**
         * Marker在一次拖动完成后的回调
         *
         * @param marker 完成拖拽操作的Marker对象。
         */
        public void onMarkerDragEnd(AdapterMarker marker);

        /**
         * Marker 在拖动过程中的回调
         *
         * @param marker 正在拖拽的marker对象
         */
        public void onMarkerDrag(AdapterMarker marker);

        /**
         * Marker开始拖拽时的回调方法
         *
         * @param marker 开始拖拽的marker
         */
        public void onMarkerDragStart(AdapterMarker marker);
    }

    /**
     * Log tag used by the methods below that catch Throwable and report it through the trace
     * logger instead of rethrowing.
     */
    private static final String TAG = "AdapterAMap";

    /**
     * Set only by the 3D constructor and null otherwise; every else-branch below dereferences it.
     */
    private com.amap.api.maps.AMap aMap_3d;
    /**
     * Set only by the 2D constructor and null otherwise; every is2dMapSdk() branch below
     * dereferences it.
     */
    private AMap aMap_2d;

    /**
     * Use this constructor when is2dMapSdk() returns false, because the 3D branches are the only
     * ones that read aMap_3d.
     */
    public AdapterAMap(com.amap.api.maps.AMap aMap) {
        this.aMap_3d = aMap;
    }

    /**
     * Use this constructor when is2dMapSdk() returns true, because aMap_3d stays null here and the
     * else-branches would fail on it.
     */
    public AdapterAMap(AMap aMap) {
        this.aMap_2d = aMap;
    }

    /**
     * 获取定位请求类型（LOCATION_TYPE_LOCATE）
     */
    public static int getLocationTypeLocate() {
        // 2D与3D地图取值相同
        if (AdapterUtil.is2dMapSdk()) {
            // Both branches return the same constant, so the SDK check does not change the result;
            // it is still evaluated on each call.
            return 1;
        } else {
            return 1;
        }
    }

    /**
     * 在地图上添加一个标记
     *
     * @param markerOptions 参数设置
     * @return 返回一个标记对象
     */
    public final AdapterMarker addMarker(AdapterMarkerOptions markerOptions) {
        // The options object carries both SDK variants, and only the one matching the active SDK
        // is read here.
        if (AdapterUtil.is2dMapSdk()) {
            // The SDK marker is wrapped immediately, so callers only ever receive AdapterMarker
            // and never the SDK type.
            Marker marker = aMap_2d.addMarker(markerOptions.getMarkerOptions_2d());
            return new AdapterMarker(marker);
        } else {
            // The same wrapping applies to the 3D marker through the AdapterMarker constructor
            // that takes the 3D type.
            com.amap.api.maps.model.Marker marker = aMap_3d.addMarker(markerOptions.getMarkerOptions_3d());
            return new AdapterMarker(marker);
        }
    }

    /**
     * 在地图上添加圆形
     *
     * @param options 参数设置
     */
    public void addCircle(AdapterCircleOptions options) {
        // The circle the SDK creates is discarded, so unlike markers, polygons and polylines, a
        // circle cannot be changed or removed through a handle; clear() removes it along with
        // everything else.
        if (AdapterUtil.is2dMapSdk()) {
            aMap_2d.addCircle(options.getCircleOptions_2d());
        } else {
            aMap_3d.addCircle(options.getCircleOptions_3d());
        }
    }

    /**
     * 在地图上添加多边形
     *
     * @param options 参数设置
     * @return 返回一个多边形对象
     */
    public AdapterPolygon addPolygon(AdapterPolygonOptions options) {
        // Just like addMarker, the options supply the SDK-specific polygon options, and the
        // returned SDK polygon is wrapped in an AdapterPolygon.
        if (AdapterUtil.is2dMapSdk()) {
            Polygon polygon = aMap_2d.addPolygon(options.getPolygonOptions_2d());
            return new AdapterPolygon(polygon);
        } else {
            com.amap.api.maps.model.Polygon polygon = aMap_3d.addPolygon(options.getPolygonOptions_3d());
            return new AdapterPolygon(polygon);
        }
    }

    /**
     * 在地图上添加一个折线，连续的点连成的线
     *
     * @param options 参数设置
     * @return 返回一条线
     */
    public AdapterPolyline addPolyline(AdapterPolylineOptions options) {
        // The polyline's points and style come from the matching SDK options inside the adapter
        // options; the result is wrapped in an AdapterPolyline.
        if (AdapterUtil.is2dMapSdk()) {
            Polyline polyline = aMap_2d.addPolyline(options.getPolylineOptions_2d());
            return new AdapterPolyline(polyline);
        } else {
            com.amap.api.maps.model.Polyline polyline = aMap_3d.addPolyline(options.getPolylineOptions_3d());
            return new AdapterPolyline(polyline);
        }
    }

    /**
     * 以动画方式更新地图视角。
     *
     * @param update
     */
    public void animateCamera(AdapterCameraUpdate update) {
        // The AdapterCameraUpdate must have been built with an update for the active SDK, since
        // only that getter is read here.
        if (AdapterUtil.is2dMapSdk()) {
            aMap_2d.animateCamera(update.getCameraUpdate_2d());
        } else {
            aMap_3d.animateCamera(update.getCameraUpdate_3d());
        }
    }

    /**
     * 清空地图上所有已经标注的覆盖物
     */
    public void clear() {
        // Removes overlays only through the SDK; adapter wrappers returned earlier still exist but
        // refer to overlays that are gone.
        if (AdapterUtil.is2dMapSdk()) {
            aMap_2d.clear();
        } else {
            aMap_3d.clear();
        }
    }

    /**
     * 根据地图当前的参数，返回一个可以还原當前地图状态的CameraPosition类。<br>
     */
    public final AdapterCameraPosition getCameraPosition() {
        // Stays null if the SDK reports no camera position, so callers must handle a null result.
        AdapterCameraPosition position = null;

        // The SDK getter is called twice, once for the null check and once to wrap, so the wrapped
        // value is whatever the second call returns.
        if (AdapterUtil.is2dMapSdk()) {
            if (aMap_2d.getCameraPosition() != null) {
                position = new AdapterCameraPosition(aMap_2d.getCameraPosition());
            }
        } else {
            if (aMap_3d.getCameraPosition() != null) {
                position = new AdapterCameraPosition(aMap_3d.getCameraPosition());
            }
        }

        // A new AdapterCameraPosition is built on every call, so two calls return distinct wrapper
        // objects even when the camera has not moved.
        return position;
    }

    /**
     * 返回地图截图。
     */
    public void getMapScreenShot(final OnAdapterMapScreenShotListener listener) {
        if (AdapterUtil.is2dMapSdk()) {
            // The SDK delivers the bitmap asynchronously through this callback, which passes it
            // straight to the caller's listener; the method itself returns nothing.
            aMap_2d.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap bitmap) {
                    listener.onMapScreenShot(bitmap);
                }
            });
        } else {
            // The 3D SDK listener has two onMapScreenShot overloads, and only the single-argument
            // one is forwarded.
            aMap_3d.getMapScreenShot(new com.amap.api.maps.AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap bitmap) {
                    listener.onMapScreenShot(bitmap);
                }

                // The overload that also receives a status int has an empty body, so the caller is
                // not notified through it and never sees the status value.
                @Override
                public void onMapScreenShot(Bitmap bitmap, int status) {
                }
            });
        }
    }

    /**
     * 获取地图的UI设置对象
     *
     * @return 返回地图UI设置对象
     */
    public AdapterUiSettings getUiSettings() {
        // Returns null if the 2D SDK gives no settings or if any Throwable is raised while
        // fetching or wrapping them.
        AdapterUiSettings settings = null;

        try {
            // Only the 2D branch null-checks the SDK settings before wrapping; the 3D branch wraps
            // whatever the SDK returns.
            if (AdapterUtil.is2dMapSdk()) {
                if (aMap_2d.getUiSettings() != null) {
                    settings = new AdapterUiSettings(aMap_2d.getUiSettings());
                }
            } else {
                settings = new AdapterUiSettings(aMap_3d.getUiSettings());
            }
        } catch (Throwable th) {
            // The error is logged and swallowed, so failures show up to callers only as a null
            // result.
            LoggerFactory.getTraceLogger().error(TAG, "getUiSettings, th=" + th);
        }

        return settings;
    }

    /**
     * 移动地图，按照 {@link com.amap.api.maps.CameraUpdateFactory} 创建的经纬度、缩放级别等移动地图。
     */
    public void moveCamera(AdapterCameraUpdate update) {
        // Moves the camera at once without animation; otherwise the same as animateCamera,
        // including the need for an update built for the active SDK.
        if (AdapterUtil.is2dMapSdk()) {
            aMap_2d.moveCamera(update.getCameraUpdate_2d());
        } else {
            aMap_3d.moveCamera(update.getCameraUpdate_3d());
        }
    }

    /**
     * 设置信息框监听器
     *
     * @param adapter
     */
    public void setInfoWindowAdapter(final AdapterInfoWindowAdapter adapter) {
        // The SDK calls these methods when it shows an info window; each call wraps the marker and
        // asks the caller's adapter for the view to display.
        if (AdapterUtil.is2dMapSdk()) {
            aMap_2d.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                @Override
                public View getInfoContents(Marker marker) {
                    // A null SDK marker is passed on as null rather than wrapped; otherwise a new
                    // AdapterMarker is created for each call, so identity checks across callbacks
                    // compare different wrapper objects.
                    return marker == null ? adapter.getInfoContents(null) : adapter.getInfoContents(new AdapterMarker(marker));
                }

                @Override
                public View getInfoWindow(Marker marker) {
                    // Same null handling as getInfoContents; the returned View goes back to the
                    // SDK unchanged, including null.
                    return marker == null ? adapter.getInfoWindow(null) : adapter.getInfoWindow(new AdapterMarker(marker));
                }
            });
        } else {
            aMap_3d.setInfoWindowAdapter(new com.amap.api.maps.AMap.InfoWindowAdapter() {
                @Override
                public View getInfoContents(com.amap.api.maps.model.Marker marker) {
                    return marker == null ? adapter.getInfoContents(null) : adapter.getInfoContents(new AdapterMarker(marker));
                }

                @Override
                public View getInfoWindow(com.amap.api.maps.model.Marker marker) {
                    return marker == null ? adapter.getInfoWindow(null) : adapter.getInfoWindow(new AdapterMarker(marker));
                }
            });
        }
    }

    /**
     * 设置定位源
     *
     * @param source the source
     */
    public void setLocationSource(final AdapterLocationSource source) {
        // The whole registration is inside a try, so any Throwable while building or installing
        // the bridge is logged rather than thrown.
        try {
            if (AdapterUtil.is2dMapSdk()) {
                aMap_2d.setLocationSource(new LocationSource() {
                    // The SDK calls activate with its own listener, and this bridge passes it to
                    // the adapter source wrapped in the adapter listener type.
                    public void activate(OnLocationChangedListener listener) {
                        if (listener == null) {
                            source.activate(null);
                        } else {
                            // Each Location the adapter source reports is forwarded to the SDK
                            // listener captured from activate, which is how positions reach the
                            // location layer.
                            AdapterLocationSource.OnAdapterLocationChangedListener l = new AdapterLocationSource.OnAdapterLocationChangedListener() {
                                public void onLocationChanged(Location location) {
                                    listener.onLocationChanged(location);
                                }
                            };
                            source.activate(l);
                        }
                    }

                    // Deactivation is passed straight through, so the adapter source is
                    // responsible for stopping whatever updates it started in activate.
                    @Override
                    public void deactivate() {
                        source.deactivate();
                    }
                });
            } else {
                // The 3D bridge works the same way as the 2D one, except that it adapts the 3D
                // SDK's LocationSource and listener types.
                aMap_3d.setLocationSource(new com.amap.api.maps.LocationSource() {
                    public void activate(com.amap.api.maps.LocationSource.OnLocationChangedListener listener) {
                        if (listener == null) {
                            source.activate(null);
                        } else {
                            AdapterLocationSource.OnAdapterLocationChangedListener l = new AdapterLocationSource.OnAdapterLocationChangedListener() {
                                public void onLocationChanged(Location location) {
                                    listener.onLocationChanged(location);
                                }
                            };
                            source.activate(l);
                        }
                    }

                    public void deactivate() {
                        source.deactivate();
                    }
                });
            }
        } catch (Throwable th) {
            // Because the error is swallowed, a failed registration leaves the map without a
            // location source and gives no signal to the caller.
            LoggerFactory.getTraceLogger().error(TAG, "setLocationSource,th=" + th);
        }
    }

    /**
     * 控制是否显示定位图层
     *
     * @param flag
     */
    public void setMyLocationEnabled(boolean flag) {
        // Any Throwable from the SDK, such as one raised when no location source is usable, is
        // logged and swallowed here.
        try {
            if (AdapterUtil.is2dMapSdk()) {
                aMap_2d.setMyLocationEnabled(flag);
            } else {
                aMap_3d.setMyLocationEnabled(flag);
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "setMyLocationEnabled,th=" + th);
        }
    }

    /**
     * 设置定位蓝点属性
     *
     * @param style
     */
    public void setMyLocationStyle(AdapterMyLocationStyle style) {
        // Unlike setMyLocationEnabled, this call and setMyLocationType have no try, so SDK
        // exceptions reach the caller.
        if (AdapterUtil.is2dMapSdk()) {
            aMap_2d.setMyLocationStyle(style.getMyLocationStyle_2d());
        } else {
            aMap_3d.setMyLocationStyle(style.getMyLocationStyle_3d());
        }
    }

    /**
     * 设置定位模式
     *
     * @param type
     */
    public void setMyLocationType(int type) {
        // The int is forwarded unchanged to the active SDK, so it must be a value that SDK
        // accepts; getLocationTypeLocate() returns one such constant.
        if (AdapterUtil.is2dMapSdk()) {
            aMap_2d.setMyLocationType(type);
        } else {
            aMap_3d.setMyLocationType(type);
        }
    }

    /**
     * 设置地图视角改变的事件监听器
     *
     * @param listener
     */
    public void setOnCameraChangeListener(final OnAdapterCameraChangeListener listener) {
        // The listener is called without a null check inside the callbacks, so a non-null listener
        // is required once the SDK starts reporting camera changes.
        if (AdapterUtil.is2dMapSdk()) {
            aMap_2d.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition position) {
                    // A null SDK position is reported as null; otherwise each callback gets a
                    // newly created AdapterCameraPosition wrapping that position.
                    if (position == null) {
                        listener.onCameraChange(null);
                    } else {
                        listener.onCameraChange(new AdapterCameraPosition(position));
                    }
                }

                @Override
                public void onCameraChangeFinish(CameraPosition position) {
                    if (position == null) {
                        listener.onCameraChangeFinish(null);
                    } else {
                        listener.onCameraChangeFinish(new AdapterCameraPosition(position));
                    }
                }
            });
        } else {
            // The 3D bridge behaves the same as the 2D one for both onCameraChange and
            // onCameraChangeFinish, wrapping the 3D CameraPosition type instead.
            aMap_3d.setOnCameraChangeListener(new com.amap.api.maps.AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(com.amap.api.maps.model.CameraPosition position) {
                    if (position == null) {
                        listener.onCameraChange(null);
                    } else {
                        listener.onCameraChange(new AdapterCameraPosition(position));
                    }
                }

                @Override
                public void onCameraChangeFinish(com.amap.api.maps.model.CameraPosition position) {
                    if (position == null) {
                        listener.onCameraChangeFinish(null);
                    } else {
                        listener.onCameraChangeFinish(new AdapterCameraPosition(position));
                    }
                }
            });
        }
    }

    /**
     * 设置信息窗口点击事件监听器
     *
     * @param listener
     */
    public void setOnInfoWindowClickListener(final OnAdapterInfoWindowClickListener listener) {
        // Each click wraps the SDK marker in a new AdapterMarker, or passes null, before calling
        // the caller's listener.
        if (AdapterUtil.is2dMapSdk()) {
            aMap_2d.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    if (marker == null) {
                        listener.onInfoWindowClick(null);
                    } else {
                        listener.onInfoWindowClick(new AdapterMarker(marker));
                    }
                }
            });
        } else {
            aMap_3d.setOnInfoWindowClickListener(new com.amap.api.maps.AMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(com.amap.api.maps.model.Marker marker) {
                    if (marker == null) {
                        listener.onInfoWindowClick(null);
                    } else {
                        listener.onInfoWindowClick(new AdapterMarker(marker));
                    }
                }
            });
        }
    }

    /**
     * 设置点击地图事件监听器
     *
     * @param listener
     */
    public void setOnMapClickListener(final OnAdapterMapClickListener listener) {
        // The clicked point is wrapped in a new AdapterLatLng, and a null point is passed on as
        // null.
        if (AdapterUtil.is2dMapSdk()) {
            aMap_2d.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    if (latLng == null) {
                        listener.onMapClick(null);
                    } else {
                        listener.onMapClick(new AdapterLatLng(latLng));
                    }
                }
            });
        } else {
            aMap_3d.setOnMapClickListener(new com.amap.api.maps.AMap.OnMapClickListener() {
                @Override
                public void onMapClick(com.amap.api.maps.model.LatLng latLng) {
                    if (latLng == null) {
                        listener.onMapClick(null);
                    } else {
                        listener.onMapClick(new AdapterLatLng(latLng));
                    }
                }
            });
        }
    }

    /**
     * 设置地图加载的监听
     */
    public void setOnMapLoadedListener(final OnAdapterMapLoadedListener listener) {
        // No data is converted here; the SDK's load-complete notification is relayed directly.
        if (AdapterUtil.is2dMapSdk()) {
            aMap_2d.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    listener.onMapLoaded();
                }
            });
        } else {
            aMap_3d.setOnMapLoadedListener(new com.amap.api.maps.AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    listener.onMapLoaded();
                }
            });
        }
    }

    /**
     * 设置标注点击监听器
     *
     * @param listener
     */
    public void setOnMarkerClickListener(final OnAdapterMarkerClickListener listener) {
        // The boolean returned by the caller's listener goes back to the SDK as the click result,
        // which the Javadoc above describes as whether the click was handled.
        if (AdapterUtil.is2dMapSdk()) {
            aMap_2d.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // A null SDK marker reaches the listener as null, and any other marker as a
                    // fresh AdapterMarker wrapper.
                    return marker == null ? listener.onMarkerClick(null) : listener.onMarkerClick(new AdapterMarker(marker));
                }
            });
        } else {
            aMap_3d.setOnMarkerClickListener(new com.amap.api.maps.AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(com.amap.api.maps.model.Marker marker) {
                    return marker == null ? listener.onMarkerClick(null) : listener.onMarkerClick(new AdapterMarker(marker));
                }
            });
        }
    }

    /**
     * 设置拖拽marker监听器
     *
     * @param listener
     */
    public void setOnMarkerDragListener(final OnAdapterMarkerDragListener listener) {
        // Drag start, drag and drag end each wrap the SDK marker separately, so the three
        // callbacks of one drag receive three different AdapterMarker objects.
        if (AdapterUtil.is2dMapSdk()) {
            aMap_2d.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
                @Override
                public void onMarkerDrag(Marker marker) {
                    if (marker == null) {
                        listener.onMarkerDrag(null);
                    } else {
                        listener.onMarkerDrag(new AdapterMarker(marker));
                    }
                }

                @Override
                public void onMarkerDragEnd(Marker marker) {
                    if (marker == null) {
                        listener.onMarkerDragEnd(null);
                    } else {
                        listener.onMarkerDragEnd(new AdapterMarker(marker));
                    }
                }

                @Override
                public void onMarkerDragStart(Marker marker) {
                    if (marker == null) {
                        listener.onMarkerDragStart(null);
                    } else {
                        listener.onMarkerDragStart(new AdapterMarker(marker));
                    }
                }
            });
        } else {
            // The 3D drag bridge handles null markers and wrapping in the same way as the 2D one
            // for all three callbacks.
            aMap_3d.setOnMarkerDragListener(new com.amap.api.maps.AMap.OnMarkerDragListener() {
                @Override
                public void onMarkerDrag(com.amap.api.maps.model.Marker marker) {
                    if (marker == null) {
                        listener.onMarkerDrag(null);
                    } else {
                        listener.onMarkerDrag(new AdapterMarker(marker));
                    }
                }

                @Override
                public void onMarkerDragEnd(com.amap.api.maps.model.Marker marker) {
                    if (marker == null) {
                        listener.onMarkerDragEnd(null);
                    } else {
                        listener.onMarkerDragEnd(new AdapterMarker(marker));
                    }
                }

                @Override
                public void onMarkerDragStart(com.amap.api.maps.model.Marker marker) {
                    if (marker == null) {
                        listener.onMarkerDragStart(null);
                    } else {
                        listener.onMarkerDragStart(new AdapterMarker(marker));
                    }
                }
            });
        }
    }
}
