/*
 * fastjson type token for Boolean, used to read the amount-hide flag from the secure cache.
 */
package com.alipay.android.widgets.asset.utils;

import com.alibaba.fastjson.TypeReference;

final class BooleanTypeRef extends TypeReference<Boolean> {
    final AssetCacheHelper helper;

    BooleanTypeRef(AssetCacheHelper outer) {
        helper = outer;
    }
}
