package com.alipay.multimedia.js.base;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

/**
 * Base of the multimedia H5 plugins: reads string parameters of the page's call.
 */
public class MMH5SimplePlugin extends H5SimplePlugin {

    /**
     * Null when the call has no parameters or no such key.
     */
    protected String getStringParam(H5Event event, String key) {
        JSONObject param = event.getParam();
        return param != null ? param.getString(key) : null;
    }
}
