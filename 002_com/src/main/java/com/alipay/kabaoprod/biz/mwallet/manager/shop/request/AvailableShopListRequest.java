/*
 * Serializable request holding a pass id, city name, coordinates, search radius and paging fields
 * for listing shops.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.shop.request;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

public class AvailableShopListRequest extends ToString implements Serializable {

    public String  passId;

    public String  curCityName;

    /**
     * Boxed Doubles, so null when unset.
     */
    public Double  latitude;

    public Double  longitude;

    public Double  radius;

    public int     currentPage;

    public int     pageSize;
}
