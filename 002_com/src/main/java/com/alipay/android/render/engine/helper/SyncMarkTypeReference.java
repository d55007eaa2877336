/*
 * Fastjson type token carrying List<BaseMarkModel>, which getSyncMarks passes to
 * SecurityStorageUtils so stored marks can be read back with that element type.
 */
package com.alipay.android.render.engine.helper;

import com.alibaba.fastjson.TypeReference;
import com.alipay.android.render.engine.model.BaseMarkModel;
import java.util.List;

class SyncMarkTypeReference extends TypeReference<List<BaseMarkModel>> {

     SyncMarkTypeReference(AssetMarkTagCacheHelper helper) {
        this.helper = helper;
    }

     final AssetMarkTagCacheHelper helper;

 }
