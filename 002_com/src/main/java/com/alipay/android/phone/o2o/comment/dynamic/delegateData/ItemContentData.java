package com.alipay.android.phone.o2o.comment.dynamic.delegateData;

import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.block.IDelegateData;

/**
 * One row of a comment list: the row's data from the server (itemData), and obj for what the page
 * adds to it (its position, the shared page data and the like). The template key ties the row to
 * its delegate.
 */
public class ItemContentData implements IDelegateData {
    public JSONObject obj = new JSONObject();
    public Object itemData;
    public JSONObject config;
    private String templateKey;

    public ItemContentData(Object itemData, String templateKey) {
        this.itemData = itemData;
        this.templateKey = templateKey;
    }

    @Override
    public String uniqueKey() {
        return templateKey;
    }
}
