/*
 * Base request that adds a location; the nearby user live list request inherits it.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import com.alipay.mcomment.common.service.facade.model.LocationInfo;

import java.io.Serializable;

public class LocationReqVO extends BaseReqVO implements Serializable {

    public LocationInfo locationInfo;
}
