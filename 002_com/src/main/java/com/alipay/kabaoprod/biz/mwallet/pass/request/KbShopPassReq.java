/*
 * Paged query for shop passes near a point: page number, rows per page, and longitude and latitude
 * as strings.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

public class KbShopPassReq extends ToString implements Serializable {
    /**
     * 页数
     */
    public int pageSize;
    /**
     * 每页数量
     */
    public int rowSize;

    /**
     * 经度
     */
    public String longitude;

    /**
     * 纬度
     */
    public String latitude;

    /**
     * The int fields default to 0 until set.
     */
    public KbShopPassReq() {}

}
