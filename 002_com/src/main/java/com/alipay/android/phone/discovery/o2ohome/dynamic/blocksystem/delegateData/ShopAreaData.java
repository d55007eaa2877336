/*
 * Response for a shop area: title text, a label list, recommended shops, raw and processed block
 * templates, and tracing fields. copy builds a fresh instance whose lists and maps are new
 * containers holding the same elements, so adding or removing entries in the copy leaves the
 * source alone.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopAreaData extends BaseRpcResponse {
    public RecommendData labelShops;
    public String pageType;
    public String title;
    /**
     * labels and _processedTemplates are transient, so Java serialization skips them.
     */
    public transient List labels;
    public String subTitle;
    public String traceId;
    public String transParam;
    public Map blockTemplates;
    public transient Map _processedTemplates;
    public boolean _processResult;
    public boolean needShowAnswerEntry;


    /**
     * Every container starts empty and non-null.
     */
    public ShopAreaData() {
        labels = new ArrayList<>();
        blockTemplates = new HashMap();
        _processedTemplates = new HashMap<>();
    }

    /**
     * other, other.labelShops, other.blockTemplates and other._processedTemplates must be
     * non-null; a null shopDetails in the source leaves the copy with an empty list, and the
     * copy's labels stays empty.
     */
    public static ShopAreaData copy(ShopAreaData other) {

        ShopAreaData data = new ShopAreaData();
        RecommendData labelShopsData = new RecommendData();
        labelShopsData.hasMore = other.labelShops.hasMore;
        labelShopsData.labelId = other.labelShops.labelId;
        labelShopsData.hasShowNumber = other.labelShops.hasShowNumber;
        labelShopsData.shopDetails = new ArrayList();
        if (other.labelShops.shopDetails != null && !other.labelShops.shopDetails.isEmpty())
            labelShopsData.shopDetails.addAll(other.labelShops.shopDetails);
        // nodeInfo is the same SparseArray object as the source's, so changes to it show in both.
        labelShopsData.nodeInfo = other.labelShops.nodeInfo;

        data.labelShops = labelShopsData;
        data.pageType = other.pageType;
        data.title = other.title;
        data.subTitle = other.subTitle;
        data.blockTemplates = new HashMap(other.blockTemplates);
        data._processedTemplates.putAll(other._processedTemplates);
        data.templateType = other.templateType;
        data.transParam = other.transParam;
        data.needShowAnswerEntry = other.needShowAnswerEntry;
        data.traceId = other.traceId;
        return data;
    }

}
