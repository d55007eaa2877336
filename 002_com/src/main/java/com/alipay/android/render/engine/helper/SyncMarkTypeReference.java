package com.alipay.android.render.engine.helper;

import com.alibaba.fastjson.TypeReference;

/**
 * Passed to getValue when reading stored sync mark lists.
 */
class SyncMarkTypeReference extends TypeReference {

     SyncMarkTypeReference(AssetMarkTagCacheHelper helper) {
        this.helper = helper;
    }

     final AssetMarkTagCacheHelper helper;

 }
