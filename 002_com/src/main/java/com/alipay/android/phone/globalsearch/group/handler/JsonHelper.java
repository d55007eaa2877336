/*
 * Supplies BaseGroupHandler with a local search provider for contact lookups, and turns string
 * lists into fastjson arrays.
 */
package com.alipay.android.phone.globalsearch.group.handler;

import com.alibaba.fastjson.JSONArray;
import com.alipay.android.phone.globalsearch.SearchService;
import com.alipay.android.phone.globalsearch.remote.LocalSearchProvider;

import java.util.List;

final class JsonHelper {

    SearchService provider;

    public JsonHelper() {
        provider = new LocalSearchProvider();
    }

    /**
     * Keeps the list's order; the list must not be null.
     */
    static JSONArray toJsonArray(List<String> modelList) {
        JSONArray result = new JSONArray();
        for (String str : modelList) {
            result.add(str);
        }
        return result;
    }
}
