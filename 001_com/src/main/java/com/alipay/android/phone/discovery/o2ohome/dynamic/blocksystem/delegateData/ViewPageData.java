/*
 * Carries the data for a paged advertisement block: the ad entries, template model, initial page,
 * indicator colours, cycle time and picture size. The block system identifies the instance by
 * `uniqueKey()`.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.List;

public class ViewPageData implements IDelegateData {

    public static final int INVALID_INDEX = -1;
    public List<JSONObject> advertisements;

    public TemplateModel templateModel;
    public String uniqueKey;

    /**
     * Stays at -1 (`INVALID_INDEX`) until a real index is assigned.
     */
    public int initialIndex = INVALID_INDEX;

    public Object bizData;

    public String indicatorSelectedColor;
    public String indicatorColor;
    public int scrollCycleTime;

    public int picHeight;

    public int picWidth;

    /**
     * Starts with an empty list, so `advertisements` is non-null unless it is reassigned.
     */
    public ViewPageData() {
        advertisements = new ArrayList<>();
    }

    @Override
    public String uniqueKey() {
        return uniqueKey;
    }
}
