/*
 * Fastjson type token carrying List<String>, so getAssetTags can read stored tag lists with their
 * element type.
 */
package com.alipay.android.render.engine.helper;

import com.alibaba.fastjson.TypeReference;
import java.util.List;

class AssetTagTypeReference extends TypeReference<List<String>> {

    AssetTagTypeReference(AssetMarkTagCacheHelper helper) {
        this.helper = helper;
    }

    final AssetMarkTagCacheHelper helper;

}
