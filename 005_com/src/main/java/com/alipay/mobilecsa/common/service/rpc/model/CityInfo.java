/*
 * Serializable holder for one city, with its id, display name, type marker and pinyin spelling,
 * all kept as public strings.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;

public class CityInfo implements Serializable {
    /**
     * 城市id
     */
    public String cityId;

    /**
     * 城市名称
     */
    public String cityName;

    /**
     * hot--热门城市，nrsh--全市，normal--普通城市.
     */
    public String cityType;

    /**
     * 拼音.
     */
    public String pinYin;
}
