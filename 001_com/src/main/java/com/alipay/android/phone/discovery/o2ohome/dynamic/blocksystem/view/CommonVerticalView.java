/*
 * Stacks dynamic children vertically, each with full width and wrap-content height.
 * buildViewContent gives the DynamicViewHelp the context and template, applies the container view
 * params and has the helper set up dataSize children. refreshView resizes to the item count and
 * rebinds through the same helper, so it depends on buildViewContent having run.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DynamicAttrData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.DynamicViewHelp;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.PreformBaseAction;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.ViewParamUtil;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.lorrezo.android.mist.api.TemplateModel;

public class CommonVerticalView extends APLinearLayout implements PreformBaseAction{
    private DynamicViewHelp dynamicViewHelp;
    /**
     * One params object shared by every child the helper adds.
     */
    LinearLayout.LayoutParams params;
    /**
     * The last data bound, kept to skip a refresh with the same instance.
     */
    DynamicAttrData attrData;

    public CommonVerticalView(Context context) {
        super(context);
        dynamicViewHelp = new DynamicViewHelp();
        params = new LinearLayout.LayoutParams(-1, -2);
        initView();
    }

    private void initView(){
        this.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public CommonVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dynamicViewHelp = new DynamicViewHelp();
        params = new LinearLayout.LayoutParams(-1, -2);
        initView();
    }

    @Override
    public ViewGroup buildViewContent(int dataSize,TemplateModel templateModel,String layoutType, ViewParam viewParam , Object... args){
        // The helper gets the context and template before it is asked to build children.
        dynamicViewHelp.init(getContext(),templateModel);
        ViewParamUtil.setContainerParam(CommonVerticalView.this,viewParam);

        dynamicViewHelp.initContainer(dataSize,this,params);

        return this;
    }

    @Override
    public void refreshView(DynamicAttrData attrData) {
        // Skips when passed the same instance as last time; data with null items is ignored and
        // the stored instance is kept.
        if(attrData != this.attrData && attrData.mItems != null){
            this.attrData = attrData;
            dynamicViewHelp.resetContainer(attrData.mItems.size(),this,params);
            dynamicViewHelp.refreshView(attrData);
        }
    }

}
