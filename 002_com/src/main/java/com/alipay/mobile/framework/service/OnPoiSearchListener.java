package com.alipay.mobile.framework.service;

import com.alipay.mobile.map.model.geocode.PoiItem;

import java.util.List;

/**
 * Receives a page of points of interest found by a search.
 */
public interface OnPoiSearchListener {
    void onPoiSearched(List<PoiItem> list, int i, int i2);
}
