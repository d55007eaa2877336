/*
 * Holds a title string and a unique key for one list row, which RecommendTitleDelegate binds as
 * text.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.data;

import com.lorrezo.android.block.IDelegateData;

public class RecommendTitleData implements IDelegateData {

    public String title;
    public String uniqueKey;

    public RecommendTitleData(String title, String uniqueKey) {
        this.title = title;
        this.uniqueKey = uniqueKey;
    }

    @Override
    public String uniqueKey() {
        return uniqueKey;
    }

}
