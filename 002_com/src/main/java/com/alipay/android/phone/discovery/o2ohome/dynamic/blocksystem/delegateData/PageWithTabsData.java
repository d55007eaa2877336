/*
 * Page item for a tabbed page that adds a cache flag, node info, a selected label id and a
 * headline-tip flag.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import com.alibaba.fastjson.JSONObject;

public class PageWithTabsData extends PageData {
    public boolean fromCache;
    public Object nodeInfoData;
    public String mLabelId;
    public boolean showHeadLineTip = false;

    public PageWithTabsData(JSONObject obj, String uniqueKey) {
        super(obj, uniqueKey);
        // New instances start as not loaded from cache.
        this.fromCache = false;
    }
}
