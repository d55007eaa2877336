/*
 * Serves as a fastjson type token for parsing cached category JSON into OfficialTypeListResult,
 * and keeps the cache that created it.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.official;

import com.alibaba.fastjson.TypeReference;
import com.alipay.publicexprod.core.client.request.OfficialTypeListResult;

final class CategoryTypeRef extends TypeReference<OfficialTypeListResult> {
    final PublicCategoryCache owner;

    CategoryTypeRef(PublicCategoryCache owner) {
        super();
        this.owner = owner;
    }
}
