/*
 * Abstract base for adapters that lay out rows of TemplateView slots and fill them from a JSON
 * item array. Subclasses build rows and add each slot to templateList, choose in refreshViewSite
 * which slots are visible, and store the count in mDisplayCount. bindViewData then hands the
 * items, in order, to the visible slots only, so visibility has to be set before binding.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DynamicAttrData;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePreformViewAdapter {

    protected TemplateModel mModel ;

    protected List<TemplateView> templateList ;
    
    protected Context mContext ;
    protected int mDisplayCount ;

    /**
     * 创建一行的view
     * @return
     */
    public abstract View createRowView() ;

    /**
     * 获取行数
     * @return 行数
     */
    public abstract int getLineCount() ;

    /**
     * 刷新view的display属性
     * @param displayCount 显示view的个数
     */
    public abstract void refreshViewSite(int displayCount);

    public abstract void removeTemplateView() ;

    public int getDisplayCount() {
        return mDisplayCount;
    }

    public BasePreformViewAdapter() {
        templateList = new ArrayList<TemplateView>() ;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Walks the slots in list order, skips any that are not VISIBLE, and binds item k to the k-th
     * visible slot. For example, with slots GONE, VISIBLE, VISIBLE and two items, items 0 and 1 go
     * to slots 1 and 2. Any further visible slots keep their previous data.
     */
    public void bindViewData(DynamicAttrData dynamicAttrData) {
        JSONArray array = dynamicAttrData.mItems;
        int displayCount = array.size();
        int templateCount = templateList.size();
        int templateIndex = 0;
        for (int j = 0; j < templateCount; j++) {
            if (templateList.get(j).getVisibility() != View.VISIBLE) {
                continue;
            }
            if (templateIndex < displayCount) {
                JSONObject object = array.getJSONObject(templateIndex);
                templateList.get(j).bind(object);
                templateIndex++;
            } else {
                continue;
            }
        }
    }

}
