/*
 * Carries the load-more row's bizData and jump URL, and passes the block's unique key to the base
 * data class while also storing it as uniqueKey.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.data;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.IntlDelegateData;

public class ShopCommentLoadMoreData extends IntlDelegateData{

    public JSONObject bizData;
    public String jumpUrl;

    public ShopCommentLoadMoreData(JSONObject bizData, String jumpUrl,String contentAreaUrlProcessed) {
        super(contentAreaUrlProcessed);
        this.bizData = bizData;
        this.jumpUrl = jumpUrl;
        uniqueKey = contentAreaUrlProcessed;
    }
}
