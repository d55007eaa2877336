/*
 * Helpers for gateway result models: a key lookup in a MapStringString, and conversion of a raw
 * list into BankCardForTransferOut objects by round-tripping it through fastjson.
 */
package com.alipay.mobile.fund.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.EntryStringString;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOut;

import java.util.Collections;
import java.util.List;

public final class PBUtil {

    /**
     * 从MapString中查找值
     */
    public static String findValueByKey(String key, MapStringString map) {
        // A null map or entry list returns null, just like a missing key.
        if (map == null) {
            return null;
        }

        if (map.entries == null) {
            return null;
        }

        // Scans in order and returns the first match, so duplicate keys resolve to the earliest
        // entry.
        for (EntryStringString entry : map.entries) {
            if (StringUtils.equals(key, entry.key)) {
                return entry.value;
            }
        }

        return null;
    }

    /**
     * 转换为BankCardForTransferOut列表
     * @param objects 原数据
     * @return 转换后
     */
    public static List<BankCardForTransferOut> parseBankCards(List objects) {
        if (objects == null) {
            return null;
        }
        // An empty input returns the shared immutable empty list, which callers must not modify.
        if (objects.size() == 0) {
            return Collections.emptyList();
        }
        // Serialising and then parsing converts each element, whether a map or another bean, into
        // BankCardForTransferOut.
        String toParse = JSONArray.toJSONString(objects);
        return JSON.parseObject(toParse, new BankCardListTypeReference());
    }
}
