/*
 * Plain holder for advertising placement data: location and ad-space codes, coordinates, style
 * type and untyped plugin data.
 */
package com.alipay.android.phone.o2o.comment.personal.model;

import java.util.HashMap;

/**
 * 广告数据模型
 */
public class AdvertisementDataModel {


    // cdp相关
    public  String mAeaCode      ;//位置编码
    public  String mAdSpaceCode  ;//所在位置的广告编码
    public   String mLat;
    public  String mLon ;
    public int mStyleType ;
    public HashMap pluginData;

}
