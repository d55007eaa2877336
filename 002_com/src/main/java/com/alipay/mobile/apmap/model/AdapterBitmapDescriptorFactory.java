/*
 * Creates AdapterBitmapDescriptor objects from a Bitmap, a resource id or a View. Each factory
 * method calls AdapterUtil.is2dMapSdk() once and passes its input to that package's
 * BitmapDescriptorFactory. The result therefore carries only the descriptor for the SDK package in
 * use. AdapterMarkerOptions.icon and AdapterMarker.setIcon later unwrap that descriptor with the
 * getter for the same package.
 */
package com.alipay.mobile.apmap.model;

import android.graphics.Bitmap;
import android.view.View;

import com.alipay.mobile.apmap.util.AdapterUtil;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;

public class AdapterBitmapDescriptorFactory {


    /**
     * 	使用一个Bitmap对象创建一个BitmapDescriptor。
     * @param image  - 用于显示在地图上的图片。
     * @see #fromView(View)
     * @return 图片对象，可以用来作为MarkerOptions类里icon(BitmapDescriptor)函数的参数。
     */
    public static AdapterBitmapDescriptor fromBitmap(Bitmap image){
        AdapterBitmapDescriptor adapterBitmapDescriptor;
        // Only the branch taken fills a field, so the descriptor built here is returned by
        // getBitmapDescriptor_2d when the check is true and by getBitmapDescriptor_3d otherwise.
        if(AdapterUtil.is2dMapSdk()){
            adapterBitmapDescriptor = new AdapterBitmapDescriptor(BitmapDescriptorFactory.fromBitmap(image));
        }else{
            adapterBitmapDescriptor = new AdapterBitmapDescriptor(com.amap.api.maps.model.BitmapDescriptorFactory.fromBitmap(image));
        }
        return adapterBitmapDescriptor;
    }
    /**
     * 	使用Android资源id创建一个bitmap的图片对象
     * @param resourceId - resource id
     * @return 图片对象，可以用来作为MarkerOptions类里icon(BitmapDescriptor)函数的参数。
     */
    public static AdapterBitmapDescriptor fromResource(int resourceId){
        AdapterBitmapDescriptor adapterBitmapDescriptor;
        // The resource id is not checked here; the chosen SDK factory resolves it.
        if(AdapterUtil.is2dMapSdk()){
            adapterBitmapDescriptor = new AdapterBitmapDescriptor(BitmapDescriptorFactory.fromResource(resourceId));
        }else{
            adapterBitmapDescriptor = new AdapterBitmapDescriptor(com.amap.api.maps.model.BitmapDescriptorFactory.fromResource(resourceId));
        }
        return adapterBitmapDescriptor;
    }
    /**
     * 根据View获取对应的BitmapDescriptor对象
     *
     * @param view
     *            需要添加的view
     * @return
     */
    public static AdapterBitmapDescriptor fromView(View view){
        AdapterBitmapDescriptor adapterBitmapDescriptor;
        if(AdapterUtil.is2dMapSdk()){
            // The View is passed unchanged to the chosen SDK factory; nothing here measures or
            // lays it out first.
            adapterBitmapDescriptor = new AdapterBitmapDescriptor(BitmapDescriptorFactory.fromView(view));
        }else{
            adapterBitmapDescriptor = new AdapterBitmapDescriptor(com.amap.api.maps.model.BitmapDescriptorFactory.fromView(view));
        }
        return adapterBitmapDescriptor;
    }
}
