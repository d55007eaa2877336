/*
 * Stand-in for the pay engine's shower of a trade's local view (the engine and its template
 * renderer are not rebuilt): it shows the templates handed to it.
 */
package com.alipay.android.app.local;

import com.alibaba.fastjson.JSONArray;

public interface LocalViewShower {
    void show(JSONArray template);
}
