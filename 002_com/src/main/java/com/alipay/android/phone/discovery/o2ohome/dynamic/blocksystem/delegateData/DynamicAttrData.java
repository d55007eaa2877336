package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import com.alibaba.fastjson.JSONArray;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.Map;

/**
 * Row of a dynamic layout block: the block's template, the item list it renders and the block's
 * shared data map, held by reference.
 */
public class DynamicAttrData implements IDelegateData {
    public TemplateModel templateModel;
    public JSONArray mItems;
    public Map<String, Object> mShareData;

    public DynamicAttrData(TemplateModel templateModel) {
        this.templateModel = templateModel;
    }

    /**
     * The template's block key, so the row's view is reused while the block keeps its template.
     */
    public String uniqueKey() {
        return templateModel == null ? null : templateModel.blockUniqueKey;
    }
}
