package com.alipay.mobile.apmap.model;

import com.alipay.mobile.apmap.util.AdapterUtil;
import com.amap.api.maps2d.model.MyLocationStyle;

/**
 * 定位蓝点属性类，用于向AMap设置定位图层样式的类
 */
public class AdapterMyLocationStyle {

    /**
     * Only the field matching is2dMapSdk() at construction is created.
     */
    private MyLocationStyle myLocationStyle_2d;
    private com.amap.api.maps.model.MyLocationStyle myLocationStyle_3d;

    public AdapterMyLocationStyle(){
        if(AdapterUtil.is2dMapSdk()){
            myLocationStyle_2d = new MyLocationStyle();
        }else{
            myLocationStyle_3d = new com.amap.api.maps.model.MyLocationStyle();
        }
    }

    public MyLocationStyle getMyLocationStyle_2d() {
        return myLocationStyle_2d;
    }

    public com.amap.api.maps.model.MyLocationStyle getMyLocationStyle_3d() {
        return myLocationStyle_3d;
    }
}
