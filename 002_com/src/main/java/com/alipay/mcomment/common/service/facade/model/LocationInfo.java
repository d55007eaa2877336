/*
 * Position as latitude and longitude doubles plus an area code string.
 */
package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;

/**
 * 位置信息
 */
public class LocationInfo extends ToString implements Serializable{

    public double lat;

    public double lon;

    public String adCode;

}
