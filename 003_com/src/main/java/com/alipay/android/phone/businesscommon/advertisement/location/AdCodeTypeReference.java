package com.alipay.android.phone.businesscommon.advertisement.location;

import com.alibaba.fastjson.TypeReference;

import java.util.Map;

/**
 * Type reference passed to JSON.parseObject in AdCodeManager.getAdCodeFromExt: a map of strings.
 */
final class AdCodeTypeReference extends TypeReference<Map<String, String>> {
    AdCodeTypeReference() {
    }
}
