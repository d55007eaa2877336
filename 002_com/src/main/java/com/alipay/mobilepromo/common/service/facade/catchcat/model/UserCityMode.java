package com.alipay.mobilepromo.common.service.facade.catchcat.model;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

/**
 * 用户城市
 */
public class UserCityMode extends ToString implements Serializable {

    /**
     * 省
     */
    public String province;
    /**
     * 城市
     */
    public String city;
    /**
     * 地址编码
     */
    public String provinceAdCode;
    /**
     * 城市编码
     */
    public String cityAdCode;
}
