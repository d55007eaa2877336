/*
 * Captures ResponseStorage as the generic type of a fastjson TypeReference so that cached JSON can
 * be parsed back into that type.
 */
package com.alipay.android.widget.fh.service;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseStorage;

class CacheTypeReference extends TypeReference<ResponseStorage> {
    final FortuneCacheService service;

    CacheTypeReference(FortuneCacheService service) {
        super();
        this.service = service;
    }
}
