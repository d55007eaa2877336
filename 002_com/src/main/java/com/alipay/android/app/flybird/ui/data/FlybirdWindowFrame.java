/*
 * One frame of a pay window: the page it names and the data it carries for that page.
 */
package com.alipay.android.app.flybird.ui.data;

import com.alipay.android.app.json.JSONObject;

public class FlybirdWindowFrame {
    private final String pageKey;
    private final JSONObject data;

    public FlybirdWindowFrame(String pageKey, JSONObject data) {
        this.pageKey = pageKey;
        this.data = data == null ? new JSONObject() : data;
    }

    public String getPageKey() {
        return pageKey;
    }

    public JSONObject getData() {
        return data;
    }
}
