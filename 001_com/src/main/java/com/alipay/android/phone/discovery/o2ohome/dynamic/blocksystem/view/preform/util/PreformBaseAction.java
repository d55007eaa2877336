/*
 * Contract for a preformed block view. buildViewContent builds the whole view for the block at
 * blockPos from its template model, name and ViewParam, taking containers as variable arguments.
 * refreshView then binds each child view's data from a DynamicAttrData.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util;

import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DynamicAttrData;
import com.lorrezo.android.mist.api.TemplateModel;

/**
 * 模板引导基类
 *
 */
public interface PreformBaseAction {

    Class sInjector = begin$sInjector();

    /**
     * 构建整个视图
     * @param blockPos
     * @param param
     * @param container
     * @return
     */
    ViewGroup buildViewContent(int blockPos, TemplateModel model, String blockName, ViewParam param, Object ... container);

    /**
     * 绑定每个子view的数据
     * @param dynamicAttrData
     */
    void refreshView(DynamicAttrData dynamicAttrData);


    static Class begin$sInjector() {
        if (Boolean.TRUE) {
            return String.class;
        } else {
            return ClassVerifier.class;
        }
    }
}
