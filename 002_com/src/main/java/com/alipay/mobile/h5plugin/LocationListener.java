package com.alipay.mobile.h5plugin;

import com.alibaba.fastjson.JSONObject;

/**
 * Told of each location H5GetCurrentLocation sends to a page: the same JSON, with the request
 * type that decided which fields it holds.
 */
public interface LocationListener {

    void onLocationResult(JSONObject result, int requestType);
}
