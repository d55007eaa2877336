/*
 * Stacks a header, inflated from the named template, above a content view built by another
 * PreformBaseAction, and refreshes both. buildViewContent inserts the header at the top, then
 * appends the wrapped view's content, built with the same count, model and extra params.
 * refreshView binds the header to the shared data and then delegates to the wrapped view.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.DynamicAttrData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.PreformBaseAction;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.preform.util.ViewParamUtil;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.Actor;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiBinder;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.PutiInflater;
import com.lorrezo.android.mist.api.TemplateModel;

/**
 * 描述：在内容View之上包容一层header
 */
public class HeaderDecorateView extends LinearLayout implements PreformBaseAction {
    private View header;
    public PreformBaseAction mContentView;
    public HeaderDecorateView(Context context,PreformBaseAction contentView) {
        super(context);
        initView();
        mContentView = contentView;
    }

    private void initView(){
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
    }


    @Override
    public ViewGroup buildViewContent(int dataSize, TemplateModel templateModel, String modelName, ViewParam containerViewParam, Object... params) {
        // 1 create Header
    	header =  PutiInflater.from(getContext()).inflate(modelName, this, false, templateModel.getName(),templateModel.getInfo());
        // If inflation yields no header, only the content is shown and refreshView skips header
        // binding.
        if (header != null) {
            addView(header, 0);
        }

        // 2 create content
        ViewParamUtil.setContainerParam(this, containerViewParam);
        ViewParam contentViewParam = null;
        // The content's own view parameters are the second child entry of the container's
        // parameters; with one entry or none, the content gets null.
        if(containerViewParam!= null && containerViewParam.child.size() > 1){
            contentViewParam = containerViewParam.child.get(1);
        }
        addView(mContentView.buildViewContent(dataSize, templateModel, modelName, contentViewParam, params));

        return this;
    }

    // default refresh
    @Override
    public void refreshView(DynamicAttrData attrData) {
        if(header != null){
        	// The header binds to attrData.mShareData, not to the item list, with an Actor built
        	// from the data's template model.
        	PutiBinder.from().bind(header, attrData.mShareData ,new Actor(attrData.templateModel));
        }        
        mContentView.refreshView(attrData);
    }

}
