/*
 * Holds the data for one load-more row: its label, the URL it opens, and a key that uniqueKey()
 * returns. ShopRecommendBlock sets that key to the block's own unique key.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.data;

import com.lorrezo.android.block.IDelegateData;

public class RecommendLoadMoreData implements IDelegateData{

    public String title;

    public String jumpUrl;

    public String uniqueKey;

    public RecommendLoadMoreData(String title, String jumpUrl, String uniqueKey) {
        this.title = title;
        this.jumpUrl = jumpUrl;
        this.uniqueKey = uniqueKey;
    }

    @Override
    public String uniqueKey() {
        return uniqueKey;
    }

}
