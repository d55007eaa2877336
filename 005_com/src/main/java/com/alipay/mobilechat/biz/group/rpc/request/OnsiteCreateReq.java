/*
 * Location request with lat and lng as doubles and an int number; the same three fields reappear
 * in OnsiteEnterReq and OnsiteQueryReq.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class OnsiteCreateReq extends ToStringObj implements Serializable {

    /**
     *当前用户所在地纬度
     */
    public double  lat;

    /**
     * 当前用户所在地经度
     */
    public double  lng;

    /**
     * 面对面进群人数
     */
    public int number;
}
