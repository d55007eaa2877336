package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

/**
 * A node of the H5 container (a page or a session) that events are sent to and from.
 */
public interface H5CoreNode {

    /** Sends an event with the given action and parameters from this node. */
    boolean sendEvent(String action, JSONObject param);
}
