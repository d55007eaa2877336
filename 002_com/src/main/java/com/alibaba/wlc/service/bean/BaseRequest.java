/*
 * Base of KgbRequest, holding an extras map created on first use.
 */
package com.alibaba.wlc.service.bean;

import java.util.HashMap;
import java.util.Map;

public class BaseRequest {
    public Map extraInfo;

    public BaseRequest() {
    }

    public String addExtraInfo(String key, String value) {
        if (this.extraInfo == null) {
            this.extraInfo = new HashMap();
        }

        // Returns the key's previous value, or null if it had none.
        return (String) this.extraInfo.put(key, value);
    }
}
