package com.alipay.android.render.engine.helper;

import com.alibaba.fastjson.TypeReference;

/**
 * Passed to getValue when reading stored asset tag lists.
 */
class AssetTagTypeReference extends TypeReference {

    AssetTagTypeReference(AssetMarkTagCacheHelper helper) {
        this.helper = helper;
    }

    final AssetMarkTagCacheHelper helper;

}
