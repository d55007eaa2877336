/*
 * Shows the templates of a local view.
 */
package com.alipay.android.app.local;

import com.alibaba.fastjson.JSONArray;

public interface LocalViewShower {
    void show(JSONArray template);
}
