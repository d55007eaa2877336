package com.alipay.mobile.framework.service;

import java.util.List;

/**
 * Receives a page of points of interest found by a search.
 */
public interface OnPoiSearchListener {
    void onPoiSearched(List list, int i, int i2);
}
