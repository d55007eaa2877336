/*
 * Type token: subclassing fastjson's TypeReference captures Map<String, List<Map>>, so the
 * black-list JSON parses into that shape.
 */
package com.alipay.android.phone.businesscommon.advertisement.db;

import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

 final class BlackListTypeReference extends TypeReference<Map<String, List<Map>>> {
    final AdDBCacheSingleton cache;
    BlackListTypeReference(AdDBCacheSingleton singleton) {
        super();
        cache = singleton;
    }
}
