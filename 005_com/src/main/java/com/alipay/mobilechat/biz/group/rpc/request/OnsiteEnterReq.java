/*
 * Request to join an on-site group, adding the target groupId to the lat, lng and number fields
 * sent when querying.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class OnsiteEnterReq extends ToStringObj implements Serializable {

    public String groupId;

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
