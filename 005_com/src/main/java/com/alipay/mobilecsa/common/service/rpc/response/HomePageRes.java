/*
 * Home page payload: city, promo, search hotword, menu and Mrp objects plus two flags, added to
 * the base result fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.alipay.mobilecsa.common.service.rpc.model.HomePageMenu;
import com.alipay.mobilecsa.common.service.rpc.model.Mrp;
import com.alipay.mobilecsa.common.service.rpc.model.PromoInfo;
import com.alipay.mobilecsa.common.service.rpc.model.SearchHotwordInfo;

import java.io.Serializable;

public class HomePageRes extends BaseRpcResponse implements Serializable {

    public CityInfo           cityInfo;

    public PromoInfo          promoInfo;

    public SearchHotwordInfo  searchHotwordInfo;

    public HomePageMenu       menus;

    /**
     * Both boolean flags default to false when nothing sets them.
     */
    public boolean            cityOpen;

    public boolean            showSwitch;

    public Mrp      mrp;
}
