package com.alipay.mobile.framework.service;

import com.alipay.mobile.map.model.geocode.PoiItem;

import java.util.List;

/**
 * Receives the points of interest a map search found, with the number of the page they fill.
 */
public interface OnSearchListener {
    void onPoiSearched(List<PoiItem> pois, int pageId);
}
