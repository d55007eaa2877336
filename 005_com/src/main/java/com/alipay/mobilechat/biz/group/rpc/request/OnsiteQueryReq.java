/*
 * Request for groups created at the same place, carrying a bizType with lat, lng and number;
 * OnsiteEnterReq adds a groupId instead.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class OnsiteQueryReq extends ToStringObj implements Serializable {

    public String bizType;

    /**
     *当前用户所在地纬度
     */
    public double lat;

    /**
     * 当前用户所在地经度
     */
    public double lng;

    public int number;

}
