/*
 * Block-list item that wraps a fastjson JSONObject together with the key it was built under.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.block.IDelegateData;

public class PageData implements IDelegateData {
    public String uniqueKey;
    public JSONObject obj;

    /**
     * Both values are stored as given; obj is kept by reference, not copied.
     */
    public PageData(JSONObject obj, String uniqueKey) {
        this.obj = obj;
        this.uniqueKey = uniqueKey;
    }

    @Override
    public String toString() {
        // Appends the key in brackets to the default Object text, e.g. PageData@1b2c[shops].
        return super.toString() + "[" + uniqueKey + "]";
    }

    public String uniqueKey() {
        return uniqueKey;
    }
}
