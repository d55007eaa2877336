/*
 * Collects points into a bounding box for either map SDK package. A new instance holds an SDK
 * LatLngBounds.Builder chosen by AdapterUtil.is2dMapSdk(), and include adds points to it. build
 * returns a second AdapterLatLngBounds that holds the built bounds and the same builder. The
 * getters call build() on the builder on every call, so they reflect every point included so far.
 */
package com.alipay.mobile.apmap.model;

import com.alipay.mobile.apmap.util.AdapterUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.amap.api.maps2d.model.LatLngBounds;

public class AdapterLatLngBounds {
    private static final String TAG = "AdapterLatLngBounds";

    /**
     * Builders and built bounds exist per package; only the pair for the package chosen at
     * construction is filled.
     */
    private LatLngBounds.Builder latLngBounds_build_2d;
    private LatLngBounds latLngBounds_2d;
    private com.amap.api.maps.model.LatLngBounds.Builder latLngBounds_build_3d;
    private com.amap.api.maps.model.LatLngBounds latLngBounds_3d;

    public AdapterLatLngBounds() {
        if(AdapterUtil.is2dMapSdk()){
            latLngBounds_build_2d = new LatLngBounds.Builder();
        }else{
            latLngBounds_build_3d = new com.amap.api.maps.model.LatLngBounds.Builder();
        }
    }

    /**
     * Keeps the builder so the getters can rebuild from it, and logs through the trace logger
     * whether the passed bounds are null.
     */
    public AdapterLatLngBounds(com.amap.api.maps.model.LatLngBounds latLngBounds_3d, com.amap.api.maps.model.LatLngBounds.Builder latLngBounds_build_3d) {
        this.latLngBounds_3d = latLngBounds_3d;
        this.latLngBounds_build_3d = latLngBounds_build_3d;
        LoggerFactory.getTraceLogger().info(TAG,"latLngBounds_3d is null ="+(this.latLngBounds_3d==null));
    }
    public AdapterLatLngBounds(LatLngBounds latLngBounds_2d,LatLngBounds.Builder latLngBounds_build_2d) {
        this.latLngBounds_2d = latLngBounds_2d;
        this.latLngBounds_build_2d = latLngBounds_build_2d;
        LoggerFactory.getTraceLogger().info(TAG,"latLngBounds_2d is null ="+(this.latLngBounds_2d==null));
    }


    /**
     * 根据LatLngBounds.Builder 对象构造一个 LatLngBounds对象。
     *
     * @return LatLngBounds对象
     */
    public AdapterLatLngBounds build(){
        AdapterLatLngBounds adapterLatLngBounds;
        if(AdapterUtil.is2dMapSdk()){
            // The returned object shares this builder. Later include calls on either instance
            // change what both instances' getters return.
            adapterLatLngBounds =  new AdapterLatLngBounds(latLngBounds_build_2d.build(),latLngBounds_build_2d);
        }else{
            adapterLatLngBounds = new AdapterLatLngBounds(latLngBounds_build_3d.build(),latLngBounds_build_3d);
        }
        return adapterLatLngBounds;
    }
    public LatLngBounds getLatLngBounds_2d() {
        // Builds fresh bounds from the builder on each call rather than returning the stored
        // latLngBounds_2d.
        return latLngBounds_build_2d.build();
    }

    public com.amap.api.maps.model.LatLngBounds getLatLngBounds_3d() {
        return latLngBounds_build_3d.build();
    }
    /**
     * 将一个点加入边界范围
     * @param latlng
     *            经纬度
     */
    public void include(AdapterLatLng latlng){
        if(AdapterUtil.is2dMapSdk()){
            // The point is unwrapped for the current package and added to that package's builder.
            latLngBounds_build_2d.include(latlng.getLatLng_2d());
        }else{
            latLngBounds_build_3d.include(latlng.getLatLng_3d());
        }
    }
}
