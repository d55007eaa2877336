/*
 * Helpers for gateway result models: a linear key lookup in a MapStringString and a list
 * conversion through JSON.
 */
package com.alipay.mobile.fund.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.EntryStringString;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString;

import java.util.Collections;
import java.util.List;

public final class PBUtil {

    public static String getMapValue(String key, MapStringString mapStringString) {
        // Returns null both when the map is missing and when the key is absent. With duplicate
        // keys, the first matching entry wins.
        if (mapStringString == null || mapStringString.entries == null) {
            return null;
        }
        for (EntryStringString entry : mapStringString.entries) {
            if (StringUtils.equals(key, entry.key)) {
                return entry.value;
            }
        }
        return null;
    }

    public static List parseList(List subList) {

        if (subList == null) {
            return null;
        }
        // Null stays null, and an empty list becomes the immutable empty list. Otherwise the list
        // is serialized to JSON text and parsed back into the type described by JsonTypeReference.
        if (subList.size() == 0) {
            return Collections.emptyList();
        }

        return (List) JSON.parseObject(JSONArray.toJSONString(subList), new JsonTypeReference());
    }
}
