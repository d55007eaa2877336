package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

/**
 * The JS bridge of a page: sends events to the web side.
 */
public interface H5Bridge {

    /** Sends an event with its parameters to the page's scripts; the callback, if any, gets the reply. */
    void sendToWeb(String action, JSONObject param, H5CallBack callback);

    /** Like sendToWeb, with the parameters wrapped in a data object. */
    void sendDataWarpToWeb(String action, JSONObject data, H5CallBack callback);
}
