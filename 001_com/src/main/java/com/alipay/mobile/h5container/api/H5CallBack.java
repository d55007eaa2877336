package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

/**
 * Receives the web side's reply to a call sent through the bridge.
 */
public interface H5CallBack {

    void onCallBack(JSONObject param);
}
