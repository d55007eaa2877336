/*
 * fastjson type token used by loadWealthHomeResult to read the cached WealthHomeDynamicV99ResultPB
 * from the secure cache.
 */
package com.alipay.android.widgets.asset.utils;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

final class WealthHomeResultTypeRef extends TypeReference<WealthHomeDynamicV99ResultPB> {
    final AssetCacheHelper helper;

    WealthHomeResultTypeRef(AssetCacheHelper outer) {
        helper = outer;
    }
}
